/*
 * Declares the deposit operations the app needs: settings, product and type lists, rates,
 * forecasts, deposit details, renaming, submitting an application, status checks and purpose
 * updates. Every call returns a Single of an operation-specific result type, and the
 * implementation decides how the response maps onto it.
 */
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
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date

/**
 * Deposit data calls, each returned as Single so the caller picks when it runs and which thread it
 * runs on.
 */
interface DepositRepository {
    fun fetchSettings(): Single<GetDepositMaturitiesQuery.Result>
    /**
     * This is the only call whose result is wrapped in Optional, so callers must handle an absent
     * result as a value.
     */
    fun fetchOptionalDeposit(depositKey: Long, name: String): Single<Optional<ChangeDepositNameMutation.Result>>
    fun fetchProducts(): Single<List<DepositInfoQuery.Result2>>
    fun fetchDepositTypes(): Single<List<BrileLiaQuery.Result>>
    /**
     * periodDate may be null, while depositType and amount are always required.
     */
    fun fetchRates(depositType: String, amount: BigDecimal, periodDate: Date?): Single<List<GetPeriodTypesQuery.Result>>
    fun fetchAgreeTypes(prodType: String): Single<List<GetDepositCurrenciesQuery.Result>>
    /**
     * currency and maturityDate are optional inputs; agreeTypeId and amount are not.
     */
    fun calculateForecast(
        agreeTypeId: Long,
        amount: BigDecimal,
        currency: String?,
        maturityDate: Date?,
    ): Single<GetInterestTermQuery.Result>

    fun fetchApplicationStatus(appKey: Long): Single<DepositEvvaViaQuery.Result>
    fun submitApplication(depositApplicationInput: DepositApplicationInput): Single<DepositApplicationMutation.Result>
    /**
     * purposeInput may be null; appKey identifies the application whose purpose data is added or
     * edited.
     */
    fun updatePurpose(appKey: Long, purposeInput: PurposeInput?): Single<OperationQueryResultV2>
    fun fetchDepositInfo(depositKey: Long): Single<GetAgreementDetailsQuery.Result>
    fun fetchAllDeposits(): Single<List<AgreementsListQuery.Result>>
}
