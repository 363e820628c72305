/*
 * Lists the document groups that signing rules branch on; the when in SigningDocumentRules needs a
 * case for each.
 */
package documents.sign

enum class DocumentCategory {
    TRANSFER_DOCUMENTS,

    PAYMENT_DOCUMENTS,

    BULK_DOCUMENTS,

    APPLICATIONS,
}
