package loan.repository

import app.loan7.CheckLoanInfo
import app.loan7.CheckLoanInfoInput
import app.loan7.GarreZoActivationDetails
import app.loan7.GarreZoApplicationRequest
import app.loan7.GarreZoApplicationResult
import app.loan7.GarreZoConsent
import app.loan7.GarreZoPayment
import app.loan7.GarreZoStatusResult
import app.loan7.RenleRio
import app.loan7.FinancialInfoRanges
import app.loan7.GenerateEvvaViaResult
import app.loan7.LimitInfo
import app.loan7.Loan
import app.loan7.SelveViaCalculationResult
import app.loan7.LoanApplicationRequest
import app.loan7.LoanBankerInfo
import app.loan7.LoanCurrency
import app.loan7.LoanDecisionStep
import app.loan7.LoanInfo
import app.loan7.LoanInfo2
import app.loan7.LoanIssuance
import app.loan7.LoanOffer
import app.loan7.LoanOfferDetails
import app.loan7.LoanPaymentItem
import app.loan7.LoanPaymentRequest
import app.loan7.LoanPlace
import app.loan7.LoanPrepaymentAllowedLimit
import app.loan7.LoanPrepaymentResult
import app.loan7.LoanRepaymentDetails
import loanmodel.LoanRequirements
import app.loan7.LoanResponse
import app.loan7.LoanScheduleTotals
import app.loan7.LoanTerms
import loanmodel.LoanTypeDetails
import app.loan7.ProcessLoanResult
import app.model.operation.OperationResult
import app.model.operation.EvvaViaFile
import java.math.BigDecimal
import r40.w_2
import signing.ScaOperation

/**
 * Loan operations; every call returns its result wrapped in w_2 rather than a plain value.
 */
interface LoanRepository {

    fun getLoanProducts(): w_2<List<LoanOffer>>

    /**
     * The request identifier travels with the decision number and scheme, so a retried call can
     * carry the same identifier.
     */
    fun createApplication(
        info: CheckLoanInfoInput,
        decisionNo: BigDecimal,
        decisionScheme: String,
        requestIdentifier: String,
    ): w_2<LoanResponse.CheckLimitLoanDecision>

    /**
     * Here decisionNo is a Long, while createApplication, getDecision and cancelApplication take
     * it as a BigDecimal; callers convert between the two.
     */
    fun getApplicationStatus(
        info: CheckLoanInfo,
        decisionNo: Long,
        decisionScheme: String,
    ): w_2<SelveViaCalculationResult>

    fun getLoanOptions(): w_2<GarreZoConsent>

    fun getDecision(decisionNo: BigDecimal, decisionScheme: String): w_2<EvvaViaFile>

    fun calculateCharges(loanKey: Long, amount: BigDecimal): w_2<BigDecimal>

    fun getLoans(): w_2<List<Loan>>

    fun getLoanSummary(loanKey: Long): w_2<LoanOfferDetails>

    fun getLoanOffer(request: GarreZoApplicationRequest): w_2<GarreZoApplicationResult>

    fun acceptLoanOffer(
        offerNo: Long,
        requestIdentifier: String,
    ): w_2<LoanResponse.GetLimitLoanDecision>

    fun respondToOffer(offerNo: Long, responseId: Long): w_2<GarreZoActivationDetails>

    /**
     * Confirming needs an ScaOperation, as do the other calls that move money or issue a loan.
     */
    fun confirmApplication(
        scaOperation: ScaOperation,
        appKey: BigDecimal,
        requestIdentifier: String,
    ): w_2<LoanResponse.RegisterLoan>

    fun cancelApplication(
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
    ): w_2<OperationResult>

    fun getLoanDetails(
        loanKey: Long,
    ): w_2<LoanScheduleTotals>

    fun getLoanConditions(): w_2<LoanInfo>

    fun getLoanKindInfo(loanType: String): w_2<FinancialInfoRanges>

    /**
     * The id may be null; the signature leaves that case to the implementation.
     */
    fun getLoanProfileInfo(id: Long?): w_2<LoanInfo2>

    fun getLoanRepaymentSchedule(loanKey: Long): w_2<LoanPrepaymentAllowedLimit>

    /**
     * isPrePayment is nullable, so a null value is a third case distinct from false.
     */
    fun repayLoan(
        loanKey: Long,
        ccy: String,
        amount: BigDecimal,
        isPrePayment: Boolean?,
    ): w_2<LoanRepaymentDetails>

    /**
     * The parameter is spelled loanLey; named arguments at call sites must use that spelling.
     */
    fun getLoanStatus(loanLey: Long): w_2<GenerateEvvaViaResult>

    /**
     * fileId is nullable, so the application can be created without an attached file.
     */
    fun createLoanApplication(
        scaOperation: ScaOperation,
        accountKey: Long,
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
        ccy: String,
        loanAmount: BigDecimal,
        fileId: Long?,
    ): w_2<ProcessLoanResult>

    fun getLoanApplication(appKey: Long): w_2<LimitInfo>

    fun getLoanCatalog(): w_2<RenleRio>

    fun getLoanType(loanType: String): w_2<LoanTypeDetails>

    /**
     * paymentCount is an Int count of payments, separate from the BigDecimal amount and rate.
     */
    fun calculateLoanSchedule(
        loanAmount: BigDecimal,
        interestRate: BigDecimal,
        paymentCount: Int,
    ): w_2<GarreZoPayment>

    fun getActiveLoans(): w_2<List<LoanCurrency>>

    fun getApplicationDetails(loanKey: Long): w_2<GarreZoStatusResult>

    fun getPayoutOptions(): w_2<LoanTerms>

    fun getApplicationResult(appKey: Long): w_2<EvvaViaFile>

    fun getApplicationOffer(scaOperation: ScaOperation, appKey: Long): w_2<GarreZoApplicationResult>

    /**
     * Paging is by offset: skip items are passed over and at most take are returned.
     */
    fun getLoanPaymentsPage(loanKey: Long, skip: Int, take: Int): w_2<List<LoanPaymentItem>>

    fun createLoanRequest(request: LoanApplicationRequest): w_2<OperationResult>

    /**
     * fileId is nullable here as in createLoanApplication.
     */
    fun disburseLoan(
        loanKey: Long,
        fileId: Long?,
        ccy: String,
        loanAmount: BigDecimal,
        scaOperation: ScaOperation,
    ): w_2<OperationResult>

    fun closeLoan(loanKey: Long): w_2<OperationResult>

    fun executeLoanPayment(scaOperation: ScaOperation, loanPaymentRequest: LoanPaymentRequest): w_2<LoanPrepaymentResult>

    fun initiateLoanPayment(scaOperation: ScaOperation, loanPaymentRequest: LoanPaymentRequest): w_2<OperationResult>

    fun issueLoan(scaOperation: ScaOperation, loanIssuance: LoanIssuance): w_2<OperationResult>

    /**
     * parentId may be null.
     */
    fun getChildDocuments(parentId: Long?): w_2<List<LoanPlace>>

    fun getLoanRequirements(loanType: String): w_2<LoanRequirements>

    fun getAgreementTerms(): w_2<LoanBankerInfo>

    fun getLoanPaymentsHistory(loanKey: Long, skip: Int, take: Int): w_2<List<LoanPaymentItem>>

    /**
     * Returns the LoanResponse base type rather than one of its nested subtypes.
     */
    fun submitLoanOperation(requestIdentifier: String, loanOperation: LoanDecisionStep): w_2<LoanResponse>
}
