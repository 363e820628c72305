/*
 * Turns each LoanApi call into one GraphQL query or mutation and narrows the ApolloResponse down
 * to the field the caller needs. Every public method follows the same path. It builds the
 * operation from its arguments and passes it to createSingleQuery or createMutate on one of the
 * two ApolloRxFactory instances. It then maps the response through a private mapper written for
 * that operation's Data type. Every app.loan2 operation goes through apolloRxFactory and every
 * app.loan5 operation through apolloRxFactoryV2, while methods taking a ScaOperation wrap their
 * mutation with wrapMutation and copy its confirmation into the mutation's variables.
 */
package app.loan4

import app.apollo.ApolloRxFactory
import app.banking.input.CheckLoanInfoRequest
import app.banking.input.LoanApplicationInput
import app.banking.input.LoanDecisionOperation
import app.banking.input.LoanPaymentInput
import app.common.toLongFloor
import app.fragment3.OperationMutationResult
import app.fragment3.OperationQueryResult
import app.loan2.CalculateSelveViaQuery
import app.loan2.CalculateLoanIssuanceAmountQuery
import app.loan2.CalculateLoanRepaymentQuery
import app.loan2.CheckLimitLoanDecisionQuery
import app.loan2.CreateFastLoanApplicationMutation
import app.loan2.CreateLoanApplicationMutation
import app.loan2.GetBankerInfoQuery
import app.loan2.GetLimitInfoQuery
import app.loan2.GetLimitLoanDecisionQuery
import app.loan2.GetLoanCurrenciesQuery
import app.loan2.GetLoanInfoQuery
import app.loan2.GetLoanOperationResultQuery
import app.loan2.GetLoanPaymentScheduleQuery
import app.loan2.GetLoanPointRoutesQuery
import app.loan2.GetLoanScheduleTotalsQuery
import app.loan2.GetLoansDetailsQuery
import app.loan2.GetLoansListQuery
import app.loan2.LoanPaymentHistoryQuery
import app.loan2.LoanPrepaymentAllowedLimitQuery
import app.loan2.LoanTermsQuery
import app.loan2.PayLoanMutation
import app.loan2.PrepayLoanMutation
import app.loan2.ProcessLoanIssuanceMutation
import app.loan2.ProcessLoanMutation
import app.loan2.RefreshLoanDetailsForSignQuery
import app.loan2.RegisterLoanMutation
import app.loan5.CreateBusinessLoanApplicationMutation
import app.loan5.GarreZoCalculatorQuery
import app.loan5.GarreZoConsentQuery
import app.loan5.GenerateFastLoanEvvaViaQuery
import app.loan5.GenerateLoanEvvaViaQuery
import app.loan5.GenerateEvvaViaQuery
import app.loan5.GetGarreZoActivationDetailsQuery
import app.loan5.GetGarreZoFinancialInfoRangesQuery
import app.loan5.GetGarreZoInfoQuery
import app.loan5.GetLoanCrifStatusQuery
import app.loan5.GetLoanOfferDetailsQuery
import app.loan5.GetLoanOffersQuery
import app.loan5.GetLoanRequestProductDetailsQuery
import app.loan5.LoanBannerOffersQuery
import app.loan5.LoanSignMutation
import app.loan5.RegisterBusinessLoanMutation
import app.loan6.BusinessLoanInput
import app.loan7.LoanIssuance
import ge.bog.shared.data.model.Optional
import ge.bog.shared.data.model.toOptional
import io.reactivex.Single
import mapping.toSCAConfirmationModel
import mapping.toScaConfirmationModel
import signing.ScaOperation
import com.apollographql.apollo.api.Response as ApolloResponse
import com.apollographql.apollo.api.Input
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds no state beyond the two factories. Each method names its factory directly, so sending a
 * call through the other factory means editing that method rather than any shared setting.
 */
