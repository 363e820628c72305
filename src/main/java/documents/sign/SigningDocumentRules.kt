/*
 * Decides, per document category, whether signing details apply, and wraps the boolean in
 * ApplicationResult.create under the name M4B_SIGNING_DETAILS.
 */
package documents.sign

import app.core.ApplicationResult
import signing.TransferType
import signing.details.SigningDetailsArguments

object SigningDocumentRules {

    private val transferTypes = setOf(
        TransferType.WITHIN_GEORGIA,
        TransferType.WITHIN_BANK,
        TransferType.TREASURY,
        TransferType.FOREIGN,
        TransferType.PAYMENT
    )

    private val applicationCodes = setOf(
        "APP_ORDER_CARD_AMM",
        "APP_OPEN_ACCOUNT_AMM"
    )

    fun buildSigningDetails(
        signingDetailDocs: SigningDetailsArguments.SigningDetailDocsArguments
    ): ApplicationResult = ApplicationResult.create("M4B_SIGNING_DETAILS") {
        // Transfer and payment documents are matched by docType against transferTypes, and
        // applications by appType against applicationCodes. Bulk documents always yield false. For
        // example, a payment document of type FOREIGN yields true.
        when (signingDetailDocs.documentsType) {
            DocumentCategory.TRANSFER_DOCUMENTS,
            DocumentCategory.PAYMENT_DOCUMENTS ->
                transferTypes.contains(signingDetailDocs.docType)
            DocumentCategory.APPLICATIONS ->
                applicationCodes.contains(signingDetailDocs.appType)
            DocumentCategory.BULK_DOCUMENTS -> false
        }
    }
}
