/*
 * Forwards an account number and currency code to the repository's balance fetch and returns the
 * resulting TransferValidationResult unchanged.
 */
package app.transfers2

import app.transfer3.TransferValidationResult
import app.transfers.TransferRepository
import io.reactivex.Single

class GetAccountBalanceUseCase(private val transfersRepository: TransferRepository) {
    fun getBalance(accountNumber: String, ccy: String): Single<TransferValidationResult> {
        return transfersRepository.fetchAccountBalance(accountNumber, ccy)
    }
}
