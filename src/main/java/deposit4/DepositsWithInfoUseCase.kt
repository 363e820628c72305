package deposit4

import app.deposit3.DepositCard
import r40.w_2

class DepositsWithInfoUseCase(private val getDepositInfoUseCase: GetDepositInfoUseCase) {
    fun fetchDepositsWithInfo(): w_2<List<DepositCard>> {
        // Filtering runs inside w, so it applies to every list the source emits.
        return getDepositInfoUseCase.fetchDeposits().w { filterWithInfo(it) }
    }

    private fun filterWithInfo(cards: List<DepositCard>): List<DepositCard> {
        // Cards without cibProdType are dropped; an empty input yields an empty list.
        return cards.filter { it.cibProdType != null }
    }
}
