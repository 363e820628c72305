package app.transfers2

import app.transfers.TransferRepository
import transferinfo.ParamsInfo
import r40.w_2

class GetAccountInfoUseCase(private val transfersRepository: TransferRepository) {
    /**
     * Currency is optional and forwarded as given, including null.
     */
    fun getAccountInfo(accountNumber: String, currency: String?): w_2<ParamsInfo> {
        return transfersRepository.fetchAccountDetails(accountNumber, currency)
    }
}
