/*
 * Holds a transaction row's text, amount text and optional amount description.
 */
package ui.model

data class TransactionItemData(
    val transactionText: String,
    val amountText: String,
    val amountDescriptionText: String?
)
