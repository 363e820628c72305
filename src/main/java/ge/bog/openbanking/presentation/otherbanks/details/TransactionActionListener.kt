package ge.bog.openbanking.presentation.otherbanks.details

import app.bank.OtherBankAccountTransactions

interface TransactionActionListener {
    /**
     * Called when the transaction list is dismissed without a selection being reported through
     * this listener.
     */
    fun onDismissed()

    /**
     * Called when transaction is selected.
     *
     * @param transaction The selected transaction
     */
    fun onTransactionSelected(transaction: OtherBankAccountTransactions.Transaction)
}
