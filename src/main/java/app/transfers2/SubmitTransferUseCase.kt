/*
 * Sends a CommissionRequest to the repository's calculateCommission and returns its
 * CommissionResponse unchanged. No submit call on the repository is made here.
 */
package app.transfers2

import app.transfers.TransferRepository
import commission.CommissionRequest
import commission.CommissionResponse
import io.reactivex.Single

class SubmitTransferUseCase(private val transfersRepository: TransferRepository) {
    fun submit(request: CommissionRequest) : Single<CommissionResponse> {
       return transfersRepository.calculateCommission(request)
    }
}
