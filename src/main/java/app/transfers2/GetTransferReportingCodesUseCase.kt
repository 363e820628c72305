/*
 * Fetches reporting codes for a SWIFT code through the repository's fetchBanksBySwift call and
 * returns the list unchanged. HasTransferReportingCodesUseCase reduces that list to a flag.
 */
package app.transfers2

import app.transfer3.TransferReportingCode
import app.transfers.TransferRepository
import io.reactivex.Single

class GetTransferReportingCodesUseCase(private val repository: TransferRepository) {
    fun getReportingCodes(swiftCode: String) : Single<List<TransferReportingCode>> {
        return repository.fetchBanksBySwift(swiftCode)
    }
}
