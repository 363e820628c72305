/*
 * Fetches the DepositPeriodType list for a deposit type and amount from
 * DepositService.getDepositOffers.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.DepositPeriodType
import java.math.BigDecimal
import java.util.Date
import io.reactivex.Single

class DepositRatesUseCase(private val repository: DepositService) {
    /**
     * periodDate is nullable and is forwarded as given, null included.
     */
    fun fetchRates(depositType: String, amount: BigDecimal, periodDate: Date?): Single<List<DepositPeriodType>> {
        return repository.getDepositOffers(depositType, amount, periodDate)
    }
}
