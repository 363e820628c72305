/*
 * Converts the GraphQL query and mutation results behind the loan screens into app.loan7 domain
 * models, and turns domain requests back into server input objects. A LoanResultMapper holds the
 * baseUrl that resolveRelativeUrl uses to turn relative icon, illustration, file and export routes
 * into full URLs. It also holds one ResultMapper, which converts the server's operation-result
 * fragments. Most mappers tolerate null nested fields by falling back to null, empty strings or
 * empty lists, and they drop null list entries. Where an operationResult is required, a missing
 * one fails fast with IllegalArgumentException from requireNotNull, and two mappers throw
 * screen-specific exceptions when the server refuses. Private helpers translate server enums into
 * domain enums one to one.
 */
package app.loan.mapper

import app.fragment3.KeyDecimalPairFragment
import app.fragment4.LoanBannerOffer
import app.fragment4.LookupValueDescriptionV2
import app.loan2.CalculateLoanRepaymentQuery
import app.loan2.GetBankerInfoQuery
import app.loan2.GetLoanCurrenciesQuery
import app.loan2.GetLoanInfoQuery
import app.loan2.GetLoanPointRoutesQuery
import app.loan2.GetLoansListQuery
import app.loan5.GarreZoConsentQuery
import app.loan5.GetGarreZoActivationDetailsQuery
import app.loan5.GetGarreZoFinancialInfoRangesQuery
import app.loan5.GetGarreZoInfoQuery
import app.loan5.GetLoanOfferDetailsQuery
import app.loan5.GetLoanOffersQuery
import app.loan5.LoanBannerOffersQuery
import app.loan6.ApplicationStatus
import app.loan7.CheckBoxItem
import app.loan7.FinancialInfoRanges
import app.loan7.GarreZo
import app.loan7.GarreZoActivationDetails
import app.loan7.GarreZoActivationPurpose
import app.loan7.GarreZoActivationTerm
import app.loan7.GarreZoConsent
import app.loan7.GarreZoFinancialInfoRange
import app.loan7.GarreZoPayment
import app.loan7.GarreZoStatus
import app.loan7.GarreZoTerm
import app.loan7.Loan
import app.loan7.LoanAmountDetail
import app.loan7.LoanBankerInfo
import app.loan7.LoanCurrency
import app.loan7.LoanFlag
import app.loan7.LoanInfo
import app.loan7.GarreZoInfo
import app.loan7.LoanInfoCard
import app.loan7.LoanOffer
import app.loan7.LoanOfferDetails
import app.loan7.LoanPlace
import app.loan7.LoanPrepaymentAllowedLimit
import app.loan7.LoanProdRepayment
import app.loan7.LoanRepaymentDetails
import app.loan7.PaymentRecalcMode
import app.loan2.GetLoanPaymentScheduleQuery
import app.loan2.GetLoanScheduleTotalsQuery
import app.loan2.LoanPaymentHistoryQuery
import app.loan2.LoanTermsQuery
import app.loan2.PrepayLoanMutation
import app.loan2.ProcessLoanMutation
import app.loan5.CreateBusinessLoanApplicationMutation
import app.loan5.GenerateEvvaViaQuery
import app.loan5.GetLoanCrifStatusQuery
import app.loan5.LoanSignMutation
import app.loan5.RegisterBusinessLoanMutation
import app.loan7.GarreZoApplicationResult
import app.loan7.GarreZoStatusResult
import app.loan7.GenerateEvvaVia
import app.loan7.LoanPaymentItem
import app.loan7.LoanPrepaymentResult
import app.loan7.LoanScheduleTotals
import app.loan7.LoanTermCcy
import app.loan7.LoanTermPurpose
import app.loan7.LoanTerms
import app.loan7.ProcessLoanResult
import app.model.operation.OperationResult
import app.banking.input.CheckLoanInfoRequest
import app.banking.input.LoanDecisionOperation
import app.loan6.BusinessLoanInput
import app.loan7.CheckLoanInfo
import app.loan7.CheckLoanInfoInput
import app.loan7.GarreZoApplicationRequest
import app.loan7.LoanDecisionStep
import com.apollographql.apollo.api.Input
import app.banking.input.ErrorAction
import app.banking.input.ResultStatus3
import app.loan2.CheckLimitLoanDecisionQuery
import app.loan2.GetLimitLoanDecisionQuery
import app.loan7.FailureReason
import app.loan7.LoanResponse
import app.loan7.ResultStatus
import app.mapper4.ResultMapper
import app.ui.ext.resolveRelativeUrl
import ge.bog.shared.data.model.Optional
import input.OfferedPlanType
import java.math.BigDecimal
import app.banking.input.LoanApplicationInput
import app.banking.input.LoanPaymentInput
import app.banking.input.LoanType
import app.banking.input.PaymentType
import app.banking.input.PriorityLevel
import app.fragment4.LoanEvvaViaResult
import app.loan2.CalculateSelveViaQuery
import app.loan2.GetLimitInfoQuery
import app.loan2.GetLoanOperationResultQuery
import app.loan2.GetLoansDetailsQuery
import app.loan2.RegisterLoanMutation
import app.loan5.GetLoanRequestProductDetailsQuery
import app.loan7.GarreZoDetails
import app.loan7.LimitInfo
import app.loan7.LoanApplicationRequest
import app.loan7.LoanDetails
import app.loan7.LoanPaymentRequest
import app.loan7.LoanPaymentType
import app.loan7.LoanSegment
import app.loan7.Offer
import app.loan7.OfferButtonType
import app.loan7.SelveViaCalculationDetail
import app.loan7.SelveViaCalculationResult
import app.model.operation.EvvaViaFile

