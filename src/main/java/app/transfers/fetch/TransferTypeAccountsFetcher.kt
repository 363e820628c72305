package app.transfers.fetch

import accountpicker.model.Account
import app.banking.input.TransferType
import io.reactivex.Single
import repository.TransferRepository

/**
 * Fetches the accounts available for the given transfer types.
 *
 * @property repository The repository used to fetch account data.
 */
class TransferTypeAccountsFetcher(private val repository: TransferRepository) {

    /**
     * The whole list of transfer types and the treasury flag go to the repository in one call.
     * Nothing is filtered here.
     */
    fun fetchByTransferTypes(
        transferTypes: List<TransferType>,
        isTreasury: Boolean,
    ): Single<List<Account>> = repository.fetchByTransferTypes(transferTypes, isTreasury)

}
