package app.query

import app.ecommerce.model.CurrentMonthChart
import offers.repository.OffersRepository
import r40.w_2

/**
 * Exposes the repository's profile value, typed as CurrentMonthChart, as the account.
 */
class GetAccountUseCase(
    private val repository: OffersRepository,
) {
    fun getAccount(): w_2<CurrentMonthChart> {
        return repository.profile
    }
}
