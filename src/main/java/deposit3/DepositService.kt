package deposit3

import app.deposit3.Deposit
import app.deposit3.DepositApplication
import app.deposit3.DepositApplicationRequest
import app.deposit3.DepositCard
import app.deposit3.DepositCheckout
import app.deposit3.DepositCurrency
import app.deposit3.DepositDetails
import app.deposit3.DepositInterestTerm
import app.deposit3.DepositMaturity
import app.deposit3.DepositPeriodType
import app.deposit3.DepositPurpose
import app.model.operation.OperationResult
import app.model.operation.EvvaViaFile
import java.math.BigDecimal
import java.util.Date
import r40.w_2

/**
 * Deposit opening flow; getCheckout, submitCheckout and clear handle a held checkout rather than
 * remote streams.
 */
interface DepositService {

    fun getOverview(): w_2<DepositMaturity?>
    /**
     * Stores the checkout synchronously; nothing is returned to confirm it.
     */
    fun submitCheckout(checkout: DepositCheckout)
    fun getDepositTypes(): w_2<List<DepositCard>>
    fun getDepositProducts(): w_2<List<DepositPurpose>>
    /**
     * Returns the checkout directly, not wrapped in w_2, so callers read it at once.
     */
    fun getCheckout(): DepositCheckout
    fun clear()
    fun getProductsByType(prodType: String): w_2<List<DepositCurrency>>
    /**
     * Overview and calculation may emit null where no result exists.
     */
    fun getDepositCalculation(
        agreeTypeId: Long,
        amount: BigDecimal,
        currency: String,
        maturityDate: Date
    ): w_2<DepositInterestTerm?>
    fun getApplicationStatus(appKey: Long): w_2<EvvaViaFile>
    fun openDeposit(depositKey: Long, name: String): w_2<OperationResult>
    fun getDepositStatus(depositKey: Long): w_2<DepositDetails>
    fun createDepositApplication(depositApplicationRequest: DepositApplicationRequest): w_2<DepositApplication>
    fun getDepositHistory(): w_2<List<Deposit>>
    fun getDepositOffers(
        depositType: String,
        amount: BigDecimal,
        periodDate: Date
    ): w_2<List<DepositPeriodType>>
    fun updateApplication(
        appKey: Long,
        amount: BigDecimal,
        purposeKey: String
    ): w_2<OperationResult>
}
