package app.transfers2

import app.transfers.TransferRepository
import io.reactivex.Single
import treasury.TreasuryCode

class GetBankByCodeUseCase(private val transfersRepository: TransferRepository) {
    /**
     * With no match for the code the treasury code's fields are null.
     */
    fun getBank(code: String) : Single<TreasuryCode> {
        return transfersRepository.fetchBranchByCode(code)
    }
}
