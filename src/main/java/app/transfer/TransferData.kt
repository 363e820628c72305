package app.transfer

import app.account2.SelectedAccount

/**
 * The accounts a saved transfer form was filled for: the chosen source account and the recipient
 * account number the form was opened with.
 */
data class TransferData(
    val selectedAccount: SelectedAccount?,
    val recipientAccountNumber: String?
)
