package app.usecase2

import segment.Segment
import app.ordercard.api.ApplicationCreationApi
import r40.w_2

class GetCardCategoriesUseCase(
    private val repository: ApplicationCreationApi
) {

    fun getCardCategories(): w_2<List<Segment>> {
        // Returns the segment list unchanged.
        return repository.getCardCategories()
    }

}
