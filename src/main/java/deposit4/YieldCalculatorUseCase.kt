/*
 * Requests a DepositInterestTerm from DepositService.getDepositCalculation, forwarding agreement
 * type, amount and currency in the same order.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.DepositInterestTerm
import java.math.BigDecimal
import java.util.Date
import io.reactivex.Single

class YieldCalculatorUseCase(private val repository: DepositService) {
    /**
     * maturityDate may be null and is passed on as given.
     */
    fun calculateYield(agreeTypeId: Long, amount: BigDecimal, currency: String, maturityDate: Date?): Single<DepositInterestTerm> {
        return repository.getDepositCalculation(agreeTypeId, amount, currency, maturityDate)
    }
}
