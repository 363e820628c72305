package app.transfers.fetch

import accountpicker.model.Account
import io.reactivex.Single
import repository.TransferRepository
import java.math.BigDecimal

/**
 * UseCase responsible for retrieving foreign transfer commission accounts.
 */
class GetTransferCommissionAccountsForForeignUseCase(private val repository: TransferRepository) {

    /**
     * Retrieves a list of accounts used for foreign transfer commissions.
     *
     * @param sourceAccountKey Key of the account from which the transfer is initiated.
     * @param amount Amount of the transfer.
     * @return A [Single] emitting a list of commission-related [Account] objects.
     */
    fun fetchTransferQuote(
        sourceAccountKey: Long,
        amount: BigDecimal,
    ): Single<List<Account>> = repository.fetchTransferQuote(sourceAccountKey, amount)

}
