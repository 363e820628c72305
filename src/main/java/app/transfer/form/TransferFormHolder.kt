/*
 * Declares one place to set, read and clear a single transfer form.
 */
package app.transfer.form

import app.transfer3.TransferForm

interface TransferFormHolder {

    fun setTransferForm(transferForm: TransferForm)

    fun getTransferForm(): TransferForm?

    fun clear()

}
