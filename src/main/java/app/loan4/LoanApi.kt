/*
 * Declares the loan operations as one RxJava interface. Each method returns a Single that delivers
 * one result or an error. Results are the generated query and mutation types from the loan2 and
 * loan5 packages, or the shared operation result types. Seven methods also take a ScaOperation
 * alongside their business input. Some results are wrapped in Optional and others are declared
 * nullable, so callers must check each signature for how an absent value arrives.
 */
package app.loan4

import signing.ScaOperation

import app.fragment3.OperationMutationResult
import app.fragment3.OperationQueryResult

import java.math.BigDecimal

import app.loan2.CalculateSelveViaQuery
import app.loan2.CalculateLoanRepaymentQuery
import app.loan2.CheckLimitLoanDecisionQuery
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
import app.loan2.LoanTermsQuery
import app.loan2.PrepayLoanMutation
import app.loan2.ProcessLoanMutation
import app.loan2.RegisterLoanMutation

import io.reactivex.Single

import app.banking.input.CheckLoanInfoRequest
import app.banking.input.LoanApplicationInput
import app.banking.input.LoanDecisionOperation
import app.banking.input.LoanPaymentInput

import app.loan5.CreateBusinessLoanApplicationMutation
import app.loan5.GarreZoConsentQuery
import app.loan5.GenerateFastLoanEvvaViaQuery
import app.loan5.GenerateLoanEvvaViaQuery
import app.loan5.GenerateEvvaViaQuery
import app.loan5.GetGarreZoActivationDetailsQuery
import app.loan5.GetGarreZoFinancialInfoRangesQuery
import app.loan5.GetGarreZoInfoQuery
import app.loan5.GetLoanCrifStatusQuery
import app.loan5.GetLoanOfferDetailsQuery
import app.loan5.GetLoanRequestProductDetailsQuery
import app.loan5.LoanBannerOffersQuery
import app.loan5.GetLoanOffersQuery
import app.loan5.LoanSignMutation
import app.loan5.RegisterBusinessLoanMutation

import app.loan6.BusinessLoanInput

import app.loan7.LoanIssuance

import ge.bog.shared.data.model.Optional

/**
 * Loan operations, each returning a Single of the query or mutation result type. Several method names
 * do not match the query they return, so check the result type before relying on a name.
 */
interface LoanApi {
    /**
     * Takes an offer number and a response id, and returns the activation details type from the
     * GarreZo query set.
     */
    fun acceptOffer(offerNo: Long, responseId: Long): Single<GetGarreZoActivationDetailsQuery.SelveViaDetails>

    fun calculateLoanOffer(
        input: BusinessLoanInput,
    ): Single<CreateBusinessLoanApplicationMutation.Result?>

    /**
     * The amount and rate come in as BigDecimal and the payment count as Int. An absent payment
     * comes back as an empty Optional rather than as an error.
     */
    fun calculateMonthlyPayment(
        loanAmount: BigDecimal,
        interestRate: BigDecimal,
        paymentCount: Int,
    ): Single<Optional<BigDecimal>>

    fun calculateRepayment(
        loanKey: Long,
        amount: BigDecimal,
    ): Single<BigDecimal>

    /**
     * The appKey here is a Long, while confirmApplication takes it as a BigDecimal, so a key read
     * from one call may need converting before it is passed to the other.
     */
    fun cancelApplication(
        scaOperation: ScaOperation,
        appKey: Long,
    ): Single<RegisterBusinessLoanMutation.RegisterBusinessLoan?>

    /**
     * A decision is identified by the decisionNo and decisionScheme pair, which is also used by
     * createPaymentOrder, getDecision and updateLoanAccount. registerDecision is the exception and
     * takes decisionNo as a Long.
     */
    fun cancelLoanDecision(
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
    ): Single<OperationMutationResult>

    fun confirmApplication(
        scaOperation: ScaOperation,
        appKey: BigDecimal,
        requestIdentifier: String,
    ): Single<RegisterLoanMutation.RegisterLoan?>

    fun confirmLoanPayment(
        scaOperation: ScaOperation,
        loanPaymentInput: LoanPaymentInput,
    ): Single<OperationMutationResult>

    fun createPaymentOrder(
        info: CheckLoanInfoRequest,
        decisionNo: BigDecimal,
        decisionScheme: String,
        requestIdentifier: String,
    ): Single<CheckLimitLoanDecisionQuery.CheckLimitLoanDecision>

    fun getApplicationDetails(appKey: Long): Single<GenerateFastLoanEvvaViaQuery.GenerateFastLoanEvvaVia?>

    fun getApplicationStatus(appKey: Long): Single<Optional<GetLoanCrifStatusQuery.GetLoanCrifStatus>>

    /**
     * parentId is nullable, so the request can be made without a parent id.
     */
    fun getChildLoans(parentId: Long?): Single<List<GetLoanPointRoutesQuery.LndPointRoute>>

