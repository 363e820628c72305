/*
 * Fetches the card categories as segments from the application creation API, with no filtering or
 * mapping.
 */
package app.usecase2

import segment.Segment
import app.ordercard.api.ApplicationCreationApi
import io.reactivex.Single

class GetCardCategoriesUseCase(
    private val repository: ApplicationCreationApi
) {

    fun getCardCategories(): Single<List<Segment>> {
        return repository.getCardCategories()
    }

}
