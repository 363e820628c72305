/*
 * Fetches the purpose codes for a currency through the repository's fetchAccountsByCurrency call
 * and returns the list unchanged. HasTransferPurposeCodesUseCase builds on this result.
 */
package app.transfers2

import app.transfer3.TransferPurposeCode
import app.transfers.TransferRepository
import io.reactivex.Single

class GetTransferPurposeCodesUseCase(private val repository: TransferRepository) {
    fun getPurposeCodes(ccy: String) : Single<List<TransferPurposeCode>> {
        return repository.fetchAccountsByCurrency(ccy)
    }
}
