package sca.mapper

import app.auth.serviceparams.GetAuthServiceParametersQuery
import app.banking.input.PaymentCategory
import app.banking.input.SaveScaConfigResultInput
import mapping.toSCAConfirmationModel
import signing.AuthServiceInfo
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult
import signing.ScaOperation
import signing.ScaSettingsDialogInfo
import signing.TransferScaConfig
import signing.TransferType
import app.statement.DeclineScaConfigDialogMutation
import app.statement.GetScaConfigsQuery
import app.statement.SetScaConfigDialogResultMutation
import app.statement.ShowScaConfigDialogForDocTypesQuery
import com.apollographql.apollo.api.Input

class PaymentMapper {

    /**
     * Throws IllegalArgumentException through requireNotNull when a parameter has no service name
     * or no parameter list. Null names are dropped, and each remaining name keeps only the text
     * after its last dot, so "a.b.c" becomes "c" and a name without a dot is kept whole.
     */
    fun mapAccounts(result: List<GetAuthServiceParametersQuery.AuthServiceParameter>) = result.map { it ->
        AuthServiceInfo(
            serviceName = requireNotNull(it.serviceName),
            parameterNames = requireNotNull(it.parameterNames).filterNotNull().map { name -> name.split('.').last() }
        )
    }

    /**
     * Any transfer type without a listed case, UNKNOWN among them, falls to
     * PaymentCategory.UNKNOWN__.
     */
    fun toServiceDocumentType(documentType: TransferType) = when (documentType) {
        TransferType.BETWEEN_MY_ACCOUNTS -> PaymentCategory.PAYMENT_OWN_ACCOUNTS
        TransferType.WITHIN_GEORGIA -> PaymentCategory.PAYMENT_WITHIN_GEORGIA
        TransferType.CONVERSION -> PaymentCategory.PAYMENT_CONVERSION
        TransferType.WITHIN_BANK -> PaymentCategory.PAYMENT_WITHIN_BANK
        TransferType.FOREIGN -> PaymentCategory.PAYMENT_FOREIGN
        TransferType.TREASURY -> PaymentCategory.PAYMENT_TREASURE
        TransferType.PAYMENT -> PaymentCategory.ELECTRONIC_PAYMENT
        TransferType.GROUP_PAYMENT -> PaymentCategory.GROUP_TEMPLATE
        else -> PaymentCategory.UNKNOWN__
    }

    /**
     * Both PAYMENT_DEPOSIT and PAYMENT_OWN_ACCOUNTS become BETWEEN_MY_ACCOUNTS, so a deposit
     * category sent back through toServiceDocumentType comes out as PAYMENT_OWN_ACCOUNTS. Null and
     * unlisted categories give TransferType.UNKNOWN.
     */
    fun toDocumentType(docType: PaymentCategory?) = when (docType) {
        PaymentCategory.PAYMENT_DEPOSIT,
        PaymentCategory.PAYMENT_OWN_ACCOUNTS -> TransferType.BETWEEN_MY_ACCOUNTS
        PaymentCategory.PAYMENT_WITHIN_GEORGIA -> TransferType.WITHIN_GEORGIA
        PaymentCategory.PAYMENT_CONVERSION -> TransferType.CONVERSION
        PaymentCategory.PAYMENT_WITHIN_BANK -> TransferType.WITHIN_BANK
        PaymentCategory.PAYMENT_FOREIGN -> TransferType.FOREIGN
        PaymentCategory.PAYMENT_TREASURE -> TransferType.TREASURY
        PaymentCategory.ELECTRONIC_PAYMENT -> TransferType.PAYMENT
        PaymentCategory.GROUP_TEMPLATE -> TransferType.GROUP_PAYMENT
        else -> TransferType.UNKNOWN
    }

    /**
     * Takes status from the raw value of the result's status enum, or null when the mutation
     * returned none. toRequestResult2 instead copies its status field as it is.
     */
    fun toRequestResult(
        request: SaveTransferScaConfigRequest,
        result: DeclineScaConfigDialogMutation.DeclineScaConfigDialog
    ) = SaveTransferScaConfigResult(
        request = request,
        isSuccess = result.isSuccess,
        message = result.message,
        status = result.resultStatus?.rawValue,
    )

    fun toRequestResult2(
        request: SaveTransferScaConfigRequest,
        result: SetScaConfigDialogResultMutation.SetScaConfigDialogResult
    ) = SaveTransferScaConfigResult(
        request = request,
        isSuccess = result.isSuccess,
        message = result.message,
        status = result.status,
    )

    /**
     * Throws when the list itself is null, but skips null entries, so the output can be shorter
     * than the response list.
     */
    fun toDocuments(result: GetScaConfigsQuery.ResponseScaConfigs) = requireNotNull(result.responseScaConfigs).mapNotNull {
        it?.let {
            TransferScaConfig(
                docType = toDocumentType(it.docType),
                docTypeDescription = it.docTypeDescription,
                docTypeInfoText = it.docTypeInfoText,
                canChange = it.canChange,
                otpRequired = it.otpRequired,
                hasSigningPermission = it.hasSignPermission
            )
        }
    }

    /**
     * Throws when the response leaves showScaConfigDialog null. A null doc type becomes
     * TransferType.UNKNOWN.
     */
    fun toConfirmation(result: ShowScaConfigDialogForDocTypesQuery.ShowScaConfigDialogForDocTypes) = ScaSettingsDialogInfo(
        showScaConfigDialog = requireNotNull(result.showScaConfigDialog),
        documentType = toDocumentType(result.docType),
        description = result.description,
    )

    /**
     * Keeps order and length, so each unlisted type appears as UNKNOWN__ in its own position.
     */
    fun toServiceDocumentTypes(documentTypes: List<TransferType>) = documentTypes.map { toServiceDocumentType(it) }

    /**
     * The confirmation is converted only when the operation carries one; otherwise null is handed
     * to Input.optional.
     */
    fun toScaConfig(saveTransferScaConfigRequest: SaveTransferScaConfigRequest, scaOperation: ScaOperation) =
        SaveScaConfigResultInput(
            otpRequired = Input.optional(saveTransferScaConfigRequest.otpRequired),
            askAgain = Input.optional(saveTransferScaConfigRequest.askAgain),
            docType = Input.optional(toServiceDocumentType(saveTransferScaConfigRequest.documentType)),
            scaConfirmation = Input.optional(scaOperation.confirmation?.toSCAConfirmationModel()),
        )
}
