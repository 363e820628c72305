/*
 * Declares the transfer submission contract: a chosen source account held as a TransferResponse, a
 * submit taking a TransferRequest, a reset, and LiveData carrying the request, the response and a
 * flag together.
 */
package ge.bog.transfers.presentation.transfer

import androidx.lifecycle.LiveData
import app.common.Tuple3
import app.transfer.model.TransferRequest
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import transfer.response.TransferResponse

interface TransferViewModel : DisposableOwner {
    fun setSelectedSourceAccount(transferResponse: TransferResponse?)
    fun getSelectedSourceAccount(): TransferResponse?
    fun getTransferResultLiveData(): LiveData<ViewResult<Tuple3<TransferRequest, TransferResponse, Boolean>>>

    fun submitTransfer(transferRequest: TransferRequest)
    fun resetTransfer()
}
