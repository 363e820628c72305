/*
 * Contract the operations list needs from its presenter: a replaceable current filter, a retry
 * call, and LiveData of request results holding paged transactions with a has-more flag.
 */
package merchant.operations

import androidx.lifecycle.LiveData
import app.ecommerce.model.OperationListItem
import app.ecommerce.model.TransactionsPagedData
import app.ecommerce.model.TransactionsRequest
import jy.HasMoreData
import ge.bog.merchants.presentation.filter.OperationsFilter
import ge.bog.shared.RequestResult

interface OperationsViewModel {
    fun applyFilter(filter: OperationsFilter)

    val filter: OperationsFilter

    val state: LiveData<RequestResult<HasMoreData<TransactionsPagedData<List<OperationListItem>, TransactionsRequest>>>>

    fun retry()
}
