package app.transfers2

import app.transfers.TransferRepository
import r40.w_2
import treasury.TreasuryCode

class SearchBanksUseCase(private val transfersRepository: TransferRepository) {
    /**
     * Paged search with skip and take; the search string may be null.
     */
    fun search(searchString: String?, skip: Int, take: Int): w_2<List<TreasuryCode>> {
        return transfersRepository.searchBeneficiaries(searchString, skip, take)
    }
}
