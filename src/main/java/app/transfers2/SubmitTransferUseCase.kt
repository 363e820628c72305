package app.transfers2

import app.transfers.TransferRepository
import commission.CommissionRequest
import commission.CommissionResponse
import r40.w_2

/**
 * Despite its name, this only asks the repository to calculate the commission.
 */
class SubmitTransferUseCase(private val transfersRepository: TransferRepository) {
    fun submit(request: CommissionRequest) : w_2<CommissionResponse> {
       return transfersRepository.calculateCommission(request)
    }
}
