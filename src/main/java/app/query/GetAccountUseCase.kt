/*
 * Exposes the repository's getProfile result as a Single, returning it unchanged to callers.
 */
package app.query

import app.ecommerce.model.CurrentMonthChart
import offers.repository.OffersRepository
import io.reactivex.Single

class GetAccountUseCase(
    private val repository: OffersRepository,
) {
    fun getAccount(): Single<CurrentMonthChart> {
        return repository.getProfile()
    }
}
