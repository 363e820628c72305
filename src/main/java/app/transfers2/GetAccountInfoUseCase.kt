/*
 * Passes an account number and an optional currency straight to the repository's account-details
 * fetch and returns its Single<ParamsInfo> unchanged.
 */
package app.transfers2

import app.transfers.TransferRepository
import transferinfo.ParamsInfo
import io.reactivex.Single

class GetAccountInfoUseCase(private val transfersRepository: TransferRepository) {
    fun getAccountInfo(accountNumber: String, currency: String?): Single<ParamsInfo> {
        return transfersRepository.fetchAccountDetails(accountNumber, currency)
    }
}
