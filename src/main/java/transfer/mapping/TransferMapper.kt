/*
 * Converts GraphQL query results and fragments into the app's transfer, commission, template and
 * validation models, and builds the commission query input from a request. Public map methods each
 * take one query result; they share private helpers for dispatch types, foreign IBAN data, result
 * status, category and the three payment-detail variants. Copied documents and template details
 * both pick their payment-detail variant by the same ordered fragment check. The class keeps no
 * mutable state and only reads its two constructor values. One mapper is used to build signing
 * rows, and the files base URL is used to resolve relative icon and PDF paths.
 */
package transfer.mapping

import app.banking.input.CommissionInput
import app.banking.input.PaymentCategory
import app.banking.input.ResultStatus
import app.deposit2.SwiftsQuery
import app.deposit2.TreasuryCodeQuery
import app.fragment3.CopyDocumentDetail
import app.fragment3.DispatchType
import app.fragment3.TransferConversionDetails
import app.fragment3.TransferDomesticDetails
import app.fragment3.TransferForeignDetails
import app.fragment3.TransferResult
import app.payment.TemplateDetails
import app.statement.GetAccountsByIdentificationNumberQuery
import app.statement.GetCommissionQuery
import app.statement.GetTransferCountriesQuery
import app.statement.GetTransferReportingCodesQuery
import app.statement.GetTransferTemplateDetailsQuery
import app.statement.InputValidationsQuery
import app.statement.NominationTemplatesQuery
import app.statement.RecipientAccountParamsQuery
import app.statement.TransferPurposeCodesQuery
import app.statement.ValidateTransferParametersQuery
import app.swift.SwiftCode
import app.template.TransferDetails
import app.transfer3.NominationTemplate
import app.transfer3.OperationResult
import app.transfer3.TransferAccountParameters
import app.transfer3.TransferCategory
import app.transfer3.TransferCity
import app.transfer3.TransferCountry
import app.transfer3.TransferPurposeCode
import app.transfer3.TransferRecipientParameters
import app.transfer3.TransferReportingCode
import app.transfer3.TransferValidationResult
import app.transfer3.toOperationType
import app.transfer3.toTransferType
import app.transfers.model.InputValidations
import app.ui.ext.resolveRelativeUrl
import commission.CommissionRequest
import commission.CommissionResponse
import ge.bog.transfers.domain.model.error.UnsupportedTransferTypeException
import transferinfo.BeneficiaryAccount
import transferinfo.BeneficiaryInfoByIdentification
import transferinfo.ForeignIbanInfo
import transferinfo.ParamsInfo
import sca.mapper.SignRowMapper
import treasury.TreasuryCode
import transfer.response.TransferResponse
import com.apollographql.apollo.api.Input

/**
 * The mapper is called only when mapping own-account transfer results. Every icon and pdfUrl value
 * that is present is resolved against filesUrlBase, and null values stay null.
 */
