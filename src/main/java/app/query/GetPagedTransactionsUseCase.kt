/*
 * Fetches one page of e-commerce operation items for the given request through the repository's
 * getOffersPageFiltered.
 */
package app.query

import app.ecommerce.model.OperationListItem
import app.ecommerce.model.TransactionsPagedData
import app.ecommerce.model.TransactionsRequest
import offers.repository.OffersRepository
import io.reactivex.Single

class GetPagedTransactionsUseCase(
    private val repository: OffersRepository,
) {
    /**
     * Delegates unchanged, with no mapping or error handling. The result's request type is the
     * same EcommerceLastTransactions type as this parameter.
     */
    fun getPagedTransactions(
        nextPage: TransactionsRequest.EcommerceLastTransactions,
    ): Single<TransactionsPagedData<List<OperationListItem.Ecommerce>, TransactionsRequest.EcommerceLastTransactions>> {
        return repository.getOffersPageFiltered(nextPage)
    }
}
