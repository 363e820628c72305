package app.signing

import java.util.Date
import signing.SignRow

data class SigningDocument(
    val docKey: Long?,
    val documentDetails: List<SigningDocument.DocumentColumn>,
    val documentHistory: SigningDocument.DocumentHistory,
    val signRows: List<SignRow>,
    val statusChanges: List<SigningDocument.DocumentStatusChange>,
    val permissions: SigningDocument.DocumentPermissions,
    val printUrl: String?,
) {
    data class DocumentColumn(
        val title: String?,
        var fields: List<DocumentField>,
    )

    data class DocumentField(
        val fieldTitle: String?,
        val fieldValue: String?,
    )

    data class DocumentHistory(
        val status: String?,
        val user: String?,
        val creationDate: Date?
    )

    data class DocumentStatusChange(
        val signDate: Date?,
        val signedByUser: String?,
        val levelDescription: String?,
        val signRuleName: String?
    )

    /**
     * The flags are nullable, so a missing value must be read as neither true nor false. canSign
     * is true when the document has sign rows left for the user, as for an application.
     */
    data class DocumentPermissions(
        val canPrint: Boolean?,
        val canCancel: Boolean?,
        val canSign: Boolean?,
    )
}
