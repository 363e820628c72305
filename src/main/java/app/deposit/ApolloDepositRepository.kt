/*
 * Implements DepositRepository by sending GraphQL queries and mutations through ApolloRxFactory
 * and unwrapping each response's data into a single result or a list. Each public method builds
 * one operation, passes it to createSingleQuery or createMutate, then maps the response through a
 * private extension property on that operation's Data type. Every call uses apolloRxFactoryV2
 * except submitApplication, which uses apolloRxFactory. Most extensions call requireNotNull on the
 * nested result, so a missing value throws inside map and the Single ends in onError. List
 * extensions also drop null elements, and the rename mutation wraps its result in Optional instead
 * of requiring it.
 */
package app.deposit

import app.apollo.ApolloRxFactory
import app.banking.input.DepositApplicationInput
import app.deposit2.AddEditPurposeDataMutation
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
import ge.bog.shared.data.model.toOptional
import io.reactivex.Single
import com.apollographql.apollo.api.Input
import java.math.BigDecimal
import java.util.Date

class ApolloDepositRepository(
    private val apolloRxFactory: ApolloRxFactory,
    private val apolloRxFactoryV2: ApolloRxFactory,
) : DepositRepository {

    override fun fetchSettings(): Single<GetDepositMaturitiesQuery.Result> {
        return apolloRxFactoryV2
            .createSingleQuery(GetDepositMaturitiesQuery())
            .map { it.data.settingsResult }
    }

    /**
     * Sends ChangeDepositNameMutation with the key and the new name. Unlike the other calls, the
     * nested result is handed to toOptional rather than checked with requireNotNull.
     */
    override fun fetchOptionalDeposit(depositKey: Long, name: String): Single<Optional<ChangeDepositNameMutation.Result>> {
        return apolloRxFactoryV2
            .createMutate(ChangeDepositNameMutation(depositKey, name))
            .map { it.data.optionalDepositResult }
    }

    override fun fetchProducts(): Single<List<DepositInfoQuery.Result2>> {
        return apolloRxFactoryV2
            .createSingleQuery(DepositInfoQuery())
            .map { it.data.productListResult }
    }

    override fun fetchDepositTypes(): Single<List<BrileLiaQuery.Result>> {
        return apolloRxFactoryV2
            .createSingleQuery(BrileLiaQuery())
            .map { it.data.agreeTypeList }
    }

    /**
     * depositType and amount are required; the nullable periodDate is wrapped in Input.optional so
     * the query can be built with or without a date.
     */
    override fun fetchRates(
        depositType: String,
        amount: BigDecimal,
        periodDate: Date?,
    ): Single<List<GetPeriodTypesQuery.Result>> {
        return apolloRxFactoryV2
            .createSingleQuery(GetPeriodTypesQuery(depositType, amount, Input.optional(periodDate)))
            .map { it.data.rateList }
    }

    override fun fetchAgreeTypes(prodType: String): Single<List<GetDepositCurrenciesQuery.Result>> {
        return apolloRxFactoryV2
            .createSingleQuery(GetDepositCurrenciesQuery(prodType))
            .map { it.data.productList }
    }

    /**
     * agreeTypeId and amount are passed directly, while the nullable currency and maturityDate go
     * through Input.optional.
     */
    override fun calculateForecast(
        agreeTypeId: Long,
        amount: BigDecimal,
        currency: String?,
        maturityDate: Date?,
    ): Single<GetInterestTermQuery.Result> {
        return apolloRxFactoryV2
            .createSingleQuery(
                GetInterestTermQuery(
                    agreeTypeId,
                    amount,
                    Input.optional(currency),
                    Input.optional(maturityDate),
                ),
            )
            .map { it.data.forecastResult }
    }

    override fun fetchApplicationStatus(appKey: Long): Single<DepositEvvaViaQuery.Result> {
        return apolloRxFactoryV2
            .createSingleQuery(DepositEvvaViaQuery(appKey))
            .map { it.data.purposeDetailResult }
    }

    override fun submitApplication(depositApplicationInput: DepositApplicationInput): Single<DepositApplicationMutation.Result> {
        // This is the only call that goes through apolloRxFactory rather than apolloRxFactoryV2,
        // so moving it to the other factory changes which client sends the application.
        return apolloRxFactory
            .createMutate(DepositApplicationMutation(depositApplicationInput))
            .map { it.data.applicationResult }
    }

    /**
     * purposeInput may be null and is wrapped in Input.optional. The reply is read from an
     * OperationQueryResultV2 fragment rather than from a plain result field.
     */
    override fun updatePurpose(appKey: Long, purposeInput: PurposeInput?): Single<OperationQueryResultV2> {
        return apolloRxFactoryV2
            .createMutate(AddEditPurposeDataMutation(appKey, Input.optional(purposeInput)))
            .map { it.data.purposeResult }
    }

    override fun fetchDepositInfo(depositKey: Long): Single<GetAgreementDetailsQuery.Result> {
        return apolloRxFactoryV2
            .createSingleQuery(GetAgreementDetailsQuery(depositKey))
            .map { it.data.depositDetailResult }
    }

    override fun fetchAllDeposits(): Single<List<AgreementsListQuery.Result>> {
        return apolloRxFactoryV2
            .createSingleQuery(AgreementsListQuery())
            .map { it.data.depositTypeList }
    }

    /**
     * The receiver is nullable, and safe calls collapse a null Data, a null agreementsView or a
     * null result into one null. requireNotNull then throws IllegalArgumentException, which map
     * turns into an error on the Single.
     */
    private val GetDepositMaturitiesQuery.Data?.settingsResult: GetDepositMaturitiesQuery.Result
        get() = requireNotNull(this?.agreementsView?.result)

    /**
     * The list itself must be present, or requireNotNull throws. Null entries are removed, so [a,
     * null, b] becomes [a, b], and an empty list passes through unchanged.
     */
    private val DepositInfoQuery.Data?.productListResult: List<DepositInfoQuery.Result2>
        get() = requireNotNull(this?.agreementsView?.result).filterNotNull()

    private val AgreementsListQuery.Data?.depositTypeList: List<AgreementsListQuery.Result>
        get() = requireNotNull(this?.agreementsView?.result).filterNotNull()

    private val GetAgreementDetailsQuery.Data?.depositDetailResult: GetAgreementDetailsQuery.Result
        get() = requireNotNull(this?.agreementsView?.result)

    private val BrileLiaQuery.Data?.agreeTypeList: List<BrileLiaQuery.Result>
        get() = requireNotNull(this?.agreementsView?.result).filterNotNull()

    private val DepositEvvaViaQuery.Data?.purposeDetailResult: DepositEvvaViaQuery.Result
        get() = requireNotNull(this?.agreementsView?.result)

    private val GetPeriodTypesQuery.Data?.rateList: List<GetPeriodTypesQuery.Result>
        get() = requireNotNull(this?.agreementsView?.result).filterNotNull()

    private val GetDepositCurrenciesQuery.Data?.productList: List<GetDepositCurrenciesQuery.Result>
        get() = requireNotNull(this?.agreementsView?.result).filterNotNull()

    private val GetInterestTermQuery.Data?.forecastResult: GetInterestTermQuery.Result
        get() = requireNotNull(this?.agreementsView?.result)

    /**
     * This reads applicationsMutation rather than agreementsView, matching the mutation's own
     * response shape.
     */
    private val DepositApplicationMutation.Data?.applicationResult: DepositApplicationMutation.Result
        get() = requireNotNull(this?.applicationsMutation?.result)

    /**
     * This walks four levels: agreementsMutation, addEditPurposeData, fragments, then
     * operationQueryResultV2. A null at any level fails the Single.
     */
    private val AddEditPurposeDataMutation.Data?.purposeResult: OperationQueryResultV2
        get() = requireNotNull(this?.agreementsMutation?.addEditPurposeData?.fragments?.operationQueryResultV2)

    /**
     * The receiver type is ChangeDepositData, not Data. A null anywhere in the chain reaches
     * toOptional as null instead of throwing.
     */
    private val ChangeDepositNameMutation.ChangeDepositData?.optionalDepositResult: Optional<ChangeDepositNameMutation.Result>
        get() = this?.agreementsMutation?.result.toOptional()
}