class TransferMapper(
    private val signingRowsMapper: SignRowMapper,
    private val filesUrlBase: String,
) {

    /**
     * A null list gives null. A null element makes requireNotNull throw IllegalArgumentException,
     * so one missing fragment fails the whole mapping instead of dropping that entry. Fields are
     * passed by position, so their order must match the transferinfo.DispatchType constructor.
     */
    private fun mapDispatchTypes(dispatchTypes: List<DispatchType?>?) =
        dispatchTypes?.map { requireNotNull(it) }?.map {
            transferinfo.DispatchType(
                it.dispatchTypeKey,
                it.dispatchTypeName,
                it.maxAmount,
                it.dispatchTypeInfoText,
                it.dispatchTypeDescription
            )
        }

    /**
     * Absent info gives null here. mapPaymentResult builds its ForeignIbanInfo inline instead, and
     * there it always gets an object.
     */
    private fun mapForeignIban(foreignIbanInfo: RecipientAccountParamsQuery.ForeignIbanInfo?) =
        foreignIbanInfo?.let {
            ForeignIbanInfo(
                it.bankName,
                it.bicCode,
                it.city,
                it.country,
                it.countryCode,
                it.countryName,
                it.isValidIban,
                it.swiftCode
            )
        }

    /**
     * Only SUCCESS and WARNING keep their meaning. Null and every other status become ERROR, so an
     * unknown or missing status reads as a failure.
     */
    private fun mapResultStatus(resultStatus: ResultStatus?) =
        when (resultStatus) {
            ResultStatus.SUCCESS -> app.transfer3.ResultStatus.SUCCESS
            ResultStatus.WARNING -> app.transfer3.ResultStatus.WARNING
            else -> app.transfer3.ResultStatus.ERROR
        }

    /**
     * Conversion details fill only the source, destination, currencies, amount, rate and
     * additional information. The commission, beneficiary and dispatch-type arguments are not
     * passed.
     */
    private fun mapDetailsA(details: TransferConversionDetails) = TransferDetails.PaymentDetails(
        sourceAccountKey = details.sourceAccountKey,
        sourceAccountNumber = details.sourceAccountNumber,
        srcCurrency = details.sourceCurrency,

        sourceAmount = details.amount,
        currencyRate = details.rate,

        destinationAccountNumber = details.destinationAccountNumber,
        destinationAccountKey = details.destinationAccountKey,
        destCurrency = details.destinationCurrency,

        additionalInformation = details.additionalInfo
    )

    /**
     * Domestic details are the only variant that passes destinationAccountKey and the payer INN
     * and name. The source field is spelled comissionAccountKey, while the target is
     * commissionAccountKey.
     */
    private fun mapDetailsB(details: TransferDomesticDetails) = TransferDetails.PaymentDetails(
        sourceAccountKey = details.sourceAccountKey,
        sourceAccountNumber = details.sourceAccountNumber,
        currency = details.currency,

        commissionAccountKey = details.comissionAccountKey,
        commissionAccountNumber = details.comissionAccountNumber,

        payersInn = details.payerInn,
        payeersName = details.payerName,

        sourceAmount = details.amount,

        destinationAccountKey = details.benefAccountKey,
        destinationAccountNumber = details.beneficiaryAccountNumber,
        beneficiaryInn = details.beneficiaryInn,
        beneficiaryName = details.beneficiaryName,
        nomination = details.nomination,
        additionalInformation = details.additionalInformation,
        dispatchType = details.dispatchType
    )

    /**
     * Foreign details reuse the shared fields with other meanings: paymentDetail goes into
     * nomination and charges goes into dispatchType. No destinationAccountKey is passed, and only
     * this variant sets the country, bank, intermediary, address and reporting fields.
     */
    private fun mapDetailsC(details: TransferForeignDetails) = TransferDetails.PaymentDetails(
        sourceAccountKey = details.sourceAccountKey,
        sourceAccountNumber = details.sourceAccountNumber,
        currency = details.currency,

        commissionAccountKey = details.comissionAccountKey,
        commissionAccountNumber = details.comissionAccountNumber,

        sourceAmount = details.amount,

        destinationAccountNumber = details.beneficiaryAccountNumber,

        beneficiaryInn = details.beneficiaryInn,
        beneficiaryName = details.beneficiaryName,

        nomination = details.paymentDetail,
        additionalInformation = details.additionalInformation,
        dispatchType = details.charges,

        beneficiaryActualCountryCode = details.beneficiaryActualCountryCode,
        beneficiaryRegistrationCountryCode = details.beneficiaryRegistrationCountryCode,
        beneficiaryBank = details.beneficiaryBank,
        beneficiaryBankCode = details.beneficiaryBankCode,
        intermediaryBank = details.intermediaryBank,
        recipientAddress = details.recipientAddress,
        recipientCity = details.recipientCity,

        regReportingName = details.regReportingName,
        regReportingValue = details.regReportingValue
    )

    /**
     * Two categories, deposit and own accounts, both become BETWEEN_MY_ACCOUNTS. Null and any
     * category not listed throw UnsupportedTransferTypeException, which aborts
     * mapTransactionResult and mapTransferReceipt.
     */
    private fun mapDocType(docType: PaymentCategory?) = when (docType) {
        PaymentCategory.PAYMENT_DEPOSIT,
        PaymentCategory.PAYMENT_OWN_ACCOUNTS -> TransferCategory.BETWEEN_MY_ACCOUNTS

        PaymentCategory.PAYMENT_WITHIN_GEORGIA -> TransferCategory.WITHIN_GEORGIA
        PaymentCategory.PAYMENT_CONVERSION -> TransferCategory.CONVERSION
        PaymentCategory.PAYMENT_WITHIN_BANK -> TransferCategory.WITHIN_BANK
        PaymentCategory.PAYMENT_TREASURE -> TransferCategory.TREASURY
        PaymentCategory.PAYMENT_FOREIGN -> TransferCategory.FOREIGN
        PaymentCategory.ELECTRONIC_PAYMENT -> TransferCategory.PAYMENT
        else -> throw UnsupportedTransferTypeException()
    }

    /**
     * Each entry keeps its order. Null accounts inside a list are dropped, but a null accounts
     * list stays null rather than becoming empty.
     */
    fun mapBeneficiaries(beneficiaryList: List<GetAccountsByIdentificationNumberQuery.GetAccountsByIdentificationNumber>) = beneficiaryList.map {
        BeneficiaryInfoByIdentification(
            accounts = it.accounts?.mapNotNull {
                it?.let {
                    BeneficiaryAccount(
                        accountKey = it.accountKey,
                        accountNumber = it.accountNumber
                    )
                }
            },
            beneficiaryName = it.beneficiaryName
        )
    }

    /**
     * Every field is passed through Input.optional before going into the input. operationType is converted
     * with toTransferType and sent as its string form, so renaming that enum changes what is sent.
     */
    fun mapCommissionRequest(commissionRequest: CommissionRequest) = CommissionInput(
        accountKey = Input.optional(commissionRequest.accountKey),
        amount = Input.optional(commissionRequest.amount),
        ccy = Input.optional(commissionRequest.ccy),
        dispatchType = Input.optional(commissionRequest.dispatchType),
        operationType = Input.optional(commissionRequest.operationType.toTransferType().toString()),
        recipientBankCode = Input.optional(commissionRequest.recipientBankCode)
    )


    /**
     * The operation type, account key and amount are taken from the request, not from the result,
     * so a caller can match each answer to the request that produced it.
     */
    fun mapCommissionResult(request: CommissionRequest, result: GetCommissionQuery.CommissionObject) = CommissionResponse(
        requestedOperationType = request.operationType,
        requestedSourceAccountKey = request.accountKey,
        requestedAmount = request.amount,
        commissionAmount = result.commissionAmount,
        isValidForCommission = result.isValidForCommission
    )

    /**
     * A copied document has no template, so template is null. Arguments run in order, so an
     * unsupported category throws before the details are checked.
     */
    fun mapTransactionResult(result: CopyDocumentDetail) = TransferDetails(
        paymentCategory = mapDocType(result.documentType),
        template = null,
        paymentDetails = when {
            // Fragments are checked in a fixed order: conversion, then domestic, then foreign. If
            // several are present, the first one wins. If paymentDetail is null or has none of
            // them, the else branch throws.
            result.paymentDetail?.fragments?.transferConversionDetails != null -> mapDetailsA(
                result.paymentDetail.fragments.transferConversionDetails
            )

            result.paymentDetail?.fragments?.transferDomesticDetails != null -> mapDetailsB(
                result.paymentDetail.fragments.transferDomesticDetails
            )

            result.paymentDetail?.fragments?.transferForeignDetails != null -> mapDetailsC(
                result.paymentDetail.fragments.transferForeignDetails
            )

            else -> throw IllegalArgumentException("Unknown details type")
        }
    )

    /**
     * Values are passed by position and must follow the InputValidations constructor order. The
     * sixth and eleventh arguments are the constant 66, not values from the query.
     */
    fun mapInputValidations(inputValidations: InputValidationsQuery.InputValidations) =
        InputValidations(
            inputValidations.additionalInfoMaxLength,
            inputValidations.additionalInfoRegex,
            inputValidations.commentMaxLength,
            inputValidations.commentRegex,
            inputValidations.recipientAddressRegex,
            66,
            inputValidations.recipientCityMaxLength,
            inputValidations.recipientCityRegex,
            inputValidations.recipientMaxTotalLength,
            inputValidations.recipientNameRegex,
            66,
            inputValidations.recipientAccountRegex,
        )

    /**
     * Null tags are removed, and a null tag list becomes empty, so each NominationTemplate gets a
     * non-null list. For example, tags [a, null, b] become [a, b].
     */
    fun mapNominations(nominations: List<NominationTemplatesQuery.NominationTemplate>) = nominations.map {
        NominationTemplate(
            it.nomination,
            it.nominationTags?.filterNotNull() ?: emptyList()
        )
    }

    /**
     * The transfer operation type is converted with toOperationType. Dispatch types are taken from
     * each item's fragment, and an item that is null or lacks the fragment makes mapDispatchTypes
     * throw.
     */
    fun mapTransferParams(paramsInfo: RecipientAccountParamsQuery.ParamsInfo) = ParamsInfo(
        transferType = paramsInfo.transferOperationType.toOperationType(),
        bicCode = paramsInfo.bicCode,
        recipientName = paramsInfo.recipientName,
        recipientInn = paramsInfo.inn,
        icon = paramsInfo.icon?.resolveRelativeUrl(filesUrlBase),
        validPayment = paramsInfo.validPayment,
        validDescription = paramsInfo.validDescription,
        dispatchTypes = mapDispatchTypes(paramsInfo.dispatchTypes?.map { it?.fragments?.dispatchType }),
        foreignIbanInfo = mapForeignIban(paramsInfo.foreignIbanInfo)
    )

    /**
     * Each SWIFT item maps one-to-one, keeping the list order. Only the icon is changed, by
     * resolving it against filesUrlBase.
     */
    fun mapTransactions(result: List<SwiftsQuery.Item>) = result.map {
        SwiftCode(
            swiftCode = it.swiftCode,
            bankName = it.bankName,
            branch = it.branch,
            city = it.city,
            address = it.address,
            icon = it.icon?.resolveRelativeUrl(filesUrlBase)
        )
    }

    /**
     * Each string becomes one TransferCity, in the same order. Duplicates are kept, and an empty
     * list gives an empty list.
     */
    fun mapNames(result: List<String>) = result.map {
        TransferCity(city = it)
    }

    /**
     * Countries map one-to-one, in order, with no filtering.
     */
    fun mapEntries(result: List<GetTransferCountriesQuery.Country>) = result.map {
        TransferCountry(
            country = it.country,
            countryDesc = it.countryDesc
        )
    }

    /**
     * Purpose codes map one-to-one, in order, copying code and description.
     */
    fun mapLimits(result: List<TransferPurposeCodesQuery.PurposeCode>) = result.map {
        TransferPurposeCode(
            code = it.code,
            description = it.description
        )
    }

    /**
     * Reporting codes map one-to-one, in order, copying code and description.
     */
    fun mapRates(result: List<GetTransferReportingCodesQuery.ReportingCode>) = result.map {
        TransferReportingCode(
            code = it.code,
            description = it.description
        )
    }

    /**
     * The parameter is nullable, but null is rejected at once with IllegalArgumentException.
     */
    fun mapOwnAccountTransfer(
        transferBetweenMyAccounts: TransferResult?
    ): TransferResponse {
        // If resultCodes is null, the nested codes object is still built, with all five fields
        // null.
        requireNotNull(transferBetweenMyAccounts)
        return TransferResponse(
            resultCodes = TransferResponse.TransferResponseResultCodes(
                isSuccessfulCode = transferBetweenMyAccounts.resultCodes?.isSuccessfulCode,
                isWarningCode = transferBetweenMyAccounts.resultCodes?.isWarningCode,
                isErrorCode = transferBetweenMyAccounts.resultCodes?.isErrorCode,
                resultCode = transferBetweenMyAccounts.resultCodes?.resultCode,
                resultDescriptionKey = transferBetweenMyAccounts.resultCodes?.resultDescriptionKey
            ),
            signRows = transferBetweenMyAccounts.signRows?.map {
                // A null row or a row without the sign-row fragment throws with the same message
                // requireNotNull uses. A null signRows list stays null.
                it?.fragments?.signRowObject?.let {
                    signingRowsMapper.toSignRow(it)
                } ?: throw IllegalArgumentException("Required value was null.")
            },
            docKey = transferBetweenMyAccounts.docKey,
            documentVersion = transferBetweenMyAccounts.documentVersion,
            pdfUrl = transferBetweenMyAccounts.pdfUrl?.resolveRelativeUrl(filesUrlBase),
            requirements = transferBetweenMyAccounts.requirements,
        )
    }

    /**
     * The template's doc type name decides the category, and an unsupported value throws
     * UnsupportedTransferTypeException. The template's icon is resolved like the other icons.
     */
    fun mapTransferReceipt(result: GetTransferTemplateDetailsQuery.TemplateDetail): TransferDetails {
        val template = TemplateDetails(
            templateId = result.templateID,
            templateName = result.templateName,
            icon = result.icon?.resolveRelativeUrl(filesUrlBase),
            templateIsPublic = result.templateIsPublic,
            canDelete = result.canDelete
        )

        return TransferDetails(
            paymentCategory = mapDocType(result.templateDocTypeName),
            template = template,
            paymentDetails = when {
                // This uses the same fragment order as mapTransactionResult (conversion, domestic,
                // foreign) and throws when no variant is present.
                result.paymentDetail?.fragments?.transferConversionDetails != null -> mapDetailsA(
                    result.paymentDetail.fragments.transferConversionDetails
                )

                result.paymentDetail?.fragments?.transferDomesticDetails != null -> mapDetailsB(
                    result.paymentDetail.fragments.transferDomesticDetails
                )

                result.paymentDetail?.fragments?.transferForeignDetails != null -> mapDetailsC(
                    result.paymentDetail.fragments.transferForeignDetails
                )

                else -> throw IllegalArgumentException("Unknown details type")
            }
        )
    }

    /**
     * Every nested object is built even when its source part is null; only its fields become null.
     * For example, a null operationResult gives an OperationResult with null fields and
     * resultStatus ERROR.
     */
    fun mapPaymentResult(result: ValidateTransferParametersQuery.ValidateTransferParameters) =
        TransferValidationResult(
            accountParameters = TransferAccountParameters(
                accountExist = result.accountParameters?.accountExist,
                bicCode = result.accountParameters?.bicCode,
                isBudget = result.accountParameters?.isBudget,
                isSelfBicCode = result.accountParameters?.isSelfBicCode,
                treasuryCodeDesc = result.accountParameters?.treasuryCodeDesc
            ),
            dispatchTypes = mapDispatchTypes(result.dispatchTypes?.map { it?.fragments?.dispatchType }),
            foreignIbanInfo = result.foreignIbanInfo.let {
                // let is used here, not ?.let, so foreignIbanInfo is never null. When the query
                // returns none, every field is null.
                ForeignIbanInfo(
                    bankName = it?.bankName,
                    bicCode = it?.bicCode,
                    city = it?.city,
                    country = it?.country,
                    countryCode = it?.countryCode,
                    countryName = it?.countryName,
                    isValidIban = it?.isValidIban,
                    swiftCode = it?.swiftCode,
                )
            },
            icon = result.icon?.resolveRelativeUrl(filesUrlBase),
            operationResult = OperationResult(
                isSuccess = result.operationResult?.isSuccess,
                message = result.operationResult?.message,
                resultCode = result.operationResult?.resultCode,
                resultStatus = mapResultStatus(result.operationResult?.resultStatus),
                status = result.operationResult?.status
            ),
            operationType = result.operationType.toOperationType(),
            recipientParameters = TransferRecipientParameters(
                inn = result.recipientParameters?.inn,
                recipientName = result.recipientParameters?.recipientName
            ),
            validDescription = result.validDescription,
            validPayment = result.validPayment
        )

    /**
     * A null item still yields a TreasuryCode, with code and description both null.
     */
    fun mapItem(item: TreasuryCodeQuery.Item?) = TreasuryCode(
        code = item?.treasureCode,
        description = item?.treasureCodeDesc
    )

    companion object
}
