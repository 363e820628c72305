package app.transfers2

import app.transfers.TransferRepository
import io.reactivex.Single
import treasury.TreasuryCode

class GetBankByCodeUseCase(private val transfersRepository: TransferRepository) {
    /**
     * Returns null when the repository finds no match for the code.
     */
    fun getBank(code: String) : Single<TreasuryCode?> {
        return transfersRepository.fetchBranchByCode(code)
    }
}
