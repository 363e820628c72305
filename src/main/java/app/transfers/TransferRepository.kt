/*
 * Declares the data operations behind transfers: lookups of countries, purpose codes, banks by
 * SWIFT code, country or branch code, beneficiaries and payees, plus validation results, limits,
 * commission calculation, copying existing documents into TransferDetails, and submission of
 * several request kinds that all emit TransferResponse. A TransferForm can be saved, read back and
 * cleared through three plain calls; getTransferForm may return null, so callers must handle a
 * missing form.
 */
package app.transfers

import app.swift.SwiftCode
import app.template.TransferDetails
import app.transaction.DocumentOperation
import transferinfo.BeneficiaryInfoByIdentification
import transferinfo.ParamsInfo
import app.transfer.model.ConversionDraft
import app.transfer.model.TorveFenRequest
import app.transfer.model.InternalTransferRequest
import app.transfer.model.OtherAccountTransferInfo
import app.transfer.model.PaymentDraft
import app.transfer3.NominationTemplate
import app.transfer3.TransferCategory
import app.transfer3.TransferCity
import app.transfer3.TransferCountry
import app.transfer3.TransferForm
import app.transfer3.TransferPurposeCode
import app.transfer3.TransferReportingCode
import app.transfer3.TransferValidationResult
import app.transfers.model.InputValidations
import commission.CommissionRequest
import commission.CommissionResponse
import io.reactivex.Single
import transfer.response.TransferResponse
import treasury.TreasuryCode

/**
 * Calls that return Single are asynchronous. The transfer form calls are synchronous and return
 * nothing through Single.
 */
interface TransferRepository {
    fun fetchAccounts(): Single<List<TransferCountry>>
    fun fetchAccountsByCurrency(ccy: String): Single<List<TransferPurposeCode>>
    /**
     * ccy is optional here, unlike fetchAccountBalance and fetchTransferLimits, where it is
     * required.
     */
    fun fetchAccountDetails(accountNumber: String, ccy: String?): Single<ParamsInfo>
    /**
     * Pages by skip and take like searchPayees, with an optional searchString.
     */
    fun searchBeneficiaries(searchString: String?, skip: Int, take: Int): Single<List<TreasuryCode>>
    fun fetchAccountBalance(accountNumber: String, ccy: String): Single<TransferValidationResult>
    fun clearTransferForm()
    /**
     * Copies from a DocumentOperation.Operation2, while copyTransferDocument takes a
     * DocumentOperation.Transaction; both emit TransferDetails.
     */
    fun copyPaymentDocument(copyDocumentParameters: DocumentOperation.Operation2): Single<TransferDetails>
    /**
     * Only countryCode may be null among these parameters.
     */
    fun fetchOperations(
        operationType: TransferCategory,
        destinationAccountNumber: String,
        ccy: String,
        countryCode: String?
    ): Single<List<NominationTemplate>>

    fun saveTransferForm(transferForm: TransferForm)
    fun getTransferForm(): TransferForm?
    fun submitOtherBankTransfer(transferToOtherAccountRequest: TorveFenRequest): Single<TransferResponse>
    fun searchPayees(searchString: String?, skip: Int, take: Int): Single<List<SwiftCode>>
    fun fetchBanksBySwift(swiftCode: String): Single<List<TransferReportingCode>>
    /**
     * Emits TransferDetails for a template id, the same result type as the copy calls.
     */
    fun fetchTemplate(templateId: Long): Single<TransferDetails>
    fun fetchCounterpartyAccounts(
        identificationNumber: String,
        sourceAccountKey: Long
    ): Single<List<BeneficiaryInfoByIdentification>>

    /** Copy the transfer document */
    fun copyTransferDocument(copyDocumentParameters: DocumentOperation.Transaction): Single<TransferDetails>
    fun submitTransferToOtherAccount(transferToOtherAccountRequest: OtherAccountTransferInfo): Single<TransferResponse>
    fun fetchTransferLimits(transferType: TransferCategory, ccy: String): Single<InputValidations>

    /** Calculate the commission for a transfer */
    fun calculateCommission(commissionRequest: CommissionRequest): Single<CommissionResponse>
    fun fetchBanksByCountry(country: String?): Single<List<TransferCity>>
    /**
     * Each submit call takes its own request type, PaymentDraft, ConversionDraft,
     * InternalTransferRequest, OtherAccountTransferInfo or TorveFenRequest, and emits a
     * TransferResponse.
     */
    fun submitTransfer(transferRequest: PaymentDraft): Single<TransferResponse>
    fun submitConversionTransfer(transferConversionRequest: ConversionDraft): Single<TransferResponse>
    fun fetchBranchByCode(code: String): Single<TreasuryCode>
    fun submitTransferRequest(request: InternalTransferRequest): Single<TransferResponse>
}
