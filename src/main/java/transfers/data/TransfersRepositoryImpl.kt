/*
 * Implements the transfer repository by forwarding each remote call to TransferService and passing
 * the resulting Single through a private converter that delegates to TransferMapper. Form state
 * lives separately in TransferFormHolder: saveTransferForm stores it, getTransferForm reads it
 * back and clearTransferForm discards it, with no network call involved. Most remote methods are a
 * single map step. submitTransferRequest is the only chained flow: it fetches the recipient's
 * account parameters first, then submits using the recipient name they carry.
 */
package transfers.data

import app.deposit2.SwiftsQuery
import app.deposit2.TreasuryCodeQuery
import app.statement.GetAccountsByIdentificationNumberQuery
import app.statement.GetTransferCountriesQuery
import app.statement.GetTransferReportingCodesQuery
import app.statement.NominationTemplatesQuery
import app.statement.TransferPurposeCodesQuery
import app.fragment3.CopyDocumentDetail
import app.fragment3.TransferResult
import app.statement.GetCommissionQuery
import app.statement.GetTransferTemplateDetailsQuery
import app.statement.InputValidationsQuery
import app.statement.RecipientAccountParamsQuery
import app.statement.TransferBetweenMyAccountsMutation
import app.statement.TransferConversionMutation
import app.statement.ValidateTransferParametersQuery
import app.transaction.DocumentOperation
import app.transfer.form.TransferFormHolder
import app.transfer.form.TransferService
import app.transfer.model.ConversionDraft
import app.transfer.model.TorveFenRequest
import app.transfer.model.InternalTransferRequest
import app.transfer.model.OtherAccountTransferInfo
import app.transfer.model.PaymentDraft
import app.transfers.TransferRepository
import app.transfer3.TransferCategory
import app.transfer3.TransferForm
import app.transfer3.toTransferType
import commission.CommissionRequest
import transferinfo.ParamsInfo
import io.reactivex.Single
import transfer.mapping.TransferMapper
import transfer.response.TransferResponse

/**
 * Constructor-injected collaborators: transfersRemoteDataSource serves every network call,
 * transfersLocalDataSource serves only the three form methods, and mapper performs every response
 * conversion.
 */
