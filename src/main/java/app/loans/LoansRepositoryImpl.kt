/*
 * Exposes loan operations as RxJava Singles by forwarding each call to a LoanApi instance and
 * converting what it emits with a LoanResultMapper. Most methods send their arguments to one
 * LoanApi call and pass the emitted value through one mapper function inside Single.map. Some
 * methods first convert a domain argument with the mapper, and several OperationResult methods
 * convert responses through the mapper's operationResultMapper. The class keeps no state beyond
 * its two injected collaborators and imposes no call order of its own.
 */
package app.loans

import app.loan.mapper.LoanResultMapper
import app.loan4.LoanApi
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
import app.loan7.LoanDecisionStep
import app.loan7.LoanDetails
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
import loan.repository.LoanRepository
import io.reactivex.Single
import signing.ScaOperation
import java.math.BigDecimal

/**
 * Neither collaborator's failures are caught here: an error from the remote Single skips the map
 * step, and an exception thrown by a mapper inside map reaches subscribers as onError.
 */
class LoansRepositoryImpl constructor(
    private val loansRemoteDataSource: LoanApi,
    private val loansMapper: LoanResultMapper,
) : LoanRepository {

    override fun repayLoan(
        loanKey: Long,
        ccy: String,
        amount: BigDecimal?,
        isPrePayment: Boolean?
    ): Single<LoanRepaymentDetails> {
        // amount and isPrePayment are nullable and forwarded as-is, so any default for a missing
        // amount or flag comes from prepayLoan, not from this method; mapSummary runs only if that
        // call emits a value.
        return loansRemoteDataSource.prepayLoan(
                loanKey,
                ccy,
                amount,
                isPrePayment
            )
            .map { result ->
                loansMapper.mapSummary(result)
            }
    }

    override fun calculateCharges(loanKey: Long, amount: BigDecimal): Single<BigDecimal> {
        // The only method that returns the remote Single without a map step, so subscribers get
        // the BigDecimal exactly as LoanApi emits it.
        return loansRemoteDataSource.calculateRepayment(loanKey, amount)
    }

    override fun getAgreementTerms(): Single<LoanBankerInfo> {
        return loansRemoteDataSource.getLoanCatalog().map { result ->
            loansMapper.mapConsentResult(result)
        }
    }

    override fun getActiveLoans(): Single<List<LoanCurrency>> {
        return loansRemoteDataSource.getLoanCategories().map {
            loansMapper.mapLoanCurrencies(it)
        }
    }

    override fun getLoanProducts(): Single<List<LoanOffer>> {
        return loansRemoteDataSource.getLoanHistory().map {
            loansMapper.mapOffers(it)
        }
    }

    override fun getLoanSummary(loanKey: Long): Single<LoanOfferDetails> {
        return loansRemoteDataSource.getLoanStatus(loanKey).map { result ->
            loansMapper.mapProductInfo(result)
        }
    }

    override fun getLoanRepaymentSchedule(loanKey: Long): Single<LoanPrepaymentAllowedLimit> {
        return loansRemoteDataSource.getLoanAmount(loanKey).map { result ->
            loansMapper.mapAllowedLimit(result)
        }
    }

    override fun getLoanConditions(): Single<LoanInfo> {
        return loansRemoteDataSource.getLoanSettings().map { result ->
            loansMapper.mapLoanDetails(result)
        }
    }

    override fun getLoans(): Single<List<Loan>> {
        return loansRemoteDataSource.getLoanProducts().map {
            loansMapper.mapReports(it)
        }
    }

    override fun getChildDocuments(parentId: Long?): Single<List<LoanPlace>> {
        // parentId is nullable and passed through unchecked, so a null value is sent to
        // getChildLoans rather than being rejected here.
        return loansRemoteDataSource.getChildLoans(parentId).map { result ->
            loansMapper.mapRates(result)
        }
    }

    override fun createLoanApplication(
        scaOperation: ScaOperation,
        accountKey: Long,
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long,
        ccy: String?,
        loanAmount: BigDecimal?,
        fileId: Long?
    ): Single<ProcessLoanResult> {

        // All eight arguments are passed by position in the order they are declared. Several share
        // a type (accountKey and id are both Long), so reordering either signature could still
        // compile yet swap values. Nullable ccy, loanAmount and fileId are not defaulted.
        return loansRemoteDataSource.updateLoanAccount(
            scaOperation,
            accountKey,
            decisionNo,
            decisionScheme,
            id,
            ccy,
            loanAmount,
            fileId
        )
            .map { result ->
                loansMapper.mapRepayment(result)
            }
    }

    override fun getLoanApplication(id: Long?): Single<LimitInfo> {
        return loansRemoteDataSource.getLoanApplication(
            id
        )
            .map { result ->
                loansMapper.mapLimitInfo(result)
            }
    }

    override fun calculateLoanSchedule(
        loanAmount: BigDecimal,
        interestRate: BigDecimal,
        paymentCount: Int
    ): Single<GarreZoPayment> {
        // No check on paymentCount or interestRate happens here; for example, a paymentCount of 0
        // still reaches calculateMonthlyPayment unchanged.
        return loansRemoteDataSource.calculateMonthlyPayment(
            loanAmount,
            interestRate,
            paymentCount
        )
            .map { result ->
                loansMapper.mapLoanPayment(result)
            }
    }

    override fun acceptLoanOffer(
        offerNo: Long,
        requestIdentifier: String
    ): Single<LoanResponse.GetLimitLoanDecision> {
        // requestIdentifier is sent only to the remote call; mapSignResult receives just the
        // response.
        return loansRemoteDataSource.getOffer(
            offerNo,
            requestIdentifier
        )
            .map { result ->
                loansMapper.mapSignResult(result)
            }
    }

    override fun getLoanRequirements(loanType: String): Single<GarreZoInfo> {
        return loansRemoteDataSource.getLoanProductInfo(loanType).map { result ->
            loansMapper.mapOfferInfo(result)
        }
    }

    override fun getApplicationResult(appKey: Long): Single<EvvaViaFile> {
        // Both this method and getDecision read result?.fragments?.loanEvvaViaResult and use
        // the same mapEvvaVia. A change to that fragment's shape affects both methods.
        return loansRemoteDataSource.getApplicationDetails(appKey).map { result ->
            loansMapper.mapEvvaVia(result?.fragments?.loanEvvaViaResult)
        }
    }

    override fun respondToOffer(offerNo: Long, responseId: Long): Single<GarreZoActivationDetails> {
        return loansRemoteDataSource.acceptOffer(offerNo, responseId).map { result ->
            loansMapper.mapActivationDetails(result)
        }
    }

    override fun getLoanStatus(loanKey: Long): Single<GenerateEvvaVia> {
        return loansRemoteDataSource.getLoanInfo(loanKey).map { result ->
            loansMapper.mapFileInfo(result)
        }
    }

    override fun getLoanType(loanType: String): Single<FinancialInfoRanges> {
        return loansRemoteDataSource.getLoanTypeInfo(loanType).map { result ->
            loansMapper.mapLimitDetails(result)
        }
    }

    override fun getLoanDetails(loanKey: Long): Single<LoanScheduleTotals> {
        return loansRemoteDataSource.getLoanDetails(loanKey).map { result ->
            loansMapper.mapUpdate(result)
        }
    }

    override fun getLoanOptions(): Single<GarreZoConsent> {
        return loansRemoteDataSource.getLoanRates().map { result ->
            loansMapper.mapConsent(result)
        }
    }

    override fun getPayoutOptions(): Single<LoanTerms> {
        return loansRemoteDataSource.getLoanTerms().map { result ->
            loansMapper.mapLimits(result)
        }
    }

    override fun closeLoan(loanKey: Long): Single<OperationResult> {
        // The other OperationResult methods convert with operationResultMapper.mapResult or with
        // mapDocument, but this one uses operationResultMapper.mapAccountResult on the
        // getLoanSummary response.
        return loansRemoteDataSource.getLoanSummary(loanKey).map { result ->
            loansMapper.operationResultMapper.mapAccountResult(result)
        }
    }

    override fun getLoanCatalog(): Single<RenleRio> {
        return loansRemoteDataSource.getLoanConfig().map { result ->
            loansMapper.mapLoanSummary(result)
        }
    }

    override fun issueLoan(
        scaOperation: ScaOperation,
        loanIssuance: LoanIssuance
    ): Single<OperationResult> {
        // scaOperation and loanIssuance go to the remote call unconverted; only the response is
        // mapped.
        return loansRemoteDataSource.issueLoan(
            scaOperation,
            loanIssuance
        ).map { result -> loansMapper.operationResultMapper.mapResult(result) }
    }

    override fun getLoanSchedule(loanLey: Long): Single<LoanDetails> {
        return loansRemoteDataSource.getLoanSchedule(loanLey).map {
            loansMapper.mapLoanInfo(it)
        }
    }

    override fun disburseLoan(
        loanKey: Long,
        fileId: Long?,
        ccy: String,
        loanAmount: BigDecimal,
        scaOperation: ScaOperation
    ): Single<OperationResult> {
        // Arguments are forwarded in the declared order. The OperationResult comes from
        // mapDocument on the main mapper, not from operationResultMapper.
        return loansRemoteDataSource.getLoanDocument(loanKey, fileId, ccy, loanAmount, scaOperation)
            .map { result ->
                loansMapper.mapDocument(result)
            }
    }

    override fun submitLoanOperation(
        requestIdentifier: String,
        loanOperation: LoanDecisionStep
    ): Single<LoanResponse> {
        // mapLoanDecisionStep runs eagerly when this method is called, before any Single exists.
        // An exception from it is therefore thrown to the caller directly instead of arriving as
        // onError. Only mapActivationResult runs inside the stream.
        return loansRemoteDataSource.getLoanOperationStatus(
            requestIdentifier,
            loansMapper.mapLoanDecisionStep(loanOperation)
        ).map {
            loansMapper.mapActivationResult(it)
        }
    }

    override fun initiateLoanPayment(
        scaOperation: ScaOperation,
        loanPaymentRequest: LoanPaymentRequest
    ): Single<OperationResult> {
        // Uses the same request conversion as executeLoanPayment, so both send an identically
        // mapped payment. They differ in the remote call and the response mapper: here
        // confirmLoanPayment and operationResultMapper.mapResult, there makeLoanPayment and
        // mapDisbursement.
        return loansRemoteDataSource.confirmLoanPayment(
            scaOperation,
            loansMapper.mapLoanPaymentRequest(loanPaymentRequest)
        ).map { result -> loansMapper.operationResultMapper.mapResult(result) }

    }

    override fun createLoanRequest(request: LoanApplicationRequest): Single<OperationResult> {
        // mapLoanApplicationRequest also runs at call time, outside the Single, with the same
        // error behaviour as the request conversion in submitLoanOperation.
        return loansRemoteDataSource.submitLoanApplication(loansMapper.mapLoanApplicationRequest(request))
            .map { result -> loansMapper.operationResultMapper.mapResult(result) }
    }

    override fun getLoanPaymentsHistory(
        loanKey: Long,
        skip: Int,
        take: Int
    ): Single<List<LoanPaymentItem>> {
        // skip and take are forwarded unchanged; for example, skip 20 and take 10 reach
        // getLoanTransactions as 20 and 10. This method and getLoanPaymentsPage both return
        // List<LoanPaymentItem>. They differ only in the remote call and in using mapScheduleList
        // rather than mapSchedules.
        return loansRemoteDataSource.getLoanTransactions(loanKey, skip, take).map {
            loansMapper.mapScheduleList(it)
        }
    }

    override fun executeLoanPayment(
        scaOperation: ScaOperation,
        loanPaymentRequest: LoanPaymentRequest
    ): Single<LoanPrepaymentResult> {
        return loansRemoteDataSource.makeLoanPayment(scaOperation, loansMapper.mapLoanPaymentRequest(loanPaymentRequest)).map {
            loansMapper.mapDisbursement(it)
        }
    }

    override fun getLoanPaymentsPage(
        loanKey: Long,
        skip: Int,
        take: Int
    ): Single<List<LoanPaymentItem>> {
        return loansRemoteDataSource.getLoanPage(loanKey, skip, take).map {
            loansMapper.mapSchedules(it)
        }
    }

    override fun getApplicationOffer(scaOperation: ScaOperation, appKey: Long): Single<GarreZoApplicationResult> {
        // The remote call made here is cancelApplication, with scaOperation and appKey.
        // mapRequestId converts its response into GarreZoApplicationResult, which is the same type
        // getLoanOffer produces through mapRequestResult.
        return loansRemoteDataSource.cancelApplication(scaOperation, appKey).map { result ->
            loansMapper.mapRequestId(result)
        }
    }

    override fun createApplication(
        info: CheckLoanInfoInput,
        decisionNo: BigDecimal,
        decisionScheme: String,
        requestIdentifier: String
    ): Single<LoanResponse.CheckLimitLoanDecision> {

        // As in submitLoanOperation, mapCheckLoanInfoInput converts the input before the Single is
        // created. decisionNo, decisionScheme and requestIdentifier are passed alongside it
        // unconverted.
        return loansRemoteDataSource.createPaymentOrder(
            loansMapper.mapCheckLoanInfoInput(
                info
            ), decisionNo, decisionScheme, requestIdentifier
        ).map { result ->
            loansMapper.mapSummaryResult(
                result
            )
        }
    }

    override fun getLoanOffer(request: GarreZoApplicationRequest): Single<GarreZoApplicationResult> {
        return loansRemoteDataSource.calculateLoanOffer(loansMapper.mapGarreZoApplicationRequest(request)).map {
            loansMapper.mapRequestResult(
                it
            )
        }
    }

    override fun confirmApplication(
        scaOperation: ScaOperation,
        appKey: BigDecimal,
        requestIdentifier: String
    ): Single<LoanResponse.RegisterLoan> {
        // requestIdentifier is used twice: it is sent to the remote call and also handed to
        // mapCheckResultWithId. The mapper therefore receives the caller's identifier together
        // with the response.
        return loansRemoteDataSource.confirmApplication(
            scaOperation,
            appKey,
            requestIdentifier
        ).map { result ->
            loansMapper.mapCheckResultWithId(result, requestIdentifier)
        }
    }

    override fun cancelApplication(decisionNo: BigDecimal, decisionScheme: String, id: Long): Single<OperationResult> {
        return loansRemoteDataSource.cancelLoanDecision(decisionNo, decisionScheme, id).map { result ->
            loansMapper.operationResultMapper.mapResult(result)
        }
    }

    override fun getApplicationStatus(info: CheckLoanInfo, decisionNo: Long, decisionScheme: String): Single<SelveViaCalculationResult> {
        // decisionNo is a Long here, while createApplication, cancelApplication and getDecision
        // take a BigDecimal. The value goes to registerDecision without conversion, next to the
        // eagerly mapped CheckLoanInfo.
        return loansRemoteDataSource.registerDecision(loansMapper.mapCheckLoanInfo(info), decisionNo, decisionScheme).map { result ->
            loansMapper.mapCalculation(result)
        }
    }

    override fun getDecision(decisionNo: BigDecimal, decisionScheme: String): Single<EvvaViaFile> {
        // Because of the safe calls, a null response or absent fragments passes null to mapEvvaVia
        // rather than throwing at this point.
        return loansRemoteDataSource.getDecision(decisionNo, decisionScheme).map { result ->
            loansMapper.mapEvvaVia(result?.fragments?.loanEvvaViaResult)
        }
    }

    override fun getApplicationDetails(appKey: Long): Single<GarreZoStatusResult> {
        // getApplicationResult, which also takes a Long appKey, calls getApplicationDetails. This
        // method calls getApplicationStatus instead and converts the response with mapAccount.
        return loansRemoteDataSource.getApplicationStatus(appKey).map { result ->
            loansMapper.mapAccount(result)
        }
    }

    override fun getLoanEligibility(loanType: String): Single<GarreZoDetails> {
        // loanType is forwarded as a raw String, as in getLoanRequirements and getLoanType, with
        // no validation here. Each of the three uses its own remote call and mapper.
        return loansRemoteDataSource.getLoanRules(loanType).map { result ->
            loansMapper.mapLoanRecord(result)
        }
    }
}
