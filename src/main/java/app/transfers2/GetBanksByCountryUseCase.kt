/*
 * Returns the repository's TransferCity list for a country, which may be null, without any change.
 */
package app.transfers2

import app.transfer3.TransferCity
import app.transfers.TransferRepository
import io.reactivex.Single

class GetBanksByCountryUseCase(private val repository: TransferRepository) {
    fun getBanks(country: String?) : Single<List<TransferCity>> {
        return repository.fetchBanksByCountry(country)
    }
}
