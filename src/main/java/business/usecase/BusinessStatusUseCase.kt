/*
 * Reports whether the dashboard marks the user as business, emitting false whenever the repository
 * call fails.
 */
package business.usecase

import business.offers.BusinessOffersRepository
import io.reactivex.Single

class BusinessStatusUseCase(private val repository: BusinessOffersRepository) {
    fun isBusiness(): Single<Boolean> = repository.getDashboard().onErrorReturnItem(false)
}
