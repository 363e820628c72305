/*
 * Chooses the repository submit call that matches the runtime type of a TransferRequest and
 * returns that call's Single<TransferResponse>.
 */
package app.transfers2

import app.transfer.model.ConversionDraft
import app.transfer.model.TorveFenRequest
import app.transfer.model.InternalTransferRequest
import app.transfer.model.OtherAccountTransferInfo
import app.transfer.model.PaymentDraft
import app.transfer.model.TransferRequest
import app.transfers.TransferRepository
import io.reactivex.Single
import transfer.response.TransferResponse

class CreateTransferUseCase(private val transfersRepository: TransferRepository) {
    fun create(transferRequest: TransferRequest) : Single<TransferResponse> {
        // Branches are tested top to bottom, so a request that is an instance of more than one
        // listed type goes to the first match. Any other subtype throws IllegalStateException
        // during the call itself, before a Single exists. The caller therefore sees a thrown
        // exception rather than an error emission.
        return when(transferRequest) {
            is ConversionDraft -> {
                transfersRepository.submitConversionTransfer(transferRequest)
            }
            is PaymentDraft -> {
                transfersRepository.submitTransfer(transferRequest)
            }
            is InternalTransferRequest -> {

                transfersRepository.submitTransferRequest(transferRequest)
            }
            is OtherAccountTransferInfo -> {
                transfersRepository.submitTransferToOtherAccount(transferRequest)
            }
            is TorveFenRequest -> {
                transfersRepository.submitOtherBankTransfer(transferRequest)
            }
            else -> throw IllegalStateException("Unknown transfer request")
        }
    }
}
