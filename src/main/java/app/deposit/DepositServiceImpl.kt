package app.deposit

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
import app.mapper5.DepositMapper
import app.model.operation.EvvaViaFile
import app.model.operation.OperationResult
import deposit3.DepositService
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date

/**
 * Deposit service over the Apollo repository: each remote call is mapped to the deposit models by
 * the mapper, and the checkout of the opening flow is kept in the checkout holder.
 */
class DepositServiceImpl(
    private val depositRepository: DepositRepository,
    private val depositMapper: DepositMapper,
    private val checkoutHolder: CheckoutHolder,
) : DepositService {

    override fun getOverview(): Single<DepositMaturity> =
        depositRepository.fetchSettings().map(depositMapper::mapSchedule)

    override fun submitCheckout(checkout: DepositCheckout) {
        checkoutHolder.setCheckout(checkout)
    }

    override fun getDepositTypes(): Single<List<DepositCard>> =
        depositRepository.fetchProducts().map(depositMapper::mapDepositList)

    override fun getDepositProducts(): Single<List<DepositPurpose>> =
        depositRepository.fetchDepositTypes().map(depositMapper::mapAttachments)

    /**
     * Null when no checkout was submitted or it was cleared.
     */
    override fun getCheckout(): DepositCheckout? = checkoutHolder.getCheckout()

    override fun clear() {
        checkoutHolder.clear()
    }

    override fun getProductsByType(prodType: String): Single<List<DepositCurrency>> =
        depositRepository.fetchAgreeTypes(prodType).map(depositMapper::mapStringPairs)

    override fun getDepositCalculation(
        agreeTypeId: Long,
        amount: BigDecimal,
        currency: String,
        maturityDate: Date?
    ): Single<DepositInterestTerm> =
        depositRepository.calculateForecast(agreeTypeId, amount, currency, maturityDate)
            .map(depositMapper::mapAmounts)

    override fun getApplicationStatus(appKey: Long): Single<EvvaViaFile> =
        depositRepository.fetchApplicationStatus(appKey).map(depositMapper::mapDocumentResult)

    /**
     * Renames the deposit; an empty rename result maps to an ERROR operation result.
     */
    override fun openDeposit(depositKey: Long, name: String): Single<OperationResult> =
        depositRepository.fetchOptionalDeposit(depositKey, name)
            .map { result -> depositMapper.mapResultStatus(result.getOrNull()) }

    override fun getDepositStatus(depositKey: Long): Single<DepositDetails> =
        depositRepository.fetchDepositInfo(depositKey).map(depositMapper::mapDepositDetails)

    override fun createDepositApplication(depositApplicationRequest: DepositApplicationRequest): Single<DepositApplication> =
        depositRepository.submitApplication(depositMapper.mapApplicationRequest(depositApplicationRequest))
            .map(depositMapper::mapOperationResult)

    override fun getDepositHistory(): Single<List<Deposit>> =
        depositRepository.fetchAllDeposits().map(depositMapper::mapRates)

    override fun getDepositOffers(
        depositType: String,
        amount: BigDecimal,
        periodDate: Date?
    ): Single<List<DepositPeriodType>> =
        depositRepository.fetchRates(depositType, amount, periodDate).map(depositMapper::mapCurrencies)

    /**
     * The purpose is sent only when both amount and purposeKey are given; otherwise only the
     * application key goes to the server.
     */
    override fun updateApplication(
        appKey: Long,
        amount: BigDecimal?,
        purposeKey: String?
    ): Single<OperationResult> =
        depositRepository.updatePurpose(appKey, depositMapper.buildAmountPurpose(amount, purposeKey))
            .map(depositMapper::mapOperationQueryResult)
}