/**
 * Maps the loan Apollo query and mutation results (LoanApi) to the app.loan7 models, and the domain
 * requests back to the server inputs. Operation results go through operationResultMapper.
 */
class LoanResultMapper(
    private val baseUrl: String,
) {

    /**
     * Shared by the mappers below. mapBooleanResult takes the operationQueryResultV2 fragment,
     * mapResult takes operationMutationResult, and mapAccountResult takes operationQueryResult, so
     * each caller must pick the method that matches the fragment its query returns.
     */
    val operationResultMapper = ResultMapper()

    /**
     * Keeps only pairs that have both a key and a value, and a null list gives an empty list. For
     * example, [("fee", 5), null, (null, 3), ("tax", null)] maps to a single
     * LoanAmountDetail("fee", 5).
     */
    private fun mapAmountDetails(fields: List<KeyDecimalPairFragment?>?): List<LoanAmountDetail> =
        fields.orEmpty().mapNotNull { field ->
            val name = field?.key ?: return@mapNotNull null
            // field is smart-cast to non-null here, because the key check above has already
            // returned for a null field.
            val amount = field.value ?: return@mapNotNull null
            LoanAmountDetail(name, amount)
        }

    /**
     * Any plan type outside the three known ones becomes null, and so does null. mapSummary's
     * mapNotNull then drops it from offeredPlanTypes instead of failing.
     */
    private fun mapPlanType(type: OfferedPlanType?): PaymentRecalcMode? =
        when (type) {
            OfferedPlanType.NEW_PMT -> PaymentRecalcMode.NEW_PMT
            OfferedPlanType.SAME_PMT -> PaymentRecalcMode.SAME_PMT
            OfferedPlanType.NO_RECALC -> PaymentRecalcMode.NO_RECALC
            else -> null
        }

    /**
     * A null result still gives a LoanRepaymentDetails, with every amount null and empty detail
     * and plan lists. Each amount-field list is first narrowed to its keyDecimalPairFragment, with
     * null at every missing step, before mapAmountDetails filters it.
     */
    fun mapSummary(result: CalculateLoanRepaymentQuery.CalculateLoanRepayment?): LoanRepaymentDetails =
        LoanRepaymentDetails(
            ccy = result?.ccy,
            commissionAmount = result?.commissionAmount,
            fullAmount = result?.fullAmount,
            interestAmount = result?.interestAmount,
            penaltyAmount = result?.penaltyAmount,
            principalAmount = result?.principalAmount,
            interestAmountDetails = mapAmountDetails(result?.interestAmountFields?.map { it?.fragments?.keyDecimalPairFragment }),
            commissionAmountDetails = mapAmountDetails(result?.commissionAmountFields?.map { it?.fragments?.keyDecimalPairFragment }),
            penaltyAmountDetails = mapAmountDetails(result?.penaltyAmountFields?.map { it?.fragments?.keyDecimalPairFragment }),
            offeredPlanTypes = result?.offeredPlanTypes.orEmpty().mapNotNull(::mapPlanType),
        )

    /**
     * hasBanker is true only when the server sends true, so null and false both give false. The
     * info card is built only when loanInfoCard is present.
     */
    fun mapConsentResult(result: GetBankerInfoQuery.BankerInfo): LoanBankerInfo =
        LoanBankerInfo(
            hasBanker = result.hasBanker == true,
            loanInfoCard = result.loanInfoCard?.let { LoanInfoCard(it.title, it.description) },
        )

    /**
     * Currencies without a ccy code are dropped, while a missing description is kept as null.
     */
    fun mapLoanCurrencies(result: List<GetLoanCurrenciesQuery.LndCurrency>): List<LoanCurrency> =
        result.mapNotNull { currency ->
            currency.ccy?.let { LoanCurrency(it, currency.currencyDescription) }
        }

    /**
     * Maps each offer one to one and keeps the order. Null entries are not filtered here, because
     * the list type holds non-null offers.
     */
    fun mapOffers(result: List<GetLoanOffersQuery.LoanOffer>): List<LoanOffer> =
        result.map {
            // Only the icon is rewritten to a full URL against baseUrl, and a missing icon stays
            // null. The amount, currency and texts are copied unchanged.
            LoanOffer(
                loanKey = it.loanKey,
                loanAmount = it.loanAmount,
                loanCcy = it.loanCcy,
                title = it.title,
                description = it.description,
                icon = it.icon?.resolveRelativeUrl(baseUrl),
            )
        }

    /**
     * loanCcy falls back to an empty string. A null repayment list stays null rather than becoming
     * empty, and null entries inside a present list are dropped.
     */
    fun mapProductInfo(result: GetLoanOfferDetailsQuery.LoanOfferDetails): LoanOfferDetails =
        LoanOfferDetails(
            irr = result.irr,
            linkAcctNo = result.linkAcctNo,
            loanAmount = result.loanAmount,
            loanCcy = result.loanCcy.orEmpty(),
            loanProdRepayments = result.loanProdRepayments?.filterNotNull()?.map {
                // Each non-null repayment becomes one LoanProdRepayment, with its icon resolved
                // against baseUrl and its amount, currency and product fields copied as sent.
                LoanProdRepayment(
                    icon = it.icon.resolveRelativeUrl(baseUrl),
                    repaymentAmount = it.repaymentAmount,
                    repaymentCcy = it.repaymentCcy,
                    repaymentProductNo = it.repaymentProductNo,
                    repaymentProductType = it.repaymentProductType,
                )
            },
            loanPurpose = result.loanPurpose,
            loanRate = result.loanRate,
            loanType = result.loanType,
            matureDate = result.matureDate,
            priDay = result.priDay,
            totalPayment = result.totalPayment,
            yearlyRate = result.yearlyRate,
        )

    /**
     * An empty Optional gives a limit of null, not zero, so callers can tell "no limit returned"
     * from a zero limit.
     */
    fun mapAllowedLimit(result: Optional<BigDecimal>): LoanPrepaymentAllowedLimit =
        LoanPrepaymentAllowedLimit(result.getOrNull())

    /**
     * Copies every field across unchanged. Unlike the offer and banner mappers, icon, link and
     * productUrl are not resolved against baseUrl here.
     */
    fun mapLoanDetails(result: GetLoanInfoQuery.GetLoanInfo): LoanInfo =
        LoanInfo(
            id = result.id,
            appType = result.appType,
            canHide = result.canHide,
            extraCode = result.extraCode,
            icon = result.icon,
            isHidden = result.isHidden,
            isTop = result.isTop,
            link = result.link,
            needPermission = result.needPermission,
            offerCode = result.offerCode,
            offerModule = result.offerModule,
            offerNo = result.offerNo,
            offerProduct = result.offerProduct,
            offerScheme = result.offerScheme,
            offerText = result.offerText,
            operType = result.operType,
            productItemText = result.productItemText,
            productItemValue = result.productItemValue,
            productUrl = result.productUrl,
            responseId = result.responseId,
            subProductCode = result.subProductCode,
            sysDate = result.sysDate,
            userName = result.userName,
        )

    /**
     * Null entries, and loans without a loanKey, are skipped. A missing name or ccy becomes an
     * empty string, and a missing outstanding amount becomes zero.
     */
    fun mapReports(result: GetLoansListQuery.Data): List<Loan> =
        result.loansView?.loans.orEmpty().mapNotNull { loan ->
            val loanKey = loan?.loanKey ?: return@mapNotNull null
            // loan is smart-cast to non-null after the loanKey check. overdueFlag is handed raw to
            // LoanFlag.fromFlag, and nextPayDate and nextTotalPayment stay null when absent.
            Loan(
                loanKey = loanKey,
                name = loan.name.orEmpty(),
                ccy = loan.ccy.orEmpty(),
                nextPayDate = loan.nextPayDate,
                nextTotalPayment = loan.nextTotalPayment,
                outstandingAmount = loan.outstandingAmount ?: BigDecimal.ZERO,
                overdueFlag = LoanFlag.fromFlag(loan.overdueFlag),
            )
        }

    /**
     * Copies the id, description and parentId of each route point into a LoanPlace and keeps the
     * server's order.
     */
    fun mapRates(result: List<GetLoanPointRoutesQuery.LndPointRoute>): List<LoanPlace> =
        result.map { LoanPlace(it.id, it.pointDesc, it.parentId) }

    /**
     * An empty Optional gives a GarreZoPayment that holds a null amount.
     */
    fun mapLoanPayment(result: Optional<BigDecimal>): GarreZoPayment =
        GarreZoPayment(result.getOrNull())

    /**
     * Terms keep their isFeatured flag. A null term list, or null entries in it, give an empty or
     * shorter list, never a null one. The rates and amount bounds are copied as sent.
     */
    fun mapOfferInfo(result: GetGarreZoInfoQuery.LoanInfo): GarreZoInfo =
        GarreZoInfo(
            isUserDirector = result.isUserDirector,
            ccy = result.ccy,
            minAmount = result.minAmount,
            maxAmount = result.maxAmount,
            interestRate = result.interestRate,
            effectiveRate = result.effectiveRate,
            commissionRate = result.commissionRate,
            loanTerms = result.loanTerms.orEmpty().filterNotNull().map { GarreZoTerm(it.period, it.isFeatured) },
        )

    /**
     * Used by mapLimitDetails for both the profit and the revenue ranges, so both lists share one
     * value-and-description shape.
     */
    private fun mapLookup(value: LookupValueDescriptionV2): GarreZoFinancialInfoRange =
        GarreZoFinancialInfoRange(value.value, value.description)

    /** Details the bank answers with an error message are the GarreZoActivationDetailsException the activation screen shows. */
    fun mapActivationDetails(result: GetGarreZoActivationDetailsQuery.SelveViaDetails): GarreZoActivationDetails =
        result.errorMessage?.let { throw ge.bog.loans.domain.model.GarreZoActivationDetailsException(it) } ?: GarreZoActivationDetails(
            minAmount = result.minAmount,
            maxAmount = result.maxAmount,
            purposes = result.purposes.orEmpty().filterNotNull().map {
                // Each purpose reads its value and description from the lookupValueDescriptionV2
                // fragment. Missing lists become empty and a missing currency becomes an empty
                // string.
                GarreZoActivationPurpose(it.fragments.lookupValueDescriptionV2.value, it.fragments.lookupValueDescriptionV2.description)
            },
            loanTerms = result.loanTerms.orEmpty().filterNotNull().map { GarreZoActivationTerm(it.period, it.isFeatured) },
            days = result.days.orEmpty().filterNotNull(),
            currency = result.currency.orEmpty(),
            decisionNo = result.decisionNo,
            decisionScheme = result.decisionScheme,
        )

    /**
     * Null range lists, or null entries in them, give empty or shorter profit and revenue lists.
     */
    fun mapLimitDetails(result: GetGarreZoFinancialInfoRangesQuery.GetLoanRequestProductDetails): FinancialInfoRanges =
        FinancialInfoRanges(
            profits = result.profits.orEmpty().filterNotNull().map { mapLookup(it.fragments.lookupValueDescriptionV2) },
            revenues = result.revenues.orEmpty().filterNotNull().map { mapLookup(it.fragments.lookupValueDescriptionV2) },
        )

    /**
     * Each checkbox keeps its name and link exactly as sent, so the link is not resolved against
     * baseUrl. Null checkbox entries are dropped.
     */
    fun mapConsent(result: GarreZoConsentQuery.LoanConsents): GarreZoConsent =
        GarreZoConsent(
            consentText = result.consentText,
            checkBoxItems = result.checkboxes.orEmpty().filterNotNull().map { CheckBoxItem(it.name, it.link) },
        )

    /**
     * Any status outside the four known ones, and null, becomes UNKNOWN rather than null, so every
     * mapped banner has a non-null status.
     */
    private fun mapBannerStatus(status: ApplicationStatus?): GarreZoStatus =
        when (status) {
            ApplicationStatus.APPROVED -> GarreZoStatus.APPROVED
            ApplicationStatus.PENDING -> GarreZoStatus.PENDING
            ApplicationStatus.READY_TO_SIGN -> GarreZoStatus.READY_TO_SIGN
            ApplicationStatus.REJECTED -> GarreZoStatus.REJECTED
            else -> GarreZoStatus.UNKNOWN
        }

    /**
     * Icon and illustration are resolved to full URLs when present, and the server status goes
     * through mapBannerStatus. The other fields are copied unchanged.
     */
    private fun mapBanner(offer: LoanBannerOffer): GarreZo =
        GarreZo(
            title = offer.title,
            subtitle = offer.subtitle,
            statusDescription = offer.statusDescription,
            type = offer.type,
            status = mapBannerStatus(offer.statusType),
            appKey = offer.appKey,
            icon = offer.icon?.resolveRelativeUrl(baseUrl),
            illustration = offer.illustration?.resolveRelativeUrl(baseUrl),
            offerNo = offer.offerNo,
            responseId = offer.responseId,
        )

    /**
     * A null result gives a RenleRio with three empty lists. Each list drops null entries and maps
     * every banner fragment through mapBanner.
     */
    fun mapLoanSummary(result: LoanBannerOffersQuery.LoanBannerOffers?): app.loan7.RenleRio =
        app.loan7.RenleRio(
            newLoans = result?.newLoans.orEmpty().filterNotNull().map { mapBanner(it.fragments.loanBannerOffer) },
            pendingLoans = result?.pendingLoans.orEmpty().filterNotNull().map { mapBanner(it.fragments.loanBannerOffer) },
            approvedLoans = result?.approvedLoans.orEmpty().filterNotNull().map { mapBanner(it.fragments.loanBannerOffer) },
        )

    /**
     * A missing operationResult throws IllegalArgumentException. The link is resolved against
     * baseUrl and returned as evvaViaUrl next to the fileId.
     */
    fun mapFileInfo(result: GenerateEvvaViaQuery.GenerateEvvaVia): GenerateEvvaVia =
        GenerateEvvaVia(
            operationResult = operationResultMapper.mapBooleanResult(
                requireNotNull(result.operationResult) { "GenerateEvvaVia without operationResult" }.fragments.operationQueryResultV2
            ),
            evvaViaUrl = result.link.resolveRelativeUrl(baseUrl),
            fileId = result.fileId,
        )

    /**
     * Every field is null when detailsTotals is missing, and exportUrl is resolved to a full URL
     * only when present.
     */
    fun mapUpdate(result: GetLoanScheduleTotalsQuery.Result): LoanScheduleTotals =
        LoanScheduleTotals(
            scheduleTotalAmt = result.detailsTotals?.scheduleTotalAmt,
            exportUrl = result.detailsTotals?.exportUrl?.resolveRelativeUrl(baseUrl),
            principal = result.detailsTotals?.principal,
            interest = result.detailsTotals?.interest,
            forgiveInt = result.detailsTotals?.forgiveInt,
            penalty = result.detailsTotals?.penalty,
        )

    /**
     * Uses the same per-item mapping as mapSchedules, reading the payment-history query's types. A
     * missing details block gives an empty list, and amount pairs without a key or value are
     * dropped by mapAmountDetails.
     */
    fun mapScheduleList(result: LoanPaymentHistoryQuery.Result2): List<LoanPaymentItem> =
        result.details?.items.orEmpty().filterNotNull().map {
            // The item's amountFields are first narrowed to their keyDecimalPairFragment, with
            // null at every missing step, so mapAmountDetails can drop them.
            LoanPaymentItem(
                paymentDate = it.paymentDate,
                amountPaid = it.amountPaid,
                ccy = it.ccy,
                amountDetails = mapAmountDetails(it.amountFields?.map { field -> field?.fragments?.keyDecimalPairFragment }),
            )
        }

    /**
     * Has the same shape as mapScheduleList but reads the payment-schedule query. A missing
     * details block, or null items, give an empty or shorter list.
     */
    fun mapSchedules(result: GetLoanPaymentScheduleQuery.Result): List<LoanPaymentItem> =
        result.details?.items.orEmpty().filterNotNull().map {
            // Builds the same LoanPaymentItem as the history mapper, so both screens can show
            // items in one format.
            LoanPaymentItem(
                paymentDate = it.paymentDate,
                amountPaid = it.amountPaid,
                ccy = it.ccy,
                amountDetails = mapAmountDetails(it.amountFields?.map { field -> field?.fragments?.keyDecimalPairFragment }),
            )
        }

    /**
     * A mutation result, so it goes through mapResult. A missing operationResult throws, while
     * fullAmount may be null.
     */
    fun mapDisbursement(result: PrepayLoanMutation.Result): LoanPrepaymentResult =
        LoanPrepaymentResult(
            operationResult = operationResultMapper.mapResult(
                requireNotNull(result.operationResult) { "PrepayLoan without operationResult" }.fragments.operationMutationResult
            ),
            fullAmount = result.fullAmount,
        )

    /**
     * The amount, term and day bounds are copied as sent. Currencies and purposes become
     * value-and-description lists, which are empty when absent.
     */
    fun mapLimits(result: LoanTermsQuery.GetLoanTerms): LoanTerms =
        LoanTerms(
            minLoanAmount = result.minLoanAmount,
            maxLoanAmount = result.maxLoanAmount,
            minLoanTerm = result.minLoanTerm,
            maxLoanTerm = result.maxLoanTerm,
            minLoanDay = result.minLoanDay,
            maxLoanDay = result.maxLoanDay,
            ccys = result.ccys.orEmpty().filterNotNull().map { LoanTermCcy(it.value, it.description) },
            purposes = result.purposes.orEmpty().filterNotNull().map { LoanTermPurpose(it.value, it.description) },
        )

    /**
     * An empty Optional gives a GarreZoStatusResult that holds null rather than a failed operation
     * result.
     */
    fun mapAccount(result: Optional<GetLoanCrifStatusQuery.GetLoanCrifStatus>): GarreZoStatusResult =
        GarreZoStatusResult(
            result.getOrNull()?.let { operationResultMapper.mapBooleanResult(it.fragments.operationQueryResultV2) }
        )

    /**
     * A null result, or one without operationResult, throws IllegalArgumentException, so a
     * returned result always carries a mapped operation result.
     */
    fun mapRequestId(result: RegisterBusinessLoanMutation.RegisterBusinessLoan?): GarreZoApplicationResult =
        GarreZoApplicationResult(
            appKey = result?.appKey,
            operationResult = operationResultMapper.mapBooleanResult(
                requireNotNull(result?.operationResult) { "RegisterBusinessLoan without operationResult" }.fragments.operationQueryResultV2
            ),
        )

    /**
     * The operation result sits inside the appCreateOperationResult fragment. A null result, or a
     * missing step anywhere on that path, throws.
     */
    fun mapRequestResult(result: CreateBusinessLoanApplicationMutation.Result?): GarreZoApplicationResult =
        GarreZoApplicationResult(
            appKey = result?.appKey,
            operationResult = operationResultMapper.mapBooleanResult(
                requireNotNull(result?.fragments?.appCreateOperationResult?.operationResult) {
                    "CreateBusinessLoanApplication without operationResult"
                }.fragments.operationQueryResultV2
            ),
        )

    /**
     * A null result throws. Otherwise the whole result is the operation fragment and becomes the
     * returned OperationResult.
     */
    fun mapDocument(result: LoanSignMutation.Result?): OperationResult =
        operationResultMapper.mapBooleanResult(
            requireNotNull(result) { "LoanSign without result" }.fragments.operationQueryResultV2
        )

    /**
     * A missing operationResult throws. Only SUCCESS and ERROR map across, and any other status,
     * or null, gives a null status.
     */
    fun mapRepayment(result: ProcessLoanMutation.ProcessLoan): ProcessLoanResult =
        ProcessLoanResult(
            title = result.title,
            text = result.text,
            operationResult = operationResultMapper.mapResult(
                requireNotNull(result.operationResult) { "ProcessLoan without operationResult" }.fragments.operationMutationResult
            ),
            status = when (result.status) {
                app.banking.input.ResultStatus2.SUCCESS -> app.loan7.ResultStatus2.SUCCESS
                app.banking.input.ResultStatus2.ERROR -> app.loan7.ResultStatus2.ERROR
                else -> null
            },
        )

    /**
     * An exhaustive when with no else branch, so adding a LoanDecisionStep constant stops
     * compilation until it is mapped here.
     */
    fun mapLoanDecisionStep(step: LoanDecisionStep): LoanDecisionOperation =
        when (step) {
            LoanDecisionStep.GET_LIMIT_LOAN_DECISION -> LoanDecisionOperation.GET_LIMIT_LOAN_DECISION
            LoanDecisionStep.CHECK_LIMIT_LOAN_DECISION -> LoanDecisionOperation.CHECK_LIMIT_LOAN_DECISION
            LoanDecisionStep.REGISTER_LOAN_RESULT -> LoanDecisionOperation.REGISTER_LOAN_RESULT
        }

    /**
     * Each field is wrapped with Apollo's Input.optional, which marks it as present. A null value
     * is therefore sent as an explicit null rather than left out.
     */
    fun mapCheckLoanInfoInput(info: CheckLoanInfoInput): CheckLoanInfoRequest =
        CheckLoanInfoRequest(
            acctKey = Input.optional(info.acctKey),
            amount = Input.optional(info.amount),
            ccy = Input.optional(info.ccy),
            term = Input.optional(info.term),
            day = Input.optional(info.day),
            purpose = Input.optional(info.purpose),
            purposeDetail = Input.optional(info.purposeDetail),
        )

    /**
     * Maps fields exactly like mapCheckLoanInfoInput, but starts from a CheckLoanInfo, and gives
     * the same CheckLoanInfoRequest.
     */
    fun mapCheckLoanInfo(info: CheckLoanInfo): CheckLoanInfoRequest =
        CheckLoanInfoRequest(
            acctKey = Input.optional(info.acctKey),
            amount = Input.optional(info.amount),
            ccy = Input.optional(info.ccy),
            term = Input.optional(info.term),
            day = Input.optional(info.day),
            purpose = Input.optional(info.purpose),
            purposeDetail = Input.optional(info.purposeDetail),
        )

    /**
     * Only currency uses Input.fromNullable, so a null currency is left out of the request instead
     * of being sent as null. The other fields are passed as plain values.
     */
    fun mapGarreZoApplicationRequest(request: GarreZoApplicationRequest): BusinessLoanInput =
        BusinessLoanInput(
            loanType = request.loanType,
            currency = Input.fromNullable(request.currency),
            amount = request.amount,
            term = request.term,
            revenueId = request.revenueId,
            profitId = request.profitId,
        )

    /**
     * Only SUCCESS and ERROR map across, and any other value, or null, gives null.
     */
    private fun mapDecisionStatus(status: ResultStatus3?): ResultStatus? =
        when (status) {
            ResultStatus3.SUCCESS -> ResultStatus.SUCCESS
            ResultStatus3.ERROR -> ResultStatus.ERROR
            else -> null
        }

    /**
     * The five known actions map one to one, and any other value, or null, gives null.
     */
    private fun mapFailureReason(action: ErrorAction?): FailureReason? =
        when (action) {
            ErrorAction.ERROR -> FailureReason.ERROR
            ErrorAction.REDIRECT -> FailureReason.REDIRECT
            ErrorAction.RETRY -> FailureReason.RETRY
            ErrorAction.FULL -> FailureReason.FULL
            ErrorAction.AMOUNT -> FailureReason.AMOUNT
            else -> null
        }

    /**
     * Only the request identifier, the operation result and the status come from this query, and
     * the decision fields stay null. mapActivationResult builds the same type with those fields
     * set from the operation's answer.
     */
    fun mapSignResult(result: GetLimitLoanDecisionQuery.GetLimitLoanDecision): LoanResponse.GetLimitLoanDecision =
        LoanResponse.GetLimitLoanDecision(
            decisionNo = null,
            decisionScheme = null,
            flag = null,
            text = null,
            title = null,
            requestIdentifier = result.requestIdentifier,
            operationResult = operationResultMapper.mapAccountResult(
                requireNotNull(result.operationResult) { "GetLimitLoanDecision without operationResult" }.fragments.operationQueryResult
            ),
            status = mapDecisionStatus(result.loanDecisionStatus),
        )

    /**
     * Here too, only the identifier, the operation result and the status are set. The status comes
     * from loanInfoStatus through mapFailureReason, so it is a FailureReason, not a ResultStatus.
     */
    fun mapSummaryResult(result: CheckLimitLoanDecisionQuery.CheckLimitLoanDecision): LoanResponse.CheckLimitLoanDecision =
        LoanResponse.CheckLimitLoanDecision(
            ccy = null,
            flag = null,
            id = null,
            maxLoanAmount = null,
            minLoanAmount = null,
            text = null,
            title = null,
            checkDetails = null,
            requestIdentifier = result.requestIdentifier,
            operationResult = operationResultMapper.mapAccountResult(
                requireNotNull(result.operationResult) { "CheckLimitLoanDecision without operationResult" }.fragments.operationQueryResult
            ),
            status = mapFailureReason(result.loanInfoStatus),
        )

    /**
     * Other loan types, and null, give a null segment.
     */
    private fun mapLoanSegment(type: LoanType?): LoanSegment? =
        when (type) {
            LoanType.FAST_LOAN -> LoanSegment.FAST_LOAN
            LoanType.BUSINESS_LOAN -> LoanSegment.BUSINESS_LOAN
            else -> null
        }

    /**
     * Other priority levels, and null, give a null button type.
     */
    private fun mapButtonType(level: PriorityLevel?): OfferButtonType? =
        when (level) {
            PriorityLevel.PRIMARY -> OfferButtonType.PRIMARY
            PriorityLevel.SECONDARY -> OfferButtonType.SECONDARY
            else -> null
        }

    /**
     * Every limit field is null when getLimitInfo is missing, and offers then stay null rather
     * than empty. The checkDirector and checkLoanPermission flags are read from the outer result
     * either way.
     */
    fun mapLimitInfo(result: GetLimitInfoQuery.GetLimitInfoWithPermissions): LimitInfo =
        LimitInfo(
            limit = result.getLimitInfo?.limit,
            leftLimit = result.getLimitInfo?.leftLimit,
            effectiveRateShort = result.getLimitInfo?.effectiveRateShort,
            effectiveRate = result.getLimitInfo?.effectiveRate,
            ccy = result.getLimitInfo?.ccy,
            percent = result.getLimitInfo?.percent,
            offers = result.getLimitInfo?.offers?.filterNotNull()?.map {
                // Each non-null offer has its scheme and button type mapped through mapLoanSegment
                // and mapButtonType, so unknown values become null, and its icon is resolved to a
                // full URL.
                Offer(
                    offerNo = it.offerNo,
                    title = it.title,
                    description = it.description,
                    buttonText = it.button,
                    loanOfferScheme = mapLoanSegment(it.offerScheme),
                    icon = it.icon?.resolveRelativeUrl(baseUrl),
                    buttonTypeEnum = mapButtonType(it.buttonTypeEnum),
                )
            },
            checkDirector = result.checkDirector,
            checkLoanPermission = result.checkLoanPermission,
        )

    /** A refused calculation is the SelveViaCalculationException that the activation screen shows with its message. */
    fun mapCalculation(result: CalculateSelveViaQuery.CalculateSelveVia): SelveViaCalculationResult =
        result.operationResult?.fragments?.operationQueryResult?.takeIf { it.isSuccess == false }?.let {
            // Thrown only when isSuccess is exactly false. A null isSuccess, or a missing
            // operationResult, falls through and builds the result, with its fields null if
            // calculationDetails is absent.
            throw ge.bog.loans.domain.model.SelveViaCalculationException(it.message)
        } ?: SelveViaCalculationResult(
            comisAmount = result.calculationDetails?.comisAmount,
            currency = result.calculationDetails?.currency,
            keepAmount = result.calculationDetails?.keepAmount,
            loanAmount = result.calculationDetails?.loanAmount,
            pmtAmount = result.calculationDetails?.pmtAmount,
            decisionId = result.calculationDetails?.lndDetailId,
            details = result.calculationDetails?.details.orEmpty().filterNotNull().map {
                // Each detail reads its description and value from the lookupValueDescription
                // fragment, not the V2 one used by the activation mappers.
                SelveViaCalculationDetail(
                    description = it.fragments.lookupValueDescription.description,
                    value = it.fragments.lookupValueDescription.value,
                )
            },
        )

    /**
     * The details query answers a plain loan and a credit line (revolve) alike. A credit line is
     * drawn down, not paid by schedule, so it is the inactive kind whose early repayment is
     * allowed (LoanDetailsItemsMapper offers the credit-line action only then); its limit is the
     * loan amount and the drawn part the principal.
     */
    fun mapLoanInfo(result: GetLoansDetailsQuery.Data): LoanDetails {
        // Throws IllegalArgumentException when loansView or loanDetails is missing, so every field
        // below reads from a non-null details block.
        val details = requireNotNull(result.loansView?.loanDetails) { "GetLoansDetails without loanDetails" }
        // A null revolve counts as a plain loan.
        val isCreditLine = details.revolve == true
        // A missing loanKey throws. For a credit line, endDate prefers limitMaturityDate and falls
        // back to matureDate. isClosed holds only for a plain loan whose outstanding amount has
        // signum 0: 0.00 closes it, and null leaves it open. availableAmount falls back from
        // availablePrincipal to loanAccountAvailableAmount, and purposes are joined with ", ",
        // with an empty join giving null.
        return LoanDetails(
            loanId = requireNotNull(details.loanKey) { "GetLoansDetails without loanKey" },
            ccy = details.ccy.orEmpty(),
            name = details.loanName,
            nickname = null,
            productName = details.productDescription,
            accountNumber = details.linkAccount,
            contractNumber = details.loanNo,
            contractUrl = details.contractUrl?.resolveRelativeUrl(baseUrl).orEmpty(),
            borrowers = null,
            startDate = details.startDate,
            endDate = if (isCreditLine) details.limitMaturityDate ?: details.matureDate else details.matureDate,
            disbursementDate = details.startDate,
            nextPaymentDate = details.nextPayDate,
            nextPaymentAmount = details.nextTotalPayment,
            interestRate = details.interestRate,
            effectiveRate = details.irr,
            penaltyRate = null,
            loanAmount = details.loanAmount,
            outstandingAmount = details.outstandingAmount,
            overdueAmount = null,
            balance = details.principalAmount,
            availableAmount = details.availablePrincipal ?: details.loanAccountAvailableAmount,
            minAmount = details.issuanceMinAmount,
            approvedLimit = details.loanAmount,
            disbursedLimit = details.principalAmount,
            purpose = details.purposes?.mapNotNull { it?.purpose }?.joinToString(", ")?.ifEmpty { null },
            insured = null,
            hasNotice = null,
            isActive = !isCreditLine,
            isClosed = details.outstandingAmount?.signum() == 0 && !isCreditLine,
            isRepayable = details.canPay,
            isPaymentDue = details.companyPaymentAllowed,
            isCurrentPayment = details.isCurrentPayment,
            isEarlyRepaymentAllowed = isCreditLine,
            isCreditLineActive = details.issuanceFlag,
            isCreditLineAvailable = details.issuancePermission == true && details.isIssuanceButtonHidden != true,
        )
    }

    /**
     * No result yet means the operation is still running: EmptyLoanResponse, which the pollers
     * retry on. Otherwise the result is one of the three answer types the query asks for.
     */
    fun mapActivationResult(result: Optional<GetLoanOperationResultQuery.GetLoanOperationResult>): LoanResponse {
        // An empty Optional returns the EMPTY singleton before any type check is made.
        val operation = result.getOrNull() ?: return LoanResponse.EmptyLoanResponse.EMPTY
        // The answer types are tried in order (decision, then check, then register), and the first
        // one present returns.
        operation.asGetLoanDecisionOutputType?.let { decision ->
            return LoanResponse.GetLimitLoanDecision(
                decisionNo = decision.decisionNo,
                decisionScheme = decision.decisionScheme,
                flag = decision.flag,
                text = decision.text,
                title = decision.title,
                requestIdentifier = decision.requestIdentifier,
                operationResult = operationResultMapper.mapAccountResult(
                    requireNotNull(decision.operationResult) { "GetLoanDecisionOutput without operationResult" }.fragments.operationQueryResult
                ),
                status = mapDecisionStatus(decision.loanDecisionStatus),
            )
        }
        // Reached only when the result is not a decision answer. Every decision field comes from
        // the server here, unlike mapSummaryResult.
        operation.asCheckLoanInfoResultType?.let { check ->
            return LoanResponse.CheckLimitLoanDecision(
                ccy = check.ccy,
                flag = check.flag,
                id = check.id,
                maxLoanAmount = check.maxLoanAmount,
                minLoanAmount = check.minLoanAmount,
                text = check.text,
                title = check.title,
                checkDetails = check.checkDetails?.filterNotNull()?.map {
                    // Null check-detail entries are dropped. Each remaining entry copies its
                    // currency, label, type and value from the loanInfoCheckDetails fragment.
                    val detail = it.fragments.loanInfoCheckDetails
                    LoanResponse.CheckLimitLoanDecision.CheckDetails(detail.currency, detail.label, detail.type, detail.value)
                },
                requestIdentifier = check.requestIdentifier,
                operationResult = operationResultMapper.mapAccountResult(
                    requireNotNull(check.operationResult) { "CheckLoanInfoResult without operationResult" }.fragments.operationQueryResult
                ),
                status = mapFailureReason(check.loanInfoStatus),
            )
        }
        // Any type other than the three known ones throws, and the message names the __typename.
        val register = requireNotNull(operation.asRegisterLoanResultType) { "GetLoanOperationResult of unknown type ${operation.__typename}" }
        // The register answer carries a mutation result, so it goes through mapResult, while the
        // two query-typed answers above use mapAccountResult.
        return LoanResponse.RegisterLoan(
            loanKey = register.loanKey,
            requestIdentifier = register.requestIdentifier,
            operationResult = operationResultMapper.mapResult(
                requireNotNull(register.operationResult) { "RegisterLoanResult without operationResult" }.fragments.operationMutationResult
            ),
        )
    }

    /**
     * An exhaustive when with no else branch, so every LoanPaymentType must have a matching
     * PaymentType, or compilation fails.
     */
    private fun mapPaymentType(type: LoanPaymentType): PaymentType =
        when (type) {
            LoanPaymentType.PRINCIPAL -> PaymentType.PRINCIPAL
            LoanPaymentType.INTEREST -> PaymentType.INTEREST
            LoanPaymentType.FEE -> PaymentType.FEE
            LoanPaymentType.OVERDUE -> PaymentType.OVERDUE
            LoanPaymentType.FULL -> PaymentType.FULL
            LoanPaymentType.NEW_PMT -> PaymentType.NEW_PMT
            LoanPaymentType.SAME_PMT -> PaymentType.SAME_PMT
            LoanPaymentType.NO_RECALC -> PaymentType.NO_RECALC
        }

    /**
     * Every field, including a null one, is set with Input.optional and so sent explicitly. The
     * payment type is converted through mapPaymentType first.
     */
    fun mapLoanPaymentRequest(request: LoanPaymentRequest): LoanPaymentInput =
        LoanPaymentInput(
            loanKey = Input.optional(request.loanKey),
            acctKey = Input.optional(request.accountKey),
            ccy = Input.optional(request.ccy),
            amount = Input.optional(request.amount),
            paymentType = Input.optional(mapPaymentType(request.loanPaymentType)),
        )

    /**
     * The chosen branch goes as the location text; the code place found under it
     * (SubmitLoanApplicationUseCase) as the location.
     */
    fun mapLoanApplicationRequest(request: LoanApplicationRequest): LoanApplicationInput =
        LoanApplicationInput(
            currency = Input.optional(request.currency),
            amount = Input.optional(request.amount),
            comment = Input.fromNullable(request.comment),
            location = Input.fromNullable(request.branchCode?.pointDesc),
            locationText = Input.fromNullable(request.branch?.pointDesc),
        )

    /**
     * The pre-contract answer carries the file route and id only, no operation result of its own.
     */
    fun mapEvvaVia(result: LoanEvvaViaResult?): EvvaViaFile =
        EvvaViaFile(
            operationResult = OperationResult(),
            fileUrl = result?.route?.resolveRelativeUrl(baseUrl),
            fileId = result?.fileId,
        )

    /**
     * loanKey is left null, and the request identifier comes from the caller rather than from the
     * mutation. A null result, or a missing operationResult, throws.
     */
    fun mapCheckResultWithId(result: RegisterLoanMutation.RegisterLoan?, requestIdentifier: String): LoanResponse.RegisterLoan =
        LoanResponse.RegisterLoan(
            loanKey = null,
            requestIdentifier = requestIdentifier,
            operationResult = operationResultMapper.mapResult(
                requireNotNull(result?.operationResult()) { "RegisterLoan without operationResult" }.fragments().operationMutationResult()
            ),
        )

    /**
     * A null result gives a GarreZoDetails with every field null. Icon and illustration are
     * resolved to full URLs only when present.
     */
    fun mapLoanRecord(result: GetLoanRequestProductDetailsQuery.LoanProductDetails?): GarreZoDetails =
        GarreZoDetails(
            title = result?.title(),
            description = result?.description(),
            maxAmount = result?.maxAmount(),
            minAmount = result?.minAmount(),
            term = result?.term(),
            interestRate = result?.interestRate(),
            effectiveRate = result?.effectiveRate(),
            ccy = result?.ccy(),
            fee = result?.fee(),
            icon = result?.icon()?.resolveRelativeUrl(baseUrl),
            illustration = result?.illustration()?.resolveRelativeUrl(baseUrl),
        )
}
