/*
 * Takes the DepositCard list from GetDepositInfoUseCase and keeps only cards whose cibProdType is
 * set.
 */
package deposit4

import app.deposit3.DepositCard
import io.reactivex.Single

class DepositsWithInfoUseCase(private val getDepositInfoUseCase: GetDepositInfoUseCase) {
    fun fetchDepositsWithInfo(): Single<List<DepositCard>> {
        return getDepositInfoUseCase.fetchDeposits().map { filterWithInfo(it) }
    }

    private fun filterWithInfo(cards: List<DepositCard>): List<DepositCard> {
        // Keeps input order. An empty list, or one where every cibProdType is null, yields an
        // empty list.
        return cards.filter { it.cibProdType != null }
    }
}
