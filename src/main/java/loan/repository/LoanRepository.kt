/*
 * Declares the loan data operations: products and catalog, applications and decisions, offers,
 * schedules, repayments, payments, disbursal and closing. As an interface it holds no state. Loans
 * are addressed by a Long key, while decision numbers appear as BigDecimal in most calls and as
 * Long in one. Calls that need a ScaOperation take it as an argument alongside their request data.
 */
package loan.repository

import app.loan7.CheckLoanInfo
import app.loan7.CheckLoanInfoInput
import app.loan7.GarreZoActivationDetails
import app.loan7.GarreZoApplicationRequest
import app.loan7.GarreZoApplicationResult
import app.loan7.GarreZoConsent
import app.loan7.GarreZoDetails
import app.loan7.GarreZoPayment
import app.loan7.GarreZoStatusResult
import app.loan7.RenleRio
import app.loan7.FinancialInfoRanges
import app.loan7.GenerateEvvaVia
import app.loan7.LimitInfo
import app.loan7.Loan
import app.loan7.SelveViaCalculationResult
import app.loan7.LoanApplicationRequest
import app.loan7.LoanBankerInfo
import app.loan7.LoanCurrency
import app.loan7.LoanDetails
import app.loan7.LoanDecisionStep
import app.loan7.LoanInfo
import app.loan7.GarreZoInfo
import app.loan7.LoanIssuance
import app.loan7.LoanOffer
import app.loan7.LoanOfferDetails
import app.loan7.LoanPaymentItem
import app.loan7.LoanPaymentRequest
import app.loan7.LoanPlace
import app.loan7.LoanPrepaymentAllowedLimit
import app.loan7.LoanPrepaymentResult
import app.loan7.LoanRepaymentDetails
import app.loan7.LoanResponse
import app.loan7.LoanScheduleTotals
import app.loan7.LoanTerms
import app.loan7.ProcessLoanResult
import app.model.operation.OperationResult
import app.model.operation.EvvaViaFile
import java.math.BigDecimal
import io.reactivex.Single
import signing.ScaOperation

/**
 * Loan operations; every call returns its result wrapped in Single rather than a plain value.
 */
interface LoanRepository {

    fun getLoanProducts(): Single<List<LoanOffer>>

    /**
     * Takes the decision number as BigDecimal plus a request identifier; the same scheme and
     * number pair recurs in getDecision, cancelApplication and createLoanApplication.
     */
    fun createApplication(
        info: CheckLoanInfoInput,
        decisionNo: BigDecimal,
        decisionScheme: String,
        requestIdentifier: String,
    ): Single<LoanResponse.CheckLimitLoanDecision>

    /**
     * Unlike createApplication, this takes the decision number as a Long, so callers holding a
     * BigDecimal must convert it.
     */
    fun getApplicationStatus(
        info: CheckLoanInfo,
        decisionNo: Long,
        decisionScheme: String,
    ): Single<SelveViaCalculationResult>

    fun getLoanOptions(): Single<GarreZoConsent>

    fun getDecision(decisionNo: BigDecimal, decisionScheme: String): Single<EvvaViaFile>

    fun calculateCharges(loanKey: Long, amount: BigDecimal): Single<BigDecimal>

    fun getLoans(): Single<List<Loan>>

    fun getLoanSummary(loanKey: Long): Single<LoanOfferDetails>

    fun getLoanOffer(request: GarreZoApplicationRequest): Single<GarreZoApplicationResult>

    /**
     * Keyed by offer number with a request identifier; respondToOffer below takes the same offer
     * number with a response id.
     */
    fun acceptLoanOffer(
        offerNo: Long,
        requestIdentifier: String,
    ): Single<LoanResponse.GetLimitLoanDecision>

    fun respondToOffer(offerNo: Long, responseId: Long): Single<GarreZoActivationDetails>

    /**
     * Takes appKey as BigDecimal, while getApplicationResult and getApplicationOffer take appKey
     * as Long.
     */
    fun confirmApplication(
        scaOperation: ScaOperation,
        appKey: BigDecimal,
        requestIdentifier: String,
    ): Single<LoanResponse.RegisterLoan>