class ApolloLoanRepository(
    private val apolloRxFactory: ApolloRxFactory,
    private val apolloRxFactoryV2: ApolloRxFactory
) : LoanApi {

    /**
     * skip and take are non-null Ints, so Input.optional always marks them as defined and both are
     * sent. A response without the top-level result field fails the Single through
     * mapPagedLoanTransactions.
     */
    override fun getLoanPage(loanKey: Long, skip: Int, take: Int): Single<GetLoanPaymentScheduleQuery.Result> = apolloRxFactory
        .createSingleQuery(GetLoanPaymentScheduleQuery(loanKey, Input.optional(skip), Input.optional(take)))
        .map(::mapPagedLoanTransactions)

    /**
     * A missing result fails the call, as a Single cannot carry null; the caller needs the result's
     * operation result anyway.
     */
    override fun calculateLoanOffer(input: BusinessLoanInput)
        : Single<CreateBusinessLoanApplicationMutation.Result?> = apolloRxFactoryV2
        .createMutate(CreateBusinessLoanApplicationMutation(input))
        .map(::mapApplicationResult)

    /**
     * Resolves to the loanConsents object under loansView rather than to a list of rates. If that
     * object is missing, requireNotNull throws IllegalArgumentException and the Single fails with
     * it.
     */
    override fun getLoanRates(): Single<GarreZoConsentQuery.LoanConsents> = apolloRxFactoryV2
        .createSingleQuery(GarreZoConsentQuery())
        .map(::mapConsents)

    /**
     * Null items in the currency list are dropped. A missing list fails the call.
     */
    override fun getLoanCategories(): Single<List<GetLoanCurrenciesQuery.LndCurrency>> = apolloRxFactory
        .createSingleQuery(GetLoanCurrenciesQuery())
        .map(::mapCreditLoanItems)

    /**
     * Unlike the other list calls here, a missing offers list becomes an empty list instead of an
     * error.
     */
    override fun getLoanHistory(): Single<List<GetLoanOffersQuery.LoanOffer>> = apolloRxFactoryV2
        .createSingleQuery(GetLoanOffersQuery())
        .map(::mapProductsList)

    /**
     * ccy is non-null and always sent, while a null amount or isPrepayment is left undefined by
     * Input.optional. The mapper insists on response data but may still return a null repayment,
     * which RxJava 2's map turns into a NullPointerException error.
     */
    override fun prepayLoan(loanKey: Long, ccy: String, amount: BigDecimal?, isPrepayment: Boolean?): Single<CalculateLoanRepaymentQuery.CalculateLoanRepayment?> = apolloRxFactory
        .createSingleQuery(CalculateLoanRepaymentQuery(loanKey, Input.optional(ccy), Input.optional(amount), Input.optional(isPrepayment)))
        .map(::mapRepaymentResult)

    /**
     * Passes loanType straight into the query. The details object under loansView must be present
     * or the call fails.
     */
    override fun getLoanTypeInfo(loanType: String): Single<GetGarreZoFinancialInfoRangesQuery.GetLoanRequestProductDetails> = apolloRxFactoryV2
        .createSingleQuery(GetGarreZoFinancialInfoRangesQuery(loanType))
        .map(::mapLoanTypeDetails)

    /**
     * Hands back the whole Data object, so callers walk the loan list structure themselves. Only
     * null data is treated as an error.
     */
    override fun getLoanProducts(): Single<GetLoansListQuery.Data> = apolloRxFactory
        .createSingleQuery(GetLoansListQuery())
        .map(::mapLoanItemsData)

    /**
     * The return type is inferred from mapLoanInfo, so changing that mapper's return type changes
     * this override's signature.
     */
    override fun getLoanProductInfo(loanType: String) = apolloRxFactoryV2
        .createSingleQuery(GetGarreZoInfoQuery(loanType))
        .map(::mapLoanInfo)

    /**
     * The declared element type is nullable, but a null banner object cannot travel through an
     * RxJava 2 Single. It ends the stream with a NullPointerException error instead.
     */
    override fun getLoanConfig(): Single<LoanBannerOffersQuery.LoanBannerOffers?> = apolloRxFactoryV2
        .createSingleQuery(LoanBannerOffersQuery())
        .map(::mapBannerOffers)

    /**
     * Uses the same skip/take paging as getLoanPage, but reads the top-level result field of the
     * payment history query.
     */
    override fun getLoanTransactions(loanKey: Long, skip: Int, take: Int): Single<LoanPaymentHistoryQuery.Result2> = apolloRxFactory
        .createSingleQuery(LoanPaymentHistoryQuery(loanKey, Input.optional(skip), Input.optional(take)))
        .map(::mapPagedLoanRecords)

    /**
     * Keyed only by loanKey. The value under loansView must be present or the Single fails.
     */
    override fun getLoanInfo(loanKey: Long): Single<GenerateEvvaViaQuery.GenerateEvvaVia> = apolloRxFactoryV2
        .createSingleQuery(GenerateEvvaViaQuery(loanKey))
        .map(::mapLoanStatus)

    /**
     * decisionNo is converted with toLongFloor before it reaches the query, so the query takes a
     * Long here while other decision calls take the BigDecimal. A null result ends as a
     * NullPointerException error.
     */
    override fun getDecision(decisionNo: BigDecimal, decisionScheme: String): Single<GenerateLoanEvvaViaQuery.GenerateLoanEvvaVia?> = apolloRxFactoryV2
        .createSingleQuery(GenerateLoanEvvaViaQuery(decisionNo.toLongFloor(), decisionScheme))
        .map(::mapEvvaViaDecision)

    /**
     * Handles a missing value the same way as getDecision: the mapper returns null and the Single
     * errors.
     */
    override fun getApplicationDetails(appKey: Long): Single<GenerateFastLoanEvvaViaQuery.GenerateFastLoanEvvaVia?> = apolloRxFactoryV2
        .createSingleQuery(GenerateFastLoanEvvaViaQuery(appKey))
        .map(::mapEvvaViaResult)

    /**
     * Returns the raw Data object. It fails only when the response carries no data at all.
     */
    override fun getLoanSchedule(loanKey: Long): Single<GetLoansDetailsQuery.Data> = apolloRxFactory
        .createSingleQuery(GetLoansDetailsQuery(loanKey))
        .map(::mapScheduleData)

    /**
     * Reads the top-level result field, not one nested under loansView.
     */
    override fun getLoanDetails(loanKey: Long): Single<GetLoanScheduleTotalsQuery.Result> = apolloRxFactory
        .createSingleQuery(GetLoanScheduleTotalsQuery(loanKey))
        .map(::mapLoanResult)

    /**
     * A missing data object, loansView or limit reaches toOptional as null instead of failing
     * through requireNotNull. Callers therefore inspect the Optional rather than handle an error.
     */
    override fun getLoanAmount(loanKey: Long): Single<Optional<BigDecimal>> = apolloRxFactory
        .createSingleQuery(LoanPrepaymentAllowedLimitQuery(loanKey))
        .map(::mapOptionalLimit)

    /**
     * A null id is passed through Input.optional, so the variable is left undefined rather than
     * sent.
     */
    override fun getLoanApplication(id: Long?): Single<GetLimitInfoQuery.GetLimitInfoWithPermissions> = apolloRxFactory
        .createSingleQuery(GetLimitInfoQuery(Input.optional(id)))
        .map(::mapLoanDecisions)

    /**
     * Reads getLoanInfo from commonView, the only call in this class that uses that root.
     */
    override fun getLoanSettings(): Single<GetLoanInfoQuery.GetLoanInfo> = apolloRxFactory
        .createSingleQuery(GetLoanInfoQuery())
        .map(::mapLoanInfoNotNull)

    /**
     * Looks up the result by requestIdentifier and operation type under selveViaView. A null
     * anywhere on that path becomes the argument to toOptional rather than an error.
     */
    override fun getLoanOperationStatus(requestIdentifier: String, loanOperationType: LoanDecisionOperation): Single<Optional<GetLoanOperationResultQuery.GetLoanOperationResult>> = apolloRxFactory
        .createSingleQuery(GetLoanOperationResultQuery(requestIdentifier, loanOperationType))
        .map(::mapOptionalLoanLimit)

    /**
     * Same Optional handling as getLoanOperationStatus, but under loansView on apolloRxFactoryV2.
     */
    override fun getApplicationStatus(appKey: Long): Single<Optional<GetLoanCrifStatusQuery.GetLoanCrifStatus>> = apolloRxFactoryV2
        .createSingleQuery(GetLoanCrifStatusQuery(appKey))
        .map(::mapOptionalAppLimits)

    /**
     * Reads from selveViaView rather than loansView. A missing decision fails the call.
     */
    override fun getOffer(offerNo: Long, requestIdentifier: String): Single<GetLimitLoanDecisionQuery.GetLimitLoanDecision> = apolloRxFactory
        .createSingleQuery(GetLimitLoanDecisionQuery(offerNo, requestIdentifier))
        .map(::mapOfferDecision)

    /**
     * Unwraps the shared OperationQueryResult fragment. A null at any level from loansView down to
     * the fragment fails the call.
     */
    override fun getLoanSummary(loanKey: Long): Single<OperationQueryResult> = apolloRxFactory
        .createSingleQuery(RefreshLoanDetailsForSignQuery(loanKey))
        .map(::mapLoanInfoDetails)

    /**
     * Returns the offer details under loansView for loanKey. Their absence is an error.
     */
    override fun getLoanStatus(loanKey: Long): Single<GetLoanOfferDetailsQuery.LoanOfferDetails> = apolloRxFactoryV2
        .createSingleQuery(GetLoanOfferDetailsQuery(loanKey))
        .map(::mapLoanDetails)

    /**
     * The details may be null in the mapper, and a null there fails the Single with a
     * NullPointerException instead of an IllegalArgumentException.
     */
    override fun getLoanRules(loanType: String)
        : Single<GetLoanRequestProductDetailsQuery.LoanProductDetails?> = apolloRxFactoryV2
        .createSingleQuery(GetLoanRequestProductDetailsQuery(loanType))
        .map(::mapProductDetails)

    /**
     * parentId may be null and is then left undefined. Null routes in the returned list are
     * dropped, but a missing list fails.
     */
    override fun getChildLoans(parentId: Long?): Single<List<GetLoanPointRoutesQuery.LndPointRoute>> = apolloRxFactory
        .createSingleQuery(GetLoanPointRoutesQuery(Input.optional(parentId)))
        .map(::mapLoanSchedules)

    /**
     * Reads bankerInfo from applicationsView. A missing value fails the call.
     */
    override fun getLoanCatalog(): Single<GetBankerInfoQuery.BankerInfo> = apolloRxFactory
        .createSingleQuery(GetBankerInfoQuery())
        .map(::mapBankerInfo)

    /**
     * Sends loanAmount, interestRate and paymentCount as given, with no rounding. A missing
     * calculator value reaches toOptional as null.
     */
    override fun calculateMonthlyPayment(loanAmount: BigDecimal, interestRate: BigDecimal, paymentCount: Int): Single<Optional<BigDecimal>> = apolloRxFactoryV2
        .createSingleQuery(GarreZoCalculatorQuery(loanAmount, interestRate, paymentCount))
        .map(::mapOptionalMonthlyPayment)

    /**
     * The terms come from selveViaView and must be present.
     */
    override fun getLoanTerms(): Single<LoanTermsQuery.GetLoanTerms> = apolloRxFactory
        .createSingleQuery(LoanTermsQuery())
        .map(::mapLoanTerms)

    /**
     * Sent without ScaOperation wrapping. The mapper follows applicationsMutation, result and
     * operationResult to the OperationMutationResult fragment and fails if any of them is null.
     */
    override fun submitLoanApplication(loanApplicationInput: LoanApplicationInput): Single<OperationMutationResult> = apolloRxFactory
        .createMutate(CreateLoanApplicationMutation(loanApplicationInput))
        .map(::mapApplicationLoan)

    /**
     * Uses toScaConfirmationModel, the converter paired with every app.loan2 mutation here.
     * app.loan5 mutations use toSCAConfirmationModel instead. appKey travels as BigDecimal, unlike
     * the Long appKey of cancelApplication.
     */
    override fun confirmApplication(scaOperation: ScaOperation, appKey: BigDecimal, requestIdentifier: String): Single<RegisterLoanMutation.RegisterLoan?> =
        apolloRxFactory.createMutate(
            scaOperation.wrapMutation(
                RegisterLoanMutation(
                    scaConfirmation = scaOperation.confirmation.toScaConfirmationModel(),
                    appKey = appKey,
                    requestIdentifier = requestIdentifier
                )
            )
        ).map(::mapLoanSearchResult)

    /**
     * This is the only call that reads confirmation with a safe call. With a null confirmation,
     * Input.optional(null) leaves scaConfirmation undefined in the variables.
     */
    override fun cancelApplication(scaOperation: ScaOperation, appKey: Long): Single<RegisterBusinessLoanMutation.RegisterBusinessLoan?> =
        apolloRxFactoryV2.createMutate(
            scaOperation.wrapMutation(
                RegisterBusinessLoanMutation(
                    appKey = appKey,
                    scaConfirmation = Input.optional(scaOperation.confirmation?.toSCAConfirmationModel())
                )
            )
        ).map(::mapOptionalLoan)

    /**
     * decisionNo is sent unscaled, unlike updateLoanAccount, which floors it. The mutation is not
     * wrapped with any ScaOperation.
     */
    override fun cancelLoanDecision(decisionNo: BigDecimal, decisionScheme: String, id: Long): Single<OperationMutationResult> = apolloRxFactory
        .createMutate(CreateFastLoanApplicationMutation(decisionNo, decisionScheme, id))
        .map(::mapDecisionResult)

    /**
     * Yields PrepayLoanMutation's own Result type rather than the shared OperationMutationResult
     * fragment that confirmLoanPayment extracts from PayLoanMutation.
     */
    override fun makeLoanPayment(scaOperation: ScaOperation, loanPaymentInput: LoanPaymentInput): Single<PrepayLoanMutation.Result> =
        apolloRxFactory.createMutate(
            scaOperation.wrapMutation(
                PrepayLoanMutation(
                    paymentInput = loanPaymentInput,
                    scaConfirmation = scaOperation.confirmation.toScaConfirmationModel()
                )
            )
        ).map(::mapCreditResult)

    /**
     * The input and confirmation are built the same way as makeLoanPayment, but the mapper unwraps
     * the OperationMutationResult fragment under loansMutation.result.
     */
    override fun confirmLoanPayment(scaOperation: ScaOperation, loanPaymentInput: LoanPaymentInput): Single<OperationMutationResult> =
        apolloRxFactory.createMutate(
            scaOperation.wrapMutation(
                PayLoanMutation(
                    paymentInput = loanPaymentInput,
                    scaConfirmation = scaOperation.confirmation.toScaConfirmationModel()
                )
            )
        ).map(::mapLoanCreateResult)

    /**
     * The amount rule checks whether flooring to scale 0 changes the value. For example, 250.00
     * floors to 250, compareTo reports equality, and 250 is sent. By contrast, 250.75 floors to
     * 250, compareTo differs, and 250.75 goes unchanged. compareTo is used because equals would
     * treat 250 and 250.00 as different by scale.
     */
    override fun issueLoan(scaOperation: ScaOperation, loanIssuance: LoanIssuance)
        : Single<OperationMutationResult> = apolloRxFactory.createMutate(
        scaOperation.wrapMutation(
            ProcessLoanIssuanceMutation(
                loanKey = loanIssuance.loanKey,
                // a whole amount is sent without its fraction digits
                amount = loanIssuance.amount.setScale(0, RoundingMode.FLOOR).takeIf { it.compareTo(loanIssuance.amount) == 0 } ?: loanIssuance.amount,
                ccy = loanIssuance.ccy,
                scaConfirmation = scaOperation.confirmation.toScaConfirmationModel()
            )
        )
    ).map(::mapLoanIssuanceResult)

    /**
     * decisionNo is floored to scale 0 unconditionally, so 12.9 is sent as 12. loanAmount gets the
     * same whole-number trim as issueLoan, but only when it is non-null. Null ccy, loanAmount or
     * fileId are left undefined through Input.optional.
     */
    override fun updateLoanAccount(
        scaOperation: ScaOperation,
        accountKey: Long,
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
        ccy: String?,
        loanAmount: BigDecimal?,
        fileId: Long?
    ): Single<ProcessLoanMutation.ProcessLoan> = apolloRxFactory.createMutate(
        scaOperation.wrapMutation(
            ProcessLoanMutation(
                scaConfirmation = scaOperation.confirmation.toScaConfirmationModel(),
                acctKey = accountKey,
                decisionNo = decisionNo.setScale(0, RoundingMode.FLOOR),
                decisionScheme = decisionScheme,
                id = id,
                ccy = Input.optional(ccy),
                // a whole amount is sent without its fraction digits
                loanAmount = Input.optional(loanAmount?.let { amt -> amt.setScale(0, RoundingMode.FLOOR).takeIf { it.compareTo(amt) == 0 } ?: amt }),
                fileId = Input.optional(fileId)
            )
        )
    ).map(::mapBusinessLoanResult)


    /**
     * decisionNo is already a Long here and passes unchanged. The result is read from selveViaView
     * and must be present.
     */
    override fun registerDecision(
        info: CheckLoanInfoRequest,
        decisionNo: Long,
        decisionScheme: String
    ): Single<CalculateSelveViaQuery.CalculateSelveVia> = apolloRxFactory
        .createSingleQuery(query = CalculateSelveViaQuery(info, decisionNo, decisionScheme))
        .map(::mapDecisionNoResult)

    /**
     * Sends loanKey and amount to the issuance-amount query and yields the BigDecimal it returns.
     */
    override fun calculateRepayment(loanKey: Long, amount: BigDecimal): Single<BigDecimal> = apolloRxFactory
        .createSingleQuery(query = CalculateLoanIssuanceAmountQuery(loanKey, amount))
        .map(::mapIssuanceAmount)

    /**
     * decisionNo goes in as a BigDecimal with no scaling, and requestIdentifier is passed through.
     * The decision check under selveViaView must be present.
     */
    override fun createPaymentOrder(
        info: CheckLoanInfoRequest,
        decisionNo: BigDecimal,
        decisionScheme: String,
        requestIdentifier: String
    ): Single<CheckLimitLoanDecisionQuery.CheckLimitLoanDecision> = apolloRxFactory
        .createSingleQuery(CheckLimitLoanDecisionQuery(info, decisionNo, decisionScheme, requestIdentifier))
        .map(::mapDecisionDetails)

    /**
     * Runs a query on apolloRxFactoryV2, not a mutation, so no ScaOperation is involved. The
     * details under loansView must be present.
     */
    override fun acceptOffer(
        offerNo: Long,
        responseId: Long
    ): Single<GetGarreZoActivationDetailsQuery.SelveViaDetails> = apolloRxFactoryV2
        .createSingleQuery(GetGarreZoActivationDetailsQuery(
            offerNo = offerNo,
            responseId = responseId
        ))
        .map(::mapOfferDetails)

    /**
     * Applies the same whole-amount trim as issueLoan: 1000.0 is sent as 1000, while 999.99 is
     * sent as is. fileId is left undefined when null, and the confirmation uses the app.loan5
     * converter toSCAConfirmationModel.
     */
    override fun getLoanDocument(
        loanKey: Long,
        fileId: Long?,
        ccy: String,
        loanAmount: BigDecimal,
        scaOperation: ScaOperation
    ): Single<LoanSignMutation.Result?> = apolloRxFactoryV2.createMutate(
        scaOperation.wrapMutation(
            LoanSignMutation(
                loanKey = loanKey,
                fileId = Input.optional(fileId),
                ccy = ccy,
                // a whole amount is sent without its fraction digits
                loanAmount = loanAmount.setScale(0, RoundingMode.FLOOR)
                    .takeIf { it.compareTo(loanAmount) == 0 } ?: loanAmount,
                scaConfirmation = scaOperation.confirmation.toSCAConfirmationModel()
            )
        )
    ).map(::mapLoanCalculation)

    /**
     * Every mapper casts data to its own operation's Data type. Pairing one with a different
     * operation would throw ClassCastException, and requireNotNull turns a null data or field into
     * an IllegalArgumentException that fails the Single.
     */
    private fun mapPagedLoanTransactions(ctx: ApolloResponse<*>): GetLoanPaymentScheduleQuery.Result {
        return requireNotNull((ctx.data as GetLoanPaymentScheduleQuery.Data?)?.result)
    }

    /**
     * Returns null if data, loansMutation or result is null. It does not throw itself.
     */
    private fun mapApplicationResult(result: ApolloResponse<*>): CreateBusinessLoanApplicationMutation.Result? {
        return (result.data as CreateBusinessLoanApplicationMutation.Data?)?.loansMutation?.result
    }

    private fun mapConsents(result: ApolloResponse<*>): GarreZoConsentQuery.LoanConsents {
        return requireNotNull(
            (result.data as GarreZoConsentQuery.Data?)?.loansView?.loanConsents
        )
    }

    /**
     * requireNotNull guards the list, then filterNotNull drops null items: [a, null, b] gives [a,
     * b]. An empty list passes through as empty.
     */
    private fun mapCreditLoanItems(result: ApolloResponse<*>): List<GetLoanCurrenciesQuery.LndCurrency> {
        return requireNotNull(
            value = (result.data as GetLoanCurrenciesQuery.Data?)?.applicationsView?.lndCurrencies
        ).filterNotNull()
    }

    /**
     * Null data, loansView or loanOffer all collapse to emptyList(), and null items are removed.
     */
    private fun mapProductsList(result: ApolloResponse<*>): List<GetLoanOffersQuery.LoanOffer> {
        return (result.data as GetLoanOffersQuery.Data?)
            ?.loansView?.loanOffer
            ?.filterNotNull() ?: emptyList()
    }

    /**
     * requireNotNull wraps only the cast, so a null loansView or calculateLoanRepayment still
     * comes back as null.
     */
    private fun mapRepaymentResult(result: ApolloResponse<*>): CalculateLoanRepaymentQuery.CalculateLoanRepayment? {
        return requireNotNull(result.data as CalculateLoanRepaymentQuery.Data?).loansView?.calculateLoanRepayment
    }

    private fun mapLoanTypeDetails(result: ApolloResponse<*>): GetGarreZoFinancialInfoRangesQuery.GetLoanRequestProductDetails {
        return requireNotNull(
            (result.data as GetGarreZoFinancialInfoRangesQuery.Data?)?.loansView?.getLoanRequestProductDetails
        )
    }

    /**
     * Only checks that data exists. No field is extracted.
     */
    private fun mapLoanItemsData(res: ApolloResponse<*>): GetLoansListQuery.Data {
        return requireNotNull(res.data as GetLoansListQuery.Data?)
    }

    private fun mapLoanInfo(result: ApolloResponse<*>): GetGarreZoInfoQuery.LoanInfo {
        return requireNotNull(
            (result.data as GetGarreZoInfoQuery.Data?)?.loansView?.loanInfo
        )
    }

    private fun mapBannerOffers(result: ApolloResponse<*>): LoanBannerOffersQuery.LoanBannerOffers? {
        return (result.data as LoanBannerOffersQuery.Data?)?.loansView?.loanBannerOffers
    }

    private fun mapPagedLoanRecords(result: ApolloResponse<*>): LoanPaymentHistoryQuery.Result2 {
        return requireNotNull((result.data as LoanPaymentHistoryQuery.Data?)?.result)
    }

    private fun mapLoanStatus(result: ApolloResponse<*>): GenerateEvvaViaQuery.GenerateEvvaVia {
        return requireNotNull(
            value = (result.data as GenerateEvvaViaQuery.Data?)?.loansView?.generateEvvaVia
        )
    }

    private fun mapEvvaViaDecision(result: ApolloResponse<*>): GenerateLoanEvvaViaQuery.GenerateLoanEvvaVia? {
        return (result.data as GenerateLoanEvvaViaQuery.Data?)?.loansView?.generateLoanEvvaVia
    }

    private fun mapEvvaViaResult(resp: ApolloResponse<*>): GenerateFastLoanEvvaViaQuery.GenerateFastLoanEvvaVia? {
        return (resp.data as GenerateFastLoanEvvaViaQuery.Data?)?.loansView?.generateFastLoanEvvaVia
    }

    private fun mapScheduleData(it: ApolloResponse<*>): GetLoansDetailsQuery.Data {
        return requireNotNull(it.data as GetLoansDetailsQuery.Data?)
    }

    /**
     * Same list handling as mapCreditLoanItems: the list itself is required, and null entries are
     * filtered out.
     */
    private fun mapLoanSchedules(res: ApolloResponse<*>): List<GetLoanPointRoutesQuery.LndPointRoute> {
        return requireNotNull(
            (res.data as GetLoanPointRoutesQuery.Data?)?.applicationsView?.lndPointRoutes
        ).filterNotNull()
    }

    private fun mapLoanResult(res: ApolloResponse<*>): GetLoanScheduleTotalsQuery.Result {
        return requireNotNull((res.data as GetLoanScheduleTotalsQuery.Data?)?.result)
    }

    /**
     * The chain ends with toOptional on a possibly null value, so every missing level arrives
     * there as null.
     */
    private fun mapOptionalLimit(it: ApolloResponse<*>): Optional<BigDecimal> {
        return (it.data as LoanPrepaymentAllowedLimitQuery.Data?)
            ?.loansView?.loanPrePaymentAllowedLimit
            .toOptional()
    }

    /**
     * getLimitInfoWithPermissions sits directly on Data, with no view object in between.
     */
    private fun mapLoanDecisions(res: ApolloResponse<*>): GetLimitInfoQuery.GetLimitInfoWithPermissions {
        return requireNotNull((res.data as GetLimitInfoQuery.Data?)?.getLimitInfoWithPermissions)
    }

    private fun mapOfferDecision(resp: ApolloResponse<*>): GetLimitLoanDecisionQuery.GetLimitLoanDecision {
        return requireNotNull(
            (resp.data as GetLimitLoanDecisionQuery.Data?)?.selveViaView?.getLimitLoanDecision
        )
    }

    private fun mapOptionalAppLimits(res: ApolloResponse<*>): Optional<GetLoanCrifStatusQuery.GetLoanCrifStatus> {
        return (res.data as GetLoanCrifStatusQuery.Data?)?.loansView?.getLoanCrifStatus.toOptional()
    }

    private fun mapOptionalLoanLimit(resp: ApolloResponse<*>): Optional<GetLoanOperationResultQuery.GetLoanOperationResult> {
        return (resp.data as GetLoanOperationResultQuery.Data?)?.selveViaView
            ?.getLoanOperationResult.toOptional()
    }

    /**
     * Reaches the fragment through refreshLoanDetailsForSign and fragments. All of them must be
     * non-null.
     */
    private fun mapLoanInfoDetails(resp: ApolloResponse<*>): OperationQueryResult {
        return requireNotNull(
            value = (resp.data as RefreshLoanDetailsForSignQuery.Data?)?.loansView
                ?.refreshLoanDetailsForSign?.fragments?.operationQueryResult
        )
    }

    private fun mapLoanDetails(it: ApolloResponse<*>): GetLoanOfferDetailsQuery.LoanOfferDetails {
        return requireNotNull(
            (it.data as GetLoanOfferDetailsQuery.Data?)?.loansView?.loanOfferDetails
        )
    }

    private fun mapOfferDetails(result: ApolloResponse<*>): GetGarreZoActivationDetailsQuery.SelveViaDetails {
        return requireNotNull(
            (result.data as GetGarreZoActivationDetailsQuery.Data?)?.loansView?.selveViaDetails
        )
    }

    /**
     * Walks the tree through the accessor functions loansView() and loanRequestProductDetails()
     * rather than properties. A null at either step returns null.
     */
    private fun mapProductDetails(res: ApolloResponse<*>): GetLoanRequestProductDetailsQuery.LoanProductDetails? {
        return (res.data as GetLoanRequestProductDetailsQuery.Data?)?.loansView()?.loanRequestProductDetails()
    }

    private fun mapBankerInfo(resp: ApolloResponse<*>): GetBankerInfoQuery.BankerInfo {
        return requireNotNull(
            (resp.data as GetBankerInfoQuery.Data?)?.applicationsView?.bankerInfo
        )
    }

    private fun mapOptionalMonthlyPayment(resp: ApolloResponse<*>): Optional<BigDecimal> {
        return (resp.data as GarreZoCalculatorQuery.Data?)?.loansView?.loanCalculator.toOptional()
    }

    private fun mapLoanTerms(ctx: ApolloResponse<*>): LoanTermsQuery.GetLoanTerms {
        return requireNotNull(
            (ctx.data as LoanTermsQuery.Data?)?.selveViaView?.getLoanTerms
        )
    }

    /**
     * The longest required path in the class: applicationsMutation, result, operationResult,
     * fragments, then operationMutationResult.
     */
    private fun mapApplicationLoan(apolloContext: ApolloResponse<*>): OperationMutationResult {
        return requireNotNull(
            value = (apolloContext.data as CreateLoanApplicationMutation.Data?)
                ?.applicationsMutation?.result?.operationResult?.fragments?.operationMutationResult
        )
    }

    /**
     * The fragment sits under selveViaMutation.createLoanApp, not under a result field.
     */
    private fun mapDecisionResult(it: ApolloResponse<*>): OperationMutationResult {
        return requireNotNull(
            value = (it.data as CreateFastLoanApplicationMutation.Data?)
                ?.selveViaMutation?.createLoanApp?.fragments?.operationMutationResult
        )
    }

    private fun mapDecisionNoResult(it: ApolloResponse<*>): CalculateSelveViaQuery.CalculateSelveVia {
        return requireNotNull(
            value = (it.data as CalculateSelveViaQuery.Data?)
                ?.selveViaView?.calculateSelveVia
        )
    }

    /**
     * This mapper and mapOptionalLoan return null for a missing result, which fails the call, as a
     * Single cannot carry null.
     */
    private fun mapLoanSearchResult(resp: ApolloResponse<*>): RegisterLoanMutation.RegisterLoan? {
        return (resp.data as RegisterLoanMutation.Data?)
            ?.selveViaMutation()?.registerLoan()
    }

    private fun mapDecisionDetails(result: ApolloResponse<*>)
        : CheckLimitLoanDecisionQuery.CheckLimitLoanDecision {
        return requireNotNull(
            value = (result.data as CheckLimitLoanDecisionQuery.Data?)
                ?.selveViaView?.checkLimitLoanDecision
        )
    }

    /**
     * A missing issuance amount fails the call, as a Single cannot carry null.
     */
    private fun mapIssuanceAmount(result: ApolloResponse<*>): BigDecimal {
        return requireNotNull((result.data as CalculateLoanIssuanceAmountQuery.Data?)
            ?.loansView?.calculateLoanIssuanceAmount)
    }

    private fun mapOptionalLoan(res: ApolloResponse<*>): RegisterBusinessLoanMutation.RegisterBusinessLoan? {
        return (res.data as RegisterBusinessLoanMutation.Data?)
            ?.loansMutation?.registerBusinessLoan
    }

    private fun mapLoanInfoNotNull(resp: ApolloResponse<*>): GetLoanInfoQuery.GetLoanInfo {
        return requireNotNull(
            value = (resp.data as GetLoanInfoQuery.Data?)
                ?.commonView?.getLoanInfo
        )
    }

    /**
     * A missing sign result comes out as null, which fails getLoanDocument, as a Single cannot carry
     * null.
     */
    private fun mapLoanCalculation(resp: ApolloResponse<*>): LoanSignMutation.Result? {
        return (resp.data as LoanSignMutation.Data?)?.loansMutation?.result
    }

    /**
     * Same fragment path as mapLoanIssuanceResult, under loansMutation.result. Only the Data type
     * differs.
     */
    private fun mapLoanCreateResult(it: ApolloResponse<*>): OperationMutationResult {
        return requireNotNull(
            (it.data as PayLoanMutation.Data?)
                ?.loansMutation?.result?.fragments?.operationMutationResult
        )
    }

    /**
     * Returns the Result object itself, reached through getLoansMutation(), with no fragment
     * unwrapping.
     */
    private fun mapCreditResult(it: ApolloResponse<*>): PrepayLoanMutation.Result {
        return requireNotNull(
            value = (it.data as PrepayLoanMutation.Data?)
                ?.getLoansMutation()?.result
        )
    }

    /**
     * processLoan under selveViaMutation must be present, or updateLoanAccount fails.
     */
    private fun mapBusinessLoanResult(it: ApolloResponse<*>): ProcessLoanMutation.ProcessLoan {
        return requireNotNull(
            (it.data as ProcessLoanMutation.Data?)
                ?.selveViaMutation?.processLoan
        )
    }

    /**
     * Unwraps the OperationMutationResult fragment for issueLoan. A null at any level fails the
     * call.
     */
    private fun mapLoanIssuanceResult(resp: ApolloResponse<*>): OperationMutationResult {
        return requireNotNull(
            value = (resp.data as ProcessLoanIssuanceMutation.Data?)
                ?.loansMutation?.result?.fragments?.operationMutationResult
        )
    }
}
