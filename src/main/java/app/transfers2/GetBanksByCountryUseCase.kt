package app.transfers2

import app.transfer3.TransferCity
import app.transfers.TransferRepository
import r40.w_2

class GetBanksByCountryUseCase(private val repository: TransferRepository) {
    /**
     * Country may be null and is passed through unchanged.
     */
    fun getBanks(country: String?) : w_2<MutableList<TransferCity>> {
        return repository.fetchBanksByCountry(country)
    }
}
