package app.transfer.form

import app.banking.input.CommissionInput
import app.deposit2.SwiftsQuery
import app.deposit2.TreasuryCodeQuery
import app.fragment3.CopyDocumentDetail
import app.fragment3.TransferResult
import r40.w_2
import app.statement.GetAccountsByIdentificationNumberQuery
import app.statement.GetCommissionQuery
import app.statement.GetTransferCountriesQuery
import app.statement.GetTransferReportingCodesQuery
import app.statement.GetTransferTemplateDetailsQuery
import app.statement.InputValidationsQuery
import app.statement.NominationTemplatesQuery
import app.statement.RecipientAccountParamsQuery
import app.statement.TransferBetweenMyAccountsMutation
import app.statement.TransferConversionMutation
import app.statement.TransferPurposeCodesQuery
import app.statement.ValidateTransferParametersQuery
import app.transaction.DocumentOperation
import app.banking.input.TransferType
import app.transfer.model.ConversionDraft
import app.transfer.model.TorveFenRequest
import app.transfer.model.OtherAccountTransferInfo
import app.transfer.model.PaymentDraft

interface TransferService {
    fun copyDocument(copyDocumentParams: DocumentOperation.Operation2): w_2<CopyDocumentDetail>

    fun copyDocumentRequest(copyDocumentParams: DocumentOperation.Transaction): w_2<CopyDocumentDetail>

    fun getCountryCities(country: String): w_2<List<String>>
    fun getConversionRate(transferConversionRequest: ConversionDraft): w_2<TransferConversionMutation.Data>
    fun getConversionQuote(transferRequest: PaymentDraft): w_2<TransferBetweenMyAccountsMutation.Data>
    fun getCommission(commissionInput: CommissionInput): w_2<GetCommissionQuery.CommissionObject>
    fun getProductTypes(): w_2<List<GetTransferCountriesQuery.Country>>
    fun getAccountsByCurrency(ccy: String): w_2<List<TransferPurposeCodesQuery.PurposeCode>>
    fun getAccountDetails(accountNumber: String, ccy: String): w_2<RecipientAccountParamsQuery.ParamsInfo>
    /**
     * skip and take page through the results: skip is how many to pass over, take is how many to
     * return.
     */
    fun searchCounterparties(
        searchString: String,
        skip: Int,
        take: Int
    ): w_2<List<TreasuryCodeQuery.Item>>

    /**
     * Every call returns a w_2 wrapper rather than a plain value, and the request type differs
     * from call to call.
     */
    fun getAccountInfo(
        accountNumber: String,
        ccy: String
    ): w_2<ValidateTransferParametersQuery.ValidateTransferParameters>

    /**
     * The operation type, destination account, currency and country code together select the
     * returned entries.
     */
    fun getTransferCommissions(
        operationType: TransferType,
        destinationAccountNumber: String,
        ccy: String,
        countryCode: String
    ): w_2<List<NominationTemplatesQuery.NominationTemplate>>

    fun submitTransfer(transferRequest: TorveFenRequest): w_2<TransferResult>
    fun submitTransferWithDetails(transferRequest: OtherAccountTransferInfo): w_2<TransferResult>
    //Beneficiary
    fun searchBeneficiaries(searchString: String, skip: Int, take: Int): w_2<List<SwiftsQuery.Item>>
    fun getBanksBySwift(swiftCode: String): w_2<List<GetTransferReportingCodesQuery.ReportingCode>>

    //templates
    fun getTemplate(templateId: Long): w_2<GetTransferTemplateDetailsQuery.TemplateDetail>

    /**
     * sourceAccountKey is the numeric key of the source account, passed alongside the
     * identification number.
     */
    fun getCounterpartyAccounts(identificationNumber:String,sourceAccountKey:Long): w_2<List<GetAccountsByIdentificationNumberQuery.GetAccountsByIdentificationNumber>>
    fun getTransferFee(transferType: app.banking.input.TransferType, ccy: String): w_2<InputValidationsQuery.InputValidations>
}
