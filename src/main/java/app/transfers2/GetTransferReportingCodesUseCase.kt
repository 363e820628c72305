package app.transfers2

import app.transfer3.TransferReportingCode
import app.transfers.TransferRepository
import r40.w_2

class GetTransferReportingCodesUseCase(private val repository: TransferRepository) {
    /**
     * Returns reporting codes for the SWIFT code; HasTransferReportingCodesUseCase relies on this
     * list.
     */
    fun getReportingCodes(swiftCode: String) : w_2<List<TransferReportingCode>> {
        return repository.fetchBanksBySwift(swiftCode)
    }
}
