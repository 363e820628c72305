/*
 * Reports the result of deleting signing documents, with a non-null error message.
 */
package app.signing

data class DeleteSigningDocumentsReply(
    val result: OperationResult,
    val errorMessage: String,
)
