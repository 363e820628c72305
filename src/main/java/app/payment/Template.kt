/*
 * Plain data holder for a saved payment template; only transactionType is non-null.
 */
package app.payment

data class Template(
    val templateId: Long?,
    val templateName: String?,
    val transactionType: TransferType,
    val templateDocTypeDescription: String?,
    val icon: String?
)
