/*
 * Fetches one page of POS operation items for the given request through the repository's
 * getOffersPage.
 */
package app.query

import app.ecommerce.model.OperationListItem
import app.ecommerce.model.TransactionsPagedData
import app.ecommerce.model.TransactionsRequest
import offers.repository.OffersRepository
import io.reactivex.Single

class GetPagedPaymentsUseCase(
    private val repository: OffersRepository,
) {
    /**
     * Delegates unchanged, with no mapping or error handling. The result's request type is the
     * same PosLastTransactions type as this parameter.
     */
    fun getPagedPayments(
        nextPage: TransactionsRequest.PosLastTransactions,
    ): Single<TransactionsPagedData<List<OperationListItem.Pos>, TransactionsRequest.PosLastTransactions>> {
        return repository.getOffersPage(nextPage)
    }
}
