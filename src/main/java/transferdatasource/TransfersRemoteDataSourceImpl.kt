/*
 * Sends each transfer-related query or mutation through ApolloRxFactory and gives its result as a
 * Single. Queries go through createSingleQuery and mutations through createMutate. Each response
 * then passes requireData and a requireNotNull on the view or mutation object the call reads.
 * Either check throws IllegalArgumentException inside map, so the Single errors instead of
 * emitting. List results turn a null list into an empty one and drop null entries. The class keeps
 * no state besides the factory, so its methods are independent of one another and of call order.
 */
package transferdatasource

import app.apollo.ApolloRxFactory
import app.banking.input.CommissionInput
import app.banking.input.ProductCode
import app.banking.input.TransferDirection
import app.banking.input.TransferType
import app.deposit2.SwiftsQuery
import app.deposit2.TreasuryCodeQuery
import app.fragment3.CopyDocumentDetail
import app.fragment3.TransferResult
import app.statement.CopyCibDocumentMutation
import app.statement.CopyDocumentMutation
import app.statement.GetAccountsByIdentificationNumberQuery
import app.statement.GetCommissionQuery
import app.statement.GetTransferCityNamesQuery
import app.statement.GetTransferCountriesQuery
import app.statement.GetTransferReportingCodesQuery
import app.statement.GetTransferTemplateDetailsQuery
import app.statement.InputValidationsQuery
import app.statement.NominationTemplatesQuery
import app.statement.RecipientAccountParamsQuery
import app.statement.TransferBetweenMyAccountsMutation
import app.statement.TransferConversionMutation
import app.statement.TransferForeignMutation
import app.statement.TransferPurposeCodesQuery
import app.statement.TransferWithinGeorgiaMutation
import app.statement.TransferWithingBogMutation
import app.statement.ValidateTransferParametersQuery
import app.transaction.DocumentOperation
import app.transfer.form.TransferService
import app.transfer.model.ConversionDraft
import app.transfer.model.OtherAccountTransferInfo
import app.transfer.model.PaymentDraft
import app.transfer.model.TorveFenRequest
import app.transfer3.TransferCategory
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import io.reactivex.Single
import java.math.BigDecimal

/**
 * The Apollo side of [TransferService]: one operation per call. A response without data, or without
 * the view or result the call reads, fails the Single; null list entries are dropped.
 */
