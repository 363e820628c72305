/*
 * Declares the contract for a recipient account's dispatch types: params are requested for an
 * account number and source currency, the returned types are exposed as LiveData, and one can be
 * selected or filtered by amount.
 */
package ge.bog.transfers.presentation.transfer

import androidx.lifecycle.LiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import transferinfo.DispatchType
import transferinfo.ParamsInfo
import java.math.BigDecimal

interface RecipientAccountViewModel : DisposableOwner {
    val accountsLiveData: LiveData<List<DispatchType>>
    val selectedAccountLiveData: LiveData<DispatchType>
    val recipientAccountParams: ParamsInfo?

    val selectedDispatchType: DispatchType?

    fun setDispatchType(dispatchType: DispatchType?)

    /**
     * Both callbacks default to null, so callers may fire a request without reacting to its
     * result.
     */
    fun requestRecipientAccountParams(
        accountNumber: String,
        sourceAccountCcy: String?,
        doOnSuccess: ((ParamsInfo, String, String?) -> Unit)? = null,
        doOnComplete: (() -> Unit)? = null
    )

    fun filterAccountsByAmount(amount: BigDecimal): List<DispatchType>?

    fun getRecipientAccountParamsLiveData(): LiveData<ViewResult<ParamsInfo>>
}