    fun cancelApplication(
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
    ): Single<OperationResult>

    fun getLoanDetails(
        loanKey: Long,
    ): Single<LoanScheduleTotals>

    fun getLoanConditions(): Single<LoanInfo>

    fun getLoanEligibility(loanType: String): Single<GarreZoDetails>

    fun getLoanSchedule(loanLey: Long): Single<LoanDetails>

    fun getLoanRepaymentSchedule(loanKey: Long): Single<LoanPrepaymentAllowedLimit>

    /**
     * amount and isPrePayment may be null; only loanKey and ccy are required.
     */
    fun repayLoan(
        loanKey: Long,
        ccy: String,
        amount: BigDecimal?,
        isPrePayment: Boolean?,
    ): Single<LoanRepaymentDetails>

    fun getLoanStatus(loanLey: Long): Single<GenerateEvvaVia>

    /**
     * Needs a ScaOperation together with the decision pair and the application id; ccy, loanAmount
     * and fileId may be null.
     */
    fun createLoanApplication(
        scaOperation: ScaOperation,
        accountKey: Long,
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
        ccy: String?,
        loanAmount: BigDecimal?,
        fileId: Long?,
    ): Single<ProcessLoanResult>

    fun getLoanApplication(id: Long?): Single<LimitInfo>

    fun getLoanCatalog(): Single<RenleRio>

    fun getLoanType(loanType: String): Single<FinancialInfoRanges>

    /**
     * Takes only amount, rate and payment count, with no loan or application key.
     */
    fun calculateLoanSchedule(
        loanAmount: BigDecimal,
        interestRate: BigDecimal,
        paymentCount: Int,
    ): Single<GarreZoPayment>

    fun getActiveLoans(): Single<List<LoanCurrency>>

    fun getApplicationDetails(loanKey: Long): Single<GarreZoStatusResult>

    fun getPayoutOptions(): Single<LoanTerms>

    fun getApplicationResult(appKey: Long): Single<EvvaViaFile>

    fun getApplicationOffer(scaOperation: ScaOperation, appKey: Long): Single<GarreZoApplicationResult>

    /**
     * skip and take page the results; getLoanPaymentsHistory has the same signature and return
     * type.
     */
    fun getLoanPaymentsPage(loanKey: Long, skip: Int, take: Int): Single<List<LoanPaymentItem>>

    fun createLoanRequest(request: LoanApplicationRequest): Single<OperationResult>

    /**
     * Unlike every other call with a ScaOperation, this one takes it last, and loanAmount is not
     * nullable here, unlike in createLoanApplication.
     */
    fun disburseLoan(
        loanKey: Long,
        fileId: Long?,
        ccy: String,
        loanAmount: BigDecimal,
        scaOperation: ScaOperation,
    ): Single<OperationResult>

    fun closeLoan(loanKey: Long): Single<OperationResult>

    /**
     * executeLoanPayment and initiateLoanPayment take the same arguments but return different
     * types: LoanPrepaymentResult versus OperationResult.
     */
    fun executeLoanPayment(scaOperation: ScaOperation, loanPaymentRequest: LoanPaymentRequest): Single<LoanPrepaymentResult>

    fun initiateLoanPayment(scaOperation: ScaOperation, loanPaymentRequest: LoanPaymentRequest): Single<OperationResult>

    fun issueLoan(scaOperation: ScaOperation, loanIssuance: LoanIssuance): Single<OperationResult>

    /**
     * parentId may be null, as may id in getLoanApplication.
     */
    fun getChildDocuments(parentId: Long?): Single<List<LoanPlace>>

    fun getLoanRequirements(loanType: String): Single<GarreZoInfo>

    fun getAgreementTerms(): Single<LoanBankerInfo>

    fun getLoanPaymentsHistory(loanKey: Long, skip: Int, take: Int): Single<List<LoanPaymentItem>>

    /**
     * Returns the base LoanResponse, while createApplication, acceptLoanOffer and
     * confirmApplication return nested LoanResponse types.
     */
    fun submitLoanOperation(requestIdentifier: String, loanOperation: LoanDecisionStep): Single<LoanResponse>
}
