package app.transfers.fetch

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository

/**
 * The recipient account number and the currency are both required and forwarded unchanged. No
 * formatting or validation of the number happens here.
 */
class RecipientAccountsFetcher(private val repository: TransferRepository) {

    /**
     * Fetch a list of transfer accounts based on the recipient account number and currency
     *
     * @param recipientAccountNumber The recipient account number to filter transfer accounts by
     * @param ccy The currency to filter transfer accounts by
     * @return A [Single] that emits the fetched account list
     */
    fun fetchByRecipientAccount(
        recipientAccountNumber: String,
        ccy: String,
    ): Single<List<Account>> = repository.fetchByRecipientAccount(recipientAccountNumber, ccy)

}
