/*
 * Contract for the commission part of a transfer: it loads the commission accounts, either in
 * general or for a foreign transfer using a source key and amount, tracks the selected commission
 * account and the commission amount, and exposes them, along with whether commission is enabled,
 * as LiveData. It extends DisposableOwner.
 */
package ge.bog.transfers.presentation.transfer

import app.account2.SelectedAccount
import accountpicker.model.Account
import androidx.lifecycle.LiveData
import commission.CommissionRequest
import ge.bog.shared.base.DisposableOwner
import java.math.BigDecimal

interface TransferCommissionView : DisposableOwner {
    /**
     * The optional onSuccess callback receives the loaded list.
     */
    fun fetchCommissionAccounts(onSuccess: ((List<Account>) -> Unit)? = null)
    val commissionAccountsLiveData: LiveData<List<Account>>
    val sourceAccounts2: List<Account>?
    fun checkCommissionAccount(isCommissionAccountMandatory: Boolean): Boolean
    fun setSourceAccountKey(sourceAccountKey: Long?)
    fun fetchCommissionAccountsForForeign(
        sourceAccountKey: Long,
        amount: BigDecimal,
        onSuccess: ((List<Account>) -> Unit)? = null
    )

    val isCommissionRequired: Boolean

    /**
     * A null request is accepted.
     */
    fun submitCommissionRequest(commissionRequest: CommissionRequest?)
    val commissionAmountLiveData: LiveData<BigDecimal?>

    val selectedCommissionAccount: SelectedAccount?

    val commissionAmount: BigDecimal?

    fun selectCommissionAccount(value: SelectedAccount)

    /**
     * Selects the commission account holding [accountKey] once the commission accounts are loaded;
     * a null key selects nothing.
     */
    fun selectCommissionAccountByKey(accountKey: Long?)
    val selectedCommissionAccountLiveData: LiveData<SelectedAccount?>
    val commissionEnabled: LiveData<Boolean>
}
