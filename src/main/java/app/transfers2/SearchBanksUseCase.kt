/*
 * Forwards the optional search string, with skip and take paging, to the repository's beneficiary
 * search and returns the TreasuryCode list as is.
 */
package app.transfers2

import app.transfers.TransferRepository
import io.reactivex.Single
import treasury.TreasuryCode

class SearchBanksUseCase(private val transfersRepository: TransferRepository) {
    fun search(searchString: String?, skip: Int, take: Int): Single<List<TreasuryCode>> {
        return transfersRepository.searchBeneficiaries(searchString, skip, take)
    }
}
