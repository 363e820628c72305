/*
 * Forwards the category, destination account, currency and optional country code to the repository
 * and returns the NominationTemplate list unchanged. TransferSearchFilter can narrow such a list
 * locally.
 */
package app.transfers2

import app.transfer3.NominationTemplate
import app.transfer3.TransferCategory
import app.transfers.TransferRepository
import io.reactivex.Single

class GetOperationsUseCase(private val repository: TransferRepository) {

    fun getOperations(
        operationType: TransferCategory,
        destinationAccountNumber: String,
        ccy: String,
        countryCode: String?
    ): Single<List<NominationTemplate>> {
        return repository.fetchOperations(operationType, destinationAccountNumber, ccy, countryCode)
    }
}
