/*
 * Wraps the repository's stored transfer form with clear, read and save calls, and keeps no copy
 * itself. Callers must handle a null result from getTransferForm.
 */
package app.transfers2

import app.transfer3.TransferForm
import app.transfers.TransferRepository

class TransferFormStore(private val transfersRepository: TransferRepository) {
    fun clearTransferForm() {
        transfersRepository.clearTransferForm()
    }

    fun getTransferForm(): TransferForm? {
        return transfersRepository.getTransferForm()
    }

    fun saveTransferForm(transferForm: TransferForm) {
        return transfersRepository.saveTransferForm(transferForm)
    }
}
