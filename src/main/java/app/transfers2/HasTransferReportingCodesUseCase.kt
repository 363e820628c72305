/*
 * Emits true for one or more reporting codes and false for an empty list. A failed fetch passes
 * through as an error rather than becoming false.
 */
package app.transfers2

import io.reactivex.Single

class HasTransferReportingCodesUseCase(private val getTransferReportingCodesUseCase: GetTransferReportingCodesUseCase) {
    fun hasReportingCodes(swiftCode: String): Single<Boolean> {
        return getTransferReportingCodesUseCase.getReportingCodes(swiftCode).map { codes -> codes.isNotEmpty() }
    }
}
