package app.query

import app.ecommerce.model.OperationListItem
import app.ecommerce.model.TransactionsPagedData
import app.ecommerce.model.TransactionsRequest
import offers.repository.OffersRepository
import r40.w_2

/**
 * Pages through POS operations, unlike the e-commerce list which uses the filtered call.
 */
class GetPagedPaymentsUseCase(
    private val repository: OffersRepository,
) {
    fun getPagedPayments(
        nextPage: TransactionsRequest.PosLastTransactions,
    ): w_2<TransactionsPagedData<List<OperationListItem.PosOperation>, TransactionsRequest.PosLastTransactions>> {
        return repository.getOffersPage(nextPage)
    }
}
