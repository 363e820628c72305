/*
 * Gets the input validations for a transfer category and currency from the repository's
 * fetchTransferLimits call and returns them without change.
 */
package app.transfers2

import app.transfer3.TransferCategory
import app.transfers.TransferRepository
import app.transfers.model.InputValidations
import io.reactivex.Single

class GetTransferSettingsUseCase(private val transfersRepository: TransferRepository) {
    fun getSettings(transferType: TransferCategory, ccy: String) : Single<InputValidations> {
        return transfersRepository.fetchTransferLimits(transferType, ccy)
    }
}
