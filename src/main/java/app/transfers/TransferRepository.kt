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
import r40.w_2
import transfer.response.TransferResponse
import treasury.TreasuryCode

/**
 * Calls that return w_2 are asynchronous. The transfer form calls are synchronous and return
 * nothing through w_2.
 */
interface TransferRepository {
    fun fetchAccounts(): w_2<List<TransferCountry>>
    fun fetchAccountsByCurrency(ccy: String): w_2<List<TransferPurposeCode>>
    fun fetchAccountDetails(accountNumber: String, ccy: String): w_2<ParamsInfo>
    /**
     * skip and take page the results, as in searchPayees.
     */
    fun searchBeneficiaries(searchString: String, skip: Int, take: Int): w_2<List<TreasuryCode>>
    fun fetchAccountBalance(accountNumber: String, ccy: String): w_2<TransferValidationResult>
    fun clearTransferForm()
    /**
     * This copy takes DocumentOperation.Operation2, while copyTransferDocument takes
     * DocumentOperation.Transaction. Both yield TransferDetails.
     */
    fun copyPaymentDocument(copyDocumentParameters: DocumentOperation.Operation2): w_2<TransferDetails>
    fun fetchOperations(
        operationType: TransferCategory,
        destinationAccountNumber: String,
        ccy: String,
        countryCode: String
    ): w_2<List<NominationTemplate>>

    /**
     * saveTransferForm and getTransferForm work on the form held here. clearTransferForm resets
     * it, so a later getTransferForm no longer returns what was saved.
     */
    fun saveTransferForm(transferForm: TransferForm)
    fun getTransferForm(): TransferForm
    /**
     * submitOtherBankTransfer, submitTransferToOtherAccount, submitTransfer,
     * submitConversionTransfer and submitTransferRequest each take their own request type but all
     * return TransferResponse.
     */
    fun submitOtherBankTransfer(transferToOtherAccountRequest: TorveFenRequest): w_2<TransferResponse>
    fun searchPayees(searchString: String, skip: Int, take: Int): w_2<List<SwiftCode>>
    fun fetchBanksBySwift(swiftCode: String): w_2<List<TransferReportingCode>>
    fun fetchTemplate(templateId: Long): w_2<TransferDetails>
    /**
     * Looks up accounts by identification number relative to the chosen source account key.
     */
    fun fetchCounterpartyAccounts(
        identificationNumber: String,
        sourceAccountKey: Long
    ): w_2<List<BeneficiaryInfoByIdentification>>

    /** Copy the transfer document */
    fun copyTransferDocument(copyDocumentParameters: DocumentOperation.Transaction): w_2<TransferDetails>
    fun submitTransferToOtherAccount(transferToOtherAccountRequest: OtherAccountTransferInfo): w_2<TransferResponse>
    /**
     * The limits depend on both the transfer category and the currency.
     */
    fun fetchTransferLimits(transferType: TransferCategory, ccy: String): w_2<InputValidations>

    /** Calculate the commission for a transfer */
    fun calculateCommission(commissionRequest: CommissionRequest): w_2<CommissionResponse>
    fun fetchBanksByCountry(country: String): w_2<List<TransferCity>>
    fun submitTransfer(transferRequest: PaymentDraft): w_2<TransferResponse>
    fun submitConversionTransfer(transferConversionRequest: ConversionDraft): w_2<TransferResponse>
    fun fetchBranchByCode(code: String): w_2<TreasuryCode>
    fun submitTransferRequest(request: InternalTransferRequest): w_2<TransferResponse>
}
