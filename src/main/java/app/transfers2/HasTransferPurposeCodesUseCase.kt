/*
 * Reduces the purpose-code list for a currency to true when it has at least one entry. A failed
 * fetch stays an error rather than becoming false.
 */
package app.transfers2

import io.reactivex.Single

class HasTransferPurposeCodesUseCase(private val getTransferPurposeCodesUseCase: GetTransferPurposeCodesUseCase) {
    fun hasPurposeCodes(ccy: String): Single<Boolean> {
        return getTransferPurposeCodesUseCase.getPurposeCodes(ccy).map { codes -> codes.isNotEmpty() }
    }
}
