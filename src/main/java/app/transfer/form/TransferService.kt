/*
 * Declares the asynchronous calls a transfer flow uses: copying documents, looking up cities,
 * rates, commissions, accounts, counterparties, beneficiaries, banks and templates, and submitting
 * transfers. Each method returns an RxJava Single, so a caller gets its result through
 * subscription as exactly one value or one error. Most results are nested Query or Mutation data
 * types, and several of them differ in kind from what the method name suggests, so the declared
 * return type is the one to trust. Some lookups take nullable filters, and the two searches take
 * skip and take counts.
 */
package app.transfer.form

import app.banking.input.CommissionInput
import app.deposit2.SwiftsQuery
import app.deposit2.TreasuryCodeQuery
import app.fragment3.CopyDocumentDetail
import app.fragment3.TransferResult
import io.reactivex.Single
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
    /**
     * Both copy variants yield a CopyDocumentDetail. This one takes DocumentOperation.Operation2,
     * while copyDocumentRequest takes DocumentOperation.Transaction.
     */
    fun copyDocument(copyDocumentParams: DocumentOperation.Operation2): Single<CopyDocumentDetail>

    fun copyDocumentRequest(copyDocumentParams: DocumentOperation.Transaction): Single<CopyDocumentDetail>

    /**
     * The country may be null. The result is a plain list of strings.
     */
    fun getCountryCities(country: String?): Single<List<String>>
    /**
     * Takes a ConversionDraft and returns TransferConversionMutation data, while
     * getConversionQuote below takes a PaymentDraft and returns TransferBetweenMyAccountsMutation
     * data.
     */
    fun getConversionRate(transferConversionRequest: ConversionDraft): Single<TransferConversionMutation.Data>
    fun getConversionQuote(transferRequest: PaymentDraft): Single<TransferBetweenMyAccountsMutation.Data>
    fun getCommission(commissionInput: CommissionInput): Single<GetCommissionQuery.CommissionObject>
    fun getProductTypes(): Single<List<GetTransferCountriesQuery.Country>>
    /**
     * Despite the name, this emits TransferPurposeCodesQuery.PurposeCode items filtered by the
     * given currency code.
     */
    fun getAccountsByCurrency(ccy: String): Single<List<TransferPurposeCodesQuery.PurposeCode>>
    /**
     * The account number is required, but the currency may be null.
     */
    fun getAccountDetails(accountNumber: String, ccy: String?): Single<RecipientAccountParamsQuery.ParamsInfo>
    /**
     * Paged search: the caller supplies skip and take as plain Ints on every call, and
     * searchString may be null.
     */
    fun searchCounterparties(
        searchString: String?,
        skip: Int,
        take: Int
    ): Single<List<TreasuryCodeQuery.Item>>

    /**
     * Every call returns a Single wrapper rather than a plain value, and the request type differs
     * from call to call.
     */
    fun getAccountInfo(
        accountNumber: String,
        ccy: String
    ): Single<ValidateTransferParametersQuery.ValidateTransferParameters>

    /**
     * Only countryCode is optional. The transfer type, destination account and currency must all
     * be given, and the result is a list of nomination templates.
     */
    fun getTransferCommissions(
        operationType: TransferType,
        destinationAccountNumber: String,
        ccy: String,
        countryCode: String?
    ): Single<List<NominationTemplatesQuery.NominationTemplate>>

    /**
     * Two submit variants share the TransferResult outcome. This one takes a TorveFenRequest, and
     * the next takes OtherAccountTransferInfo.
     */
    fun submitTransfer(transferRequest: TorveFenRequest): Single<TransferResult>
    fun submitTransferWithDetails(transferRequest: OtherAccountTransferInfo): Single<TransferResult>
    //Beneficiary
    fun searchBeneficiaries(searchString: String?, skip: Int, take: Int): Single<List<SwiftsQuery.Item>>
    /**
     * Looks up by a non-null SWIFT code and emits reporting-code items.
     */
    fun getBanksBySwift(swiftCode: String): Single<List<GetTransferReportingCodesQuery.ReportingCode>>

    //templates
    fun getTemplate(templateId: Long): Single<GetTransferTemplateDetailsQuery.TemplateDetail>

    /**
     * Needs both the identification number and the Long key of the source account.
     */
    fun getCounterpartyAccounts(identificationNumber:String,sourceAccountKey:Long): Single<List<GetAccountsByIdentificationNumberQuery.GetAccountsByIdentificationNumber>>
    /**
     * The fully qualified TransferType is the same app.banking.input.TransferType imported above.
     */
    fun getTransferFee(transferType: app.banking.input.TransferType, ccy: String): Single<InputValidationsQuery.InputValidations>
}