class TransfersRemoteDataSourceImpl(
    private val apolloRxFactory: ApolloRxFactory
) : TransferService {

    /**
     * Only the operation's docKey goes out; the result is read from
     * signableObjectsMutation.copyCibDocument. It is returned as the copyDocumentDetail fragment,
     * the same type that copyDocumentRequest gives, so callers handle both copies alike.
     */
    override fun copyDocument(copyDocumentParams: DocumentOperation.Operation2): Single<CopyDocumentDetail> =
        apolloRxFactory.createMutate(CopyCibDocumentMutation(copyDocumentParams.docKey))
            .map { response ->
                requireNotNull(response.requireData().signableObjectsMutation?.copyCibDocument)
                    .fragments.copyDocumentDetail
            }

    /**
     * The product group and direction go out by their code; UNKNOWN (or none) is left out.
     */
    override fun copyDocumentRequest(copyDocumentParams: DocumentOperation.Transaction): Single<CopyDocumentDetail> =
        apolloRxFactory.createMutate(
            CopyDocumentMutation(
                docKey = copyDocumentParams.docKey,
                prodGroup = Input.optional(
                    ProductCode.values().firstOrNull { it.rawValue == copyDocumentParams.prodGroup?.name }
                ),
                docDirection = Input.optional(
                    TransferDirection.values().firstOrNull { it.rawValue == copyDocumentParams.docDirection?.name }
                )
            )
        ).map { response ->
            requireNotNull(response.requireData().signableObjectsMutation?.copyDocument)
                .fragments.copyDocumentDetail
        }

    /**
     * The country is sent as an optional input. A null adminView fails the Single, while a null
     * cityNames list gives an empty list and null names are dropped; e.g. ["A", null, "B"] gives
     * ["A", "B"].
     */
    override fun getCountryCities(country: String?): Single<List<String>> =
        apolloRxFactory.createSingleQuery(GetTransferCityNamesQuery(Input.optional(country)))
            .map { response ->
                requireNotNull(response.requireData().adminView).cityNames.orEmpty().filterNotNull()
            }

    /**
     * templateId is a Long turned into a BigDecimal for the mutation, and a null id stays null;
     * e.g. 42 goes out as BigDecimal 42. The whole response Data is returned unmapped, so callers
     * read the conversion result from it themselves.
     */
    override fun getConversionRate(transferConversionRequest: ConversionDraft): Single<TransferConversionMutation.Data> =
        apolloRxFactory.createMutate(
            TransferConversionMutation(
                documentVersion = Input.optional(transferConversionRequest.documentVersion),
                templateId = Input.optional(transferConversionRequest.templateId?.let(BigDecimal::valueOf)),
                docKey = Input.optional(transferConversionRequest.dockKey),
                sourceAccountKey = Input.optional(transferConversionRequest.sourceAccountKey),
                sourceAccountNumber = Input.optional(transferConversionRequest.sourceAccountNumber),
                sourceCurrency = Input.optional(transferConversionRequest.sourceCurrency),
                destinationAccountNumber = Input.optional(transferConversionRequest.destinationAccountNumber),
                destinationCurrency = Input.optional(transferConversionRequest.destinationCurrency),
                amount = Input.optional(transferConversionRequest.amount),
                rate = Input.optional(transferConversionRequest.rate),
                additionalInfo = Input.optional(transferConversionRequest.additionalInfo)
            )
        ).map { it.requireData() }

    /**
     * Sends the draft as TransferBetweenMyAccountsMutation, with the same templateId conversion as
     * getConversionRate, and returns the whole Data. Only a response with no data fails here; the
     * mutation's own result object is not checked.
     */
    override fun getConversionQuote(transferRequest: PaymentDraft): Single<TransferBetweenMyAccountsMutation.Data> =
        apolloRxFactory.createMutate(
            TransferBetweenMyAccountsMutation(
                documentVersion = Input.optional(transferRequest.documentVersion),
                templateId = Input.optional(transferRequest.templateId?.let(BigDecimal::valueOf)),
                docKey = Input.optional(transferRequest.dockKey),
                currency = Input.optional(transferRequest.currency),
                sourceAccountKey = Input.optional(transferRequest.sourceAccountKey),
                sourceAccountNumber = Input.optional(transferRequest.sourceAccountNumber),
                beneficiaryAccountNumber = Input.optional(transferRequest.beneficiaryAccountNumber),
                amount = Input.optional(transferRequest.amount),
                nomination = Input.optional(transferRequest.nomination)
            )
        ).map { it.requireData() }

    /**
     * Both transfersView and its commissionObject must be present, or the Single fails with
     * IllegalArgumentException.
     */
    override fun getCommission(commissionInput: CommissionInput): Single<GetCommissionQuery.CommissionObject> =
        apolloRxFactory.createSingleQuery(GetCommissionQuery(Input.optional(commissionInput)))
            .map { response -> requireNotNull(response.requireData().transfersView?.commissionObject) }

    /**
     * Returns the countries of GetTransferCountriesQuery. transfersView must be present, while a
     * null countries list gives an empty one.
     */
    override fun getProductTypes(): Single<List<GetTransferCountriesQuery.Country>> =
        apolloRxFactory.createSingleQuery(GetTransferCountriesQuery())
            .map { response -> requireNotNull(response.requireData().transfersView).countries.orEmpty().filterNotNull() }

    /**
     * ccy is the required argument of TransferPurposeCodesQuery, and the purpose codes under
     * transfersView are returned with null entries dropped.
     */
    override fun getAccountsByCurrency(ccy: String): Single<List<TransferPurposeCodesQuery.PurposeCode>> =
        apolloRxFactory.createSingleQuery(TransferPurposeCodesQuery(ccy))
            .map { response -> requireNotNull(response.requireData().transfersView).purposeCodes.orEmpty().filterNotNull() }

    /**
     * accountNumber is required and ccy optional. paramsInfo must be present in transfersView, or
     * the Single fails.
     */
    override fun getAccountDetails(accountNumber: String, ccy: String?): Single<RecipientAccountParamsQuery.ParamsInfo> =
        apolloRxFactory.createSingleQuery(RecipientAccountParamsQuery(accountNumber, Input.optional(ccy)))
            .map { response -> requireNotNull(response.requireData().transfersView?.paramsInfo) }

    /**
     * skip and take go out as plain ints for paging; e.g. skip 20 with take 10 asks for the third
     * page of ten. The search string is optional. Items come from informationView of
     * TreasuryCodeQuery, which must be present.
     */
    override fun searchCounterparties(
        searchString: String?,
        skip: Int,
        take: Int
    ): Single<List<TreasuryCodeQuery.Item>> =
        apolloRxFactory.createSingleQuery(TreasuryCodeQuery(Input.optional(searchString), skip, take))
            .map { response -> requireNotNull(response.requireData().informationView).items.orEmpty().filterNotNull() }

    /**
     * Both account number and currency are required, and the validateTransferParameters result
     * under transfersView must be present.
     */
    override fun getAccountInfo(
        accountNumber: String,
        ccy: String
    ): Single<ValidateTransferParametersQuery.ValidateTransferParameters> =
        apolloRxFactory.createSingleQuery(ValidateTransferParametersQuery(accountNumber, ccy))
            .map { response -> requireNotNull(response.requireData().transfersView?.validateTransferParameters) }

    /**
     * countryCode is the only optional argument. The getNominationTemplates list under
     * transfersView is returned, an empty list when it is null.
     */
    override fun getTransferCommissions(
        operationType: TransferType,
        destinationAccountNumber: String,
        ccy: String,
        countryCode: String?
    ): Single<List<NominationTemplatesQuery.NominationTemplate>> =
        apolloRxFactory.createSingleQuery(
            NominationTemplatesQuery(operationType, destinationAccountNumber, ccy, Input.optional(countryCode))
        ).map { response ->
            requireNotNull(response.requireData().transfersView).getNominationTemplates.orEmpty().filterNotNull()
        }

    /**
     * Foreign transfer. The dispatch type chosen on the form is the charges option; the
     * correspondent bank is the intermediary bank.
     */
    override fun submitTransfer(transferRequest: TorveFenRequest): Single<TransferResult> =
        apolloRxFactory.createMutate(
            TransferForeignMutation(
                documentVersion = Input.optional(transferRequest.documentVersion),
                templateId = Input.optional(transferRequest.templateId?.let(BigDecimal::valueOf)),
                charges = Input.optional(transferRequest.dispatchTypeKey),
                comissionAccountKey = Input.optional(transferRequest.commissionAccountKey),
                comissionAccountNumber = Input.optional(transferRequest.commissionAccountIban),
                beneficiaryBank = Input.optional(transferRequest.bankName),
                currency = Input.optional(transferRequest.currency),
                intermediaryBank = Input.optional(transferRequest.correspondentBank),
                paymentDetail = Input.optional(transferRequest.description),
                beneficiaryRegistrationCountryCode = Input.optional(transferRequest.countryCode),
                recipientAddress = Input.optional(transferRequest.recipientAddress),
                recipientCity = Input.optional(transferRequest.recipientCity),
                regReportingName = Input.absent(),
                regReportingValue = Input.optional(transferRequest.reportingCode),
                purposeCode = Input.optional(transferRequest.purpose),
                amount = Input.optional(transferRequest.amount),
                docKey = Input.optional(transferRequest.dockKey),
                sourceAccountNumber = Input.optional(transferRequest.sourceAccountIban),
                beneficiaryAccountNumber = Input.optional(transferRequest.beneficiaryAccountNumber),
                beneficiaryName = Input.optional(transferRequest.recipientName),
                additionalInformation = Input.optional(transferRequest.reference),
                sourceAccountKey = Input.optional(transferRequest.sourceAccountKey),
                fileAttachmentIds = transferRequest.documents
            )
        ).map { response ->
            requireNotNull(response.requireData().transfersMutation?.transferForeign).fragments.transferResult
        }

    /**
     * Within the bank goes out as the within-bank mutation to the recipient's account key; to
     * another bank in Georgia as the domestic one with the bank code, dispatch type and commission
     * account.
     */
    override fun submitTransferWithDetails(transferRequest: OtherAccountTransferInfo): Single<TransferResult> =
        when (transferRequest.category) {
            // Only WITHIN_GEORGIA takes this branch; every other category, whatever it is, reaches
            // the within-bank mutation through else. Both branches convert templateId to
            // BigDecimal and pass the attachment ids as a plain list, not wrapped in Input.
            TransferCategory.WITHIN_GEORGIA -> apolloRxFactory.createMutate(
                TransferWithinGeorgiaMutation(
                    documentVersion = Input.optional(transferRequest.documentVersion),
                    templateId = Input.optional(transferRequest.templateId?.let(BigDecimal::valueOf)),
                    docKey = Input.optional(transferRequest.dockKey),
                    currency = Input.optional(transferRequest.currency),
                    sourceAccountKey = Input.optional(transferRequest.sourceAccountKey),
                    sourceAccountNumber = Input.optional(transferRequest.sourceAccountNumber),
                    beneficiaryAccountNumber = Input.optional(transferRequest.beneficiaryAccountNumber),
                    commissionAccountKey = Input.optional(transferRequest.commissionAccountKey),
                    commisionAccountNumber = Input.optional(transferRequest.commissionAccountNumber),
                    beneficiaryName = Input.optional(transferRequest.beneficiaryName),
                    beneficiaryInn = Input.optional(transferRequest.beneficiaryInn),
                    beneficiaryBankCode = Input.optional(transferRequest.beneficiaryBankCode),
                    amount = Input.optional(transferRequest.amount),
                    nomination = Input.optional(transferRequest.nomination),
                    additionalInformation = Input.optional(transferRequest.additionalInfo),
                    dispatchType = Input.optional(transferRequest.dispatchType),
                    payerName = Input.optional(transferRequest.payerName),
                    payerInn = Input.optional(transferRequest.payerInn),
                    fileAttachmentIds = transferRequest.attachmentIds
                )
            ).map { response ->
                requireNotNull(response.requireData().transfersMutation?.transferWithinGeorgia).fragments.transferResult
            }
            else -> apolloRxFactory.createMutate(
                TransferWithingBogMutation(
                    documentVersion = Input.optional(transferRequest.documentVersion),
                    templateId = Input.optional(transferRequest.templateId?.let(BigDecimal::valueOf)),
                    docKey = Input.optional(transferRequest.dockKey),
                    currency = Input.optional(transferRequest.currency),
                    sourceAccountKey = Input.optional(transferRequest.sourceAccountKey),
                    sourceAccountNumber = Input.optional(transferRequest.sourceAccountNumber),
                    benefAccountKey = Input.optional(transferRequest.destinationAccountKey),
                    beneficiaryAccountNumber = Input.optional(transferRequest.beneficiaryAccountNumber),
                    beneficiaryName = Input.optional(transferRequest.beneficiaryName),
                    beneficiaryInn = Input.optional(transferRequest.beneficiaryInn),
                    amount = Input.optional(transferRequest.amount),
                    nomination = Input.optional(transferRequest.nomination),
                    additionalInformation = Input.optional(transferRequest.additionalInfo),
                    fileAttachmentIds = transferRequest.attachmentIds
                )
            ).map { response ->
                requireNotNull(response.requireData().transfersMutation?.transferWithinBog).fragments.transferResult
            }
        }

    /**
     * Unlike searchCounterparties, skip and take go out here as optional inputs. informationView
     * must be present, and its items are returned without null entries.
     */
    override fun searchBeneficiaries(searchString: String?, skip: Int, take: Int): Single<List<SwiftsQuery.Item>> =
        apolloRxFactory.createSingleQuery(
            SwiftsQuery(Input.optional(searchString), Input.optional(skip), Input.optional(take))
        ).map { response -> requireNotNull(response.requireData().informationView).items.orEmpty().filterNotNull() }

    /**
     * The SWIFT code is required, and the reportingCodes list under transfersView is returned,
     * empty when it is null.
     */
    override fun getBanksBySwift(swiftCode: String): Single<List<GetTransferReportingCodesQuery.ReportingCode>> =
        apolloRxFactory.createSingleQuery(GetTransferReportingCodesQuery(swiftCode))
            .map { response -> requireNotNull(response.requireData().transfersView).reportingCodes.orEmpty().filterNotNull() }

    /**
     * The Long templateId goes out as it is here, not converted to BigDecimal as in the mutations.
     * templatesView.templateDetail must be present.
     */
    override fun getTemplate(templateId: Long): Single<GetTransferTemplateDetailsQuery.TemplateDetail> =
        apolloRxFactory.createSingleQuery(GetTransferTemplateDetailsQuery(templateId))
            .map { response -> requireNotNull(response.requireData().templatesView?.templateDetail) }

    /**
     * Both the identification number and the source account key are required. transfersView must
     * be present, and the accounts list is returned without null entries.
     */
    override fun getCounterpartyAccounts(
        identificationNumber: String,
        sourceAccountKey: Long
    ): Single<List<GetAccountsByIdentificationNumberQuery.GetAccountsByIdentificationNumber>> =
        apolloRxFactory.createSingleQuery(GetAccountsByIdentificationNumberQuery(identificationNumber, sourceAccountKey))
            .map { response ->
                requireNotNull(response.requireData().transfersView).getAccountsByIdentificationNumber.orEmpty().filterNotNull()
            }

    /**
     * The transfer type and currency are both required. The inputValidations object under
     * transfersView is returned and must be present.
     */
    override fun getTransferFee(transferType: TransferType, ccy: String): Single<InputValidationsQuery.InputValidations> =
        apolloRxFactory.createSingleQuery(InputValidationsQuery(transferType, ccy))
            .map { response -> requireNotNull(response.requireData().transfersView?.inputValidations) }

    /**
     * Kotlin's requireNotNull throws IllegalArgumentException when the response has no data;
     * thrown inside map, RxJava delivers it as the Single's error.
     */
    private fun <T> Response<T>.requireData(): T = requireNotNull(data)
}
