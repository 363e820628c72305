package app.transfers2

import app.transfer3.TransferPurposeCode
import app.transfers.TransferRepository
import r40.w_2

class GetTransferPurposeCodesUseCase(private val repository: TransferRepository) {
    /**
     * Returns purpose codes for the currency; HasTransferPurposeCodesUseCase relies on this list.
     */
    fun getPurposeCodes(ccy: String) : w_2<List<TransferPurposeCode>> {
        return repository.fetchAccountsByCurrency(ccy)
    }
}