class TransfersRepositoryImpl(
    private val transfersRemoteDataSource: TransferService,
    private val transfersLocalDataSource: TransferFormHolder,
    private val mapper: TransferMapper,
) : TransferRepository {

    override fun fetchAccounts() =
        transfersRemoteDataSource.getProductTypes().map(this::toCountries)

    override fun fetchAccountsByCurrency(ccy: String) =
        transfersRemoteDataSource.getAccountsByCurrency(ccy).map(this::toCurrencyCodes)

    override fun fetchAccountDetails(accountNumber: String, ccy: String?): Single<ParamsInfo> =
        transfersRemoteDataSource.getAccountDetails(accountNumber, ccy).map(this::toAccountParamsInfo)

    override fun searchBeneficiaries(searchString: String?, skip: Int, take: Int) =
        transfersRemoteDataSource.searchCounterparties(searchString, skip, take).map(this::toTreasuryCodes)

    override fun fetchAccountBalance(accountNumber: String, ccy: String) =
        transfersRemoteDataSource.getAccountInfo(accountNumber, ccy).map(this::toAccountDetails)

    /**
     * Acts on the local holder and returns Unit, unlike the remote methods, which hand back a
     * Single for the caller to subscribe to.
     */
    override fun clearTransferForm() {
        transfersLocalDataSource.clear()
    }

    override fun copyPaymentDocument(copyDocumentParameters: DocumentOperation.Operation2) =
        transfersRemoteDataSource.copyDocument(copyDocumentParameters).map(this::toTransferDetails)

    /**
     * The TransferCategory is converted with toTransferType before the call, and a null
     * countryCode is passed through to the service unchanged.
     */
    override fun fetchOperations(operationType: TransferCategory, destinationAccountNumber: String, ccy: String, countryCode: String?) =
        transfersRemoteDataSource.getTransferCommissions(operationType.toTransferType(), destinationAccountNumber, ccy, countryCode)
            .map(this::toTransferTemplates)

    override fun saveTransferForm(transferForm: TransferForm) {
        transfersLocalDataSource.setTransferForm(transferForm)
    }

    /**
     * The return type is nullable, so callers must handle the case where the holder yields no
     * form.
     */
    override fun getTransferForm(): TransferForm? {
        return transfersLocalDataSource.getTransferForm()
    }

    override fun submitOtherBankTransfer(transferToOtherAccountRequest: TorveFenRequest) =
        transfersRemoteDataSource.submitTransfer(transferToOtherAccountRequest).map(this::toTransferResponse)

    override fun searchPayees(searchString: String?, skip: Int, take: Int) =
        transfersRemoteDataSource.searchBeneficiaries(searchString, skip, take).map(this::toBankCodes)

    override fun fetchBanksBySwift(swiftCode: String) =
        transfersRemoteDataSource.getBanksBySwift(swiftCode).map(this::toSwiftCodes)

    override fun fetchTemplate(templateId: Long) =
        transfersRemoteDataSource.getTemplate(templateId).map(this::toTemplateTransferDetails)

    override fun fetchCounterpartyAccounts(identificationNumber: String, sourceAccountKey: Long) =
        transfersRemoteDataSource.getCounterpartyAccounts(identificationNumber, sourceAccountKey)
            .map(this::toIdentifications)

    override fun copyTransferDocument(copyDocumentParameters: DocumentOperation.Transaction) =
        transfersRemoteDataSource.copyDocumentRequest(copyDocumentParameters).map(this::toCopiedTransferDetails)

    override fun submitTransferToOtherAccount(transferToOtherAccountRequest: OtherAccountTransferInfo) =
        transfersRemoteDataSource.submitTransferWithDetails(transferToOtherAccountRequest)
            .map(this::toOtherAccountTransferResponse)

    /**
     * Uses the same toTransferType conversion as fetchOperations, so both methods send the
     * category to the service in the same form.
     */
    override fun fetchTransferLimits(transferType: app.transfer3.TransferCategory, ccy: String) =
        transfersRemoteDataSource.getTransferFee(transferType.toTransferType(), ccy).map(this::toRecommendations)

    /**
     * The request is mapped twice: once into the service's input format, and once more with the
     * response, since mapCommissionResult receives the original CommissionRequest together with
     * the CommissionObject.
     */
    override fun calculateCommission(commissionRequest: CommissionRequest) =
        transfersRemoteDataSource.getCommission(mapper.mapCommissionRequest(commissionRequest))
            .map { toCommission(commissionRequest, it) }
        
    override fun fetchBanksByCountry(country: String?) =
        transfersRemoteDataSource.getCountryCities(country).map(this::toCities)

    override fun submitTransfer(transferRequest: PaymentDraft) =
        transfersRemoteDataSource.getConversionQuote(transferRequest).map(this::toTransferResult)

    override fun submitConversionTransfer(transferConversionRequest: ConversionDraft) =
        transfersRemoteDataSource.getConversionRate(transferConversionRequest).map(this::toConversionResult)

    /**
     * Reuses the counterparty search with the code as the search string, skip 0 and take 1, so at
     * most the first page entry is requested. toFirstTreasuryCode then keeps only that entry.
     */
    override fun fetchBranchByCode(code: String) =
        transfersRemoteDataSource.searchCounterparties(code, 0, 1).map(this::toFirstTreasuryCode)

    /**
     * Fails fast: if accountNumber is null, the IllegalArgumentException is thrown directly to the
     * caller while the method runs, not delivered as an error through the returned Single.
     */
    override fun submitTransferRequest(request: InternalTransferRequest): Single<TransferResponse> {
        val paramsSingle = request.accountNumber
            ?.let { fetchAccountDetails(it, request.currency) }
            ?: throw IllegalArgumentException("accountNumber == null")

        // flatMap makes the submission wait for the account details. If fetchAccountDetails emits
        // an error, the submit step is never run and that error propagates.
        return paramsSingle.flatMap { buildTransferRequestWithInfo(request, it) }
    }

    private fun toBankCodes(response: List<SwiftsQuery.Item>) = mapper.mapTransactions(response)

    private fun toTransferTemplates(response: List<NominationTemplatesQuery.NominationTemplate>) = mapper.mapNominations(response)

    private fun toIdentifications(response: List<GetAccountsByIdentificationNumberQuery.GetAccountsByIdentificationNumber>) = mapper.mapBeneficiaries(response)

    private fun toTransferResponse(result: TransferResult) = mapper.mapOwnAccountTransfer(result)

    private fun toCommission(
        commissionRequest: CommissionRequest,
        response: GetCommissionQuery.CommissionObject
    ) = mapper.mapCommissionResult(commissionRequest, response)

    private fun toSwiftCodes(response: List<GetTransferReportingCodesQuery.ReportingCode>) = mapper.mapRates(response)

    private fun toCountries(response: List<GetTransferCountriesQuery.Country>) = mapper.mapEntries(response)

    private fun toOtherAccountTransferResponse(it: TransferResult) = mapper.mapOwnAccountTransfer(it)

    private fun toTransferDetails(result: CopyDocumentDetail) = mapper.mapTransactionResult(result)

    private fun toCurrencyCodes(response: List<TransferPurposeCodesQuery.PurposeCode>) = mapper.mapLimits(response)

    /**
     * Replaces only recipientName in a copy of the request with the value from ParamsInfo, leaves
     * every other field as given, and submits through submitTransferToOtherAccount.
     */
    private fun buildTransferRequestWithInfo(
        request: InternalTransferRequest,
        info: ParamsInfo
    ) = submitTransferToOtherAccount(request.copy(recipientName = info.recipientName))

    private fun toTemplateTransferDetails(transferResult: GetTransferTemplateDetailsQuery.TemplateDetail) =
        mapper.mapTransferReceipt(transferResult)

    private fun toRecommendations(it: InputValidationsQuery.InputValidations) =
        mapper.mapInputValidations(it)

    private fun toAccountParamsInfo(it: RecipientAccountParamsQuery.ParamsInfo) =
        mapper.mapTransferParams(it)

    private fun toCities(cities: List<String>) = mapper.mapNames(cities)

    /**
     * Each link in the safe-call chain may be null. A missing transfersMutation,
     * transferBetweenMyAccounts or fragments makes the whole expression null, and that null is
     * what mapOwnAccountTransfer receives.
     */
    private fun toTransferResult(it: TransferBetweenMyAccountsMutation.Data) =
        mapper.mapOwnAccountTransfer(it.transfersMutation?.transferBetweenMyAccounts?.fragments?.transferResult)

    /**
     * Same null propagation as toTransferResult, but read from the conversion branch of the
     * mutation data.
     */
    private fun toConversionResult(it: TransferConversionMutation.Data) =
        mapper.mapOwnAccountTransfer(it.transfersMutation?.conversion?.fragments?.transferResult)

    private fun toAccountDetails(it: ValidateTransferParametersQuery.ValidateTransferParameters) =
        mapper.mapPaymentResult(it)

    private fun toCopiedTransferDetails(result: CopyDocumentDetail) =
        mapper.mapTransactionResult(result)

    /**
     * firstOrNull gives null for an empty list, so mapItem is called with null when the search
     * returned nothing. With two items, only the first is mapped.
     */
    private fun toFirstTreasuryCode(items: List<TreasuryCodeQuery.Item>) =
        mapper.mapItem(items.firstOrNull() as TreasuryCodeQuery.Item?)

    /**
     * Maps every item one by one through mapItem, preserving order. An empty list produces an
     * empty list without calling the mapper.
     */
    private fun toTreasuryCodes(items: List<TreasuryCodeQuery.Item>) = items.map {
        mapper.mapItem(it as TreasuryCodeQuery.Item)
    }

    companion object
}
