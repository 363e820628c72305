/*
 * Looks up counterparty accounts for an identification number by delegating to the repository,
 * passing the source account key along. The list comes back unchanged.
 */
package app.transfers2

import app.transfers.TransferRepository
import transferinfo.BeneficiaryInfoByIdentification
import io.reactivex.Single

class GetAccountsByIdentificationUseCase(private val transfersRepository: TransferRepository) {
    fun getAccountsByIdentification(identificationNumber: String, sourceAccountKey: Long) : Single<List<BeneficiaryInfoByIdentification>> {
        return transfersRepository.fetchCounterpartyAccounts(identificationNumber, sourceAccountKey)
    }
}
