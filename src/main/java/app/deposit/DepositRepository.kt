package app.deposit

import app.banking.input.DepositApplicationInput
import app.deposit2.AgreementsListQuery
import app.deposit2.ChangeDepositNameMutation
import app.deposit2.DepositInfoQuery
import app.deposit2.DepositEvvaViaQuery
import app.deposit2.BrileLiaQuery
import app.deposit2.GetAgreementDetailsQuery
import app.deposit2.GetDepositCurrenciesQuery
import app.deposit2.GetDepositMaturitiesQuery
import app.deposit2.GetInterestTermQuery
import app.deposit2.GetPeriodTypesQuery
import app.fragment4.OperationQueryResultV2
import app.loan6.PurposeInput
import app.statement.DepositApplicationMutation
import ge.bog.shared.data.model.Optional
import r40.w_2
import java.math.BigDecimal
import java.util.Date

/**
 * Deposit data calls, each returned as w_2 so the caller picks when it runs and which thread it
 * runs on.
 */
interface DepositRepository {
    fun fetchSettings(): w_2<GetDepositMaturitiesQuery.Result2>
    /**
     * Renames a deposit; the result is Optional because the server may return no body for this
     * mutation.
     */
    fun fetchOptionalDeposit(depositKey: Long, name: String): w_2<Optional<ChangeDepositNameMutation.Result2>>
    fun fetchProducts(): w_2<List<DepositInfoQuery.Result2>>
    fun fetchDepositTypes(): w_2<List<BrileLiaQuery.Result2>>
    /**
     * A null periodDate is sent as an absent variable rather than as a value, letting the server
     * use its default.
     */
    fun fetchRates(depositType: String, amount: BigDecimal, periodDate: Date?): w_2<List<GetPeriodTypesQuery.Result2>>
    fun fetchAgreeTypes(prodType: String): w_2<List<GetDepositCurrenciesQuery.Result2>>
    /**
     * Currency and maturityDate may be null and are then left out of the request; agreeTypeId and
     * amount are always sent.
     */
    fun calculateForecast(
        agreeTypeId: Long,
        amount: BigDecimal,
        currency: String?,
        maturityDate: Date?,
    ): w_2<GetInterestTermQuery.Result2>

    fun fetchApplicationStatus(appKey: Long): w_2<DepositEvvaViaQuery.Result2>
    fun submitApplication(depositApplicationInput: DepositApplicationInput): w_2<DepositApplicationMutation.Result2>
    fun updatePurpose(appKey: Long, purposeInput: PurposeInput?): w_2<OperationQueryResultV2>
    fun fetchDepositInfo(depositKey: Long): w_2<GetAgreementDetailsQuery.Result2>
    fun fetchAllDeposits(): w_2<List<AgreementsListQuery.Result2>>
}
