package app.transfers2

import app.transfers.TransferRepository
import r40.w_2
import treasury.TreasuryCode

class GetBankByCodeUseCase(private val transfersRepository: TransferRepository) {
    /**
     * Returns null when the repository finds no match for the code.
     */
    fun getBank(code: String) : w_2<TreasuryCode?> {
        return transfersRepository.fetchBranchByCode(code)
    }
}
