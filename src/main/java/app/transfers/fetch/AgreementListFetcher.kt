package app.transfers.fetch

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

/**
 * Passes both arguments straight to the repository. A null ccy is forwarded unchanged, not
 * replaced or filtered here.
 */
class AgreementListFetcher(private val repository: TransferRepository) {
    /**
     * Fetches the accounts matching the specified agreement type and currency.
     *
     * @param agreeTypeId The agreement type key
     * @param ccy The currency to filter accounts by
     * @return A [Single] that emits the fetched account list
     */
    fun fetchAgreements(agreeTypeId: Long, ccy: String?): Single<List<Account>> =
        repository.fetchAgreements(agreeTypeId, ccy)

}
