package treasuryusecase

import app.transfers.TransferRepository
import io.reactivex.Single
import treasury.TreasuryCode

/**
 * Pages through the treasury (budget) codes, filtered by the search text; a null search lists
 * them all.
 */
class GetTreasuryCodeListUseCase(
    private val repository: TransferRepository
) {
    fun search(searchString: String?, skip: Int, take: Int): Single<List<TreasuryCode>> =
        repository.searchBeneficiaries(searchString, skip, take)
}
