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

import r40.w_2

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
 * Loan operations, each returning a w_2 of the query or mutation result type. Several method names
 * do not match the query they return, so check the result type before relying on a name.
 */
interface LoanApi {
    /**
     * Returns activation details for the chosen offer and response.
     */
    fun acceptOffer(offerNo: Long, responseId: Long): w_2<GetGarreZoActivationDetailsQuery.SelveViaDetails>

    fun calculateLoanOffer(
        input: BusinessLoanInput,
    ): w_2<CreateBusinessLoanApplicationMutation.Result2>

    /**
     * Wrapped in Optional, so callers must handle an absent result.
     */
    fun calculateMonthlyPayment(
        loanAmount: BigDecimal,
        interestRate: BigDecimal,
        paymentCount: Int,
    ): w_2<Optional<BigDecimal>>

    fun calculateRepayment(
        loanKey: Long,
        amount: BigDecimal,
    ): w_2<BigDecimal>

    /**
     * Requires an ScaOperation, as do the other confirming mutations here.
     */
    fun cancelApplication(
        scaOperation: ScaOperation,
        appKey: Long,
    ): w_2<RegisterBusinessLoanMutation.RegisterBusinessLoan>

    /**
     * A decision is identified by decisionNo together with decisionScheme, here as a BigDecimal,
     * while registerDecision takes decisionNo as a Long.
     */
    fun cancelLoanDecision(
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
    ): w_2<OperationMutationResult>

    /**
     * appKey is a BigDecimal here but a Long in cancelApplication and getApplicationDetails.
     */
    fun confirmApplication(
        scaOperation: ScaOperation,
        appKey: BigDecimal,
        requestIdentifier: String,
    ): w_2<RegisterLoanMutation.RegisterLoan>

    fun confirmLoanPayment(
        scaOperation: ScaOperation,
        loanPaymentInput: LoanPaymentInput,
    ): w_2<OperationMutationResult>

    fun createPaymentOrder(
        info: CheckLoanInfoRequest,
        decisionNo: BigDecimal,
        decisionScheme: String,
        requestIdentifier: String,
    ): w_2<CheckLimitLoanDecisionQuery.CheckLimitLoanDecision>

    fun getApplicationDetails(appKey: Long): w_2<GenerateFastLoanEvvaViaQuery.GenerateFastLoanEvvaVia>

    /**
     * Optional result, so a status may be absent.
     */
    fun getApplicationStatus(appKey: Long): w_2<Optional<GetLoanCrifStatusQuery.GetLoanCrifStatus>>

    /**
     * parentId is nullable, so the call is allowed without a parent.
     */
    fun getChildLoans(parentId: Long?): w_2<List<GetLoanPointRoutesQuery.LndPointRoute>>

    fun getDecision(decisionNo: BigDecimal, decisionScheme: String): w_2<GenerateLoanEvvaViaQuery.GenerateLoanEvvaVia>

    fun getLoanAmount(loanKey: Long): w_2<Optional<BigDecimal>>

    /**
     * id is nullable.
     */
    fun getLoanApplication(id: Long?): w_2<GetLimitInfoQuery.GetLimitInfoWithPermissions>

    fun getLoanCatalog(): w_2<GetBankerInfoQuery.BankerInfo>

    fun getLoanCategories(): w_2<List<GetLoanCurrenciesQuery.LndCurrency>>

    fun getLoanConfig(): w_2<LoanBannerOffersQuery.LoanBannerOffers>

    fun getLoanDetails(loanKey: Long): w_2<GetLoanScheduleTotalsQuery.Result2>

    /**
     * scaOperation and fileId are nullable here, unlike the other signed calls.
     */
    fun getLoanDocument(loanKey: Long, fileId: Long?, ccy: String, loanAmount: BigDecimal, scaOperation: ScaOperation?): w_2<LoanSignMutation.Result2>

    fun getLoanHistory(): w_2<List<GetLoanOffersQuery.LoanOffer>>

    fun getLoanInfo(loanKey: Long): w_2<GenerateEvvaViaQuery.GenerateEvvaVia>

    /**
     * Polled by requestIdentifier with an operation type. The result is Optional and may be absent
     * until ready.
     */
    fun getLoanOperationStatus(
        requestIdentifier: String,
        loanOperationType: LoanDecisionOperation,
    ): w_2<Optional<GetLoanOperationResultQuery.GetLoanOperationResult>>

    /**
     * skip and take give offset paging over the schedule.
     */
    fun getLoanPage(loanKey: Long, skip: Int, take: Int): w_2<GetLoanPaymentScheduleQuery.Result2>

    fun getLoanProductInfo(loanType: String): w_2<GetGarreZoInfoQuery.LoanInfo>

    fun getLoanProducts(): w_2<GetLoansListQuery.Data>

    fun getLoanRates(): w_2<GarreZoConsentQuery.LoanConsents>

    fun getLoanRules(loanType: String): w_2<GetLoanRequestProductDetailsQuery.LoanProductDetails>

    fun getLoanSchedule(loanKey: Long): w_2<GetLoansDetailsQuery.Data>

    fun getLoanSettings(): w_2<GetLoanInfoQuery.GetLoanInfo>

    fun getLoanStatus(loanKey: Long): w_2<GetLoanOfferDetailsQuery.LoanOfferDetails>

    fun getLoanSummary(loanKey: Long): w_2<OperationQueryResult>

    fun getLoanTerms(): w_2<LoanTermsQuery.LoanTerms>

    /**
     * skip and take page the history by offset, as in getLoanPage.
     */
    fun getLoanTransactions(
        loanKey: Long,
        skip: Int,
        take: Int,
    ): w_2<LoanPaymentHistoryQuery.Result2>

    fun getLoanTypeInfo(loanType: String): w_2<GetGarreZoFinancialInfoRangesQuery.GetLoanRequestProductDetails>

    fun getOffer(offerNo: Long, requestIdentifier: String): w_2<GetLimitLoanDecisionQuery.GetLimitLoanDecision>

    fun issueLoan(
        scaOperation: ScaOperation,
        loanIssuance: LoanIssuance,
    ): w_2<OperationMutationResult>

    fun makeLoanPayment(
        scaOperation: ScaOperation,
        loanPaymentInput: LoanPaymentInput,
    ): w_2<PrepayLoanMutation.Result2>

    /**
     * isPrepayment is nullable, so the choice can be left unset.
     */
    fun prepayLoan(
        loanKey: Long,
        ccy: String,
        amount: BigDecimal,
        isPrepayment: Boolean?,
    ): w_2<CalculateLoanRepaymentQuery.CalculateLoanRepayment>

    fun registerDecision(
        info: CheckLoanInfoRequest,
        decisionNo: Long,
        decisionScheme: String,
    ): w_2<CalculateSelveViaQuery.CalculateSelveVia>

    fun submitLoanApplication(
        loanApplicationInput: LoanApplicationInput,
    ): w_2<OperationMutationResult>

    /**
     * ccy and loanAmount travel alongside decisionNo and decisionScheme. fileId may be null.
     */
    fun updateLoanAccount(
        scaOperation: ScaOperation,
        accountKey: Long,
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
        ccy: String,
        loanAmount: BigDecimal,
        fileId: Long?,
    ): w_2<ProcessLoanMutation.ProcessLoan>
}
