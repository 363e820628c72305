/*
 * Preformatted strings for the transfer header; the bank icon may be absent.
 */
package app.transfer2

data class TransferHeaderViewData(
    val sourceAccountName: String,
    val sourceAccountAmount: String,
    val recipientAccountName: String,
    val recipientAccountBankIcon: String?,
)
