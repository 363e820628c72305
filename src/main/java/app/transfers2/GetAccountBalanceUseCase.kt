package app.transfers2

import app.transfer3.TransferValidationResult
import app.transfers.TransferRepository
import r40.w_2

class GetAccountBalanceUseCase(private val transfersRepository: TransferRepository) {
    /**
     * Returns the balance check for the account and currency as a validation result.
     */
    fun getBalance(accountNumber: String, ccy: String): w_2<TransferValidationResult> {
        return transfersRepository.fetchAccountBalance(accountNumber, ccy)
    }
}
