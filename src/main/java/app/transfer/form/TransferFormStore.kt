/*
 * Keeps a single transfer form in a plain field: each set overwrites it, clear resets it, and
 * reads before any set return null.
 */
package app.transfer.form

import app.transfer3.TransferForm

internal class TransferFormStore : TransferFormHolder {

    private var form: TransferForm? = null

    override fun getTransferForm(): TransferForm? = form

    override fun clear() {
        form = null
    }

    override fun setTransferForm(transferForm: TransferForm) {
        this.form = transferForm;
    }

}
