/*
 * Declares the deposit operations: reading the overview, types, products, offers and calculations,
 * creating and updating applications, opening deposits, and reading status and history. Most
 * members return an RxJava Single, so results arrive asynchronously. submitCheckout, getCheckout
 * and clear are synchronous and pass a DepositCheckout directly, and getCheckout can return null.
 */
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
import io.reactivex.Single

interface DepositService {

    fun getOverview(): Single<DepositMaturity>
    fun submitCheckout(checkout: DepositCheckout)
    fun getDepositTypes(): Single<List<DepositCard>>
    fun getDepositProducts(): Single<List<DepositPurpose>>
    /**
     * Returns the checkout directly, not wrapped in Single, so callers read it at once.
     */
    fun getCheckout(): DepositCheckout?
    fun clear()
    fun getProductsByType(prodType: String): Single<List<DepositCurrency>>
    /**
     * maturityDate is nullable, so a calculation can be requested without an end date. The
     * interface does not say what a null produces.
     */
    fun getDepositCalculation(
        agreeTypeId: Long,
        amount: BigDecimal,
        currency: String,
        maturityDate: Date?
    ): Single<DepositInterestTerm>
    fun getApplicationStatus(appKey: Long): Single<EvvaViaFile>
    fun openDeposit(depositKey: Long, name: String): Single<OperationResult>
    fun getDepositStatus(depositKey: Long): Single<DepositDetails>
    fun createDepositApplication(depositApplicationRequest: DepositApplicationRequest): Single<DepositApplication>
    fun getDepositHistory(): Single<List<Deposit>>
    /**
     * periodDate is optional. The result lists period types for the given deposit type and amount.
     */
    fun getDepositOffers(
        depositType: String,
        amount: BigDecimal,
        periodDate: Date?
    ): Single<List<DepositPeriodType>>
    /**
     * amount and purposeKey are both nullable. The interface does not say what a null means, so
     * the implementation decides.
     */
    fun updateApplication(
        appKey: Long,
        amount: BigDecimal?,
        purposeKey: String?
    ): Single<OperationResult>
}