    fun getDecision(decisionNo: BigDecimal, decisionScheme: String): Single<GenerateLoanEvvaViaQuery.GenerateLoanEvvaVia?>

    fun getLoanAmount(loanKey: Long): Single<Optional<BigDecimal>>

    /**
     * The id is nullable, as is parentId in getChildLoans.
     */
    fun getLoanApplication(id: Long?): Single<GetLimitInfoQuery.GetLimitInfoWithPermissions>

    fun getLoanCatalog(): Single<GetBankerInfoQuery.BankerInfo>

    fun getLoanCategories(): Single<List<GetLoanCurrenciesQuery.LndCurrency>>

    fun getLoanConfig(): Single<LoanBannerOffersQuery.LoanBannerOffers?>

    fun getLoanDetails(loanKey: Long): Single<GetLoanScheduleTotalsQuery.Result>

    /**
     * Although it is named as a getter, this method needs a ScaOperation and returns the
     * LoanSignMutation result. fileId may be null.
     */
    fun getLoanDocument(loanKey: Long, fileId: Long?, ccy: String, loanAmount: BigDecimal, scaOperation: ScaOperation): Single<LoanSignMutation.Result?>

    fun getLoanHistory(): Single<List<GetLoanOffersQuery.LoanOffer>>

    fun getLoanInfo(loanKey: Long): Single<GenerateEvvaViaQuery.GenerateEvvaVia>

    /**
     * The status is looked up by the request identifier together with the kind of operation. A
     * missing result arrives as an empty Optional.
     */
    fun getLoanOperationStatus(
        requestIdentifier: String,
        loanOperationType: LoanDecisionOperation,
    ): Single<Optional<GetLoanOperationResultQuery.GetLoanOperationResult>>

    /**
     * Reads one window of entries selected by the skip and take pair of Ints, the same pair used
     * by getLoanTransactions.
     */
    fun getLoanPage(loanKey: Long, skip: Int, take: Int): Single<GetLoanPaymentScheduleQuery.Result>

    fun getLoanProductInfo(loanType: String): Single<GetGarreZoInfoQuery.LoanInfo>

    fun getLoanProducts(): Single<GetLoansListQuery.Data>

    fun getLoanRates(): Single<GarreZoConsentQuery.LoanConsents>

    fun getLoanRules(loanType: String): Single<GetLoanRequestProductDetailsQuery.LoanProductDetails?>

    fun getLoanSchedule(loanKey: Long): Single<GetLoansDetailsQuery.Data>

    fun getLoanSettings(): Single<GetLoanInfoQuery.GetLoanInfo>

    fun getLoanStatus(loanKey: Long): Single<GetLoanOfferDetailsQuery.LoanOfferDetails>

    fun getLoanSummary(loanKey: Long): Single<OperationQueryResult>

    fun getLoanTerms(): Single<LoanTermsQuery.GetLoanTerms>

    fun getLoanTransactions(
        loanKey: Long,
        skip: Int,
        take: Int,
    ): Single<LoanPaymentHistoryQuery.Result2>

    fun getLoanTypeInfo(loanType: String): Single<GetGarreZoFinancialInfoRangesQuery.GetLoanRequestProductDetails>

    fun getOffer(offerNo: Long, requestIdentifier: String): Single<GetLimitLoanDecisionQuery.GetLimitLoanDecision>

    fun issueLoan(
        scaOperation: ScaOperation,
        loanIssuance: LoanIssuance,
    ): Single<OperationMutationResult>

    fun makeLoanPayment(
        scaOperation: ScaOperation,
        loanPaymentInput: LoanPaymentInput,
    ): Single<PrepayLoanMutation.Result>

    /**
     * amount and isPrepayment are both nullable. The result is the CalculateLoanRepayment query
     * type, not a mutation.
     */
    fun prepayLoan(
        loanKey: Long,
        ccy: String,
        amount: BigDecimal?,
        isPrepayment: Boolean?,
    ): Single<CalculateLoanRepaymentQuery.CalculateLoanRepayment?>

    /**
     * Unlike the other decision methods, this one takes decisionNo as a Long.
     */
    fun registerDecision(
        info: CheckLoanInfoRequest,
        decisionNo: Long,
        decisionScheme: String,
    ): Single<CalculateSelveViaQuery.CalculateSelveVia>

    fun submitLoanApplication(
        loanApplicationInput: LoanApplicationInput,
    ): Single<OperationMutationResult>

    /**
     * Combines a ScaOperation, the target account, and the decision pair plus id with optional
     * currency, amount and file id. It returns the ProcessLoan mutation result.
     */
    fun updateLoanAccount(
        scaOperation: ScaOperation,
        accountKey: Long,
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
        ccy: String?,
        loanAmount: BigDecimal?,
        fileId: Long?,
    ): Single<ProcessLoanMutation.ProcessLoan>
}
