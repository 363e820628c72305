/*
 * Exposes currency-driven account loading and the chosen account through LiveData, plus
 * synchronous snapshot getters.
 */
package app.selvevia

import accountpicker.model.Account
import androidx.lifecycle.LiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner

interface SelveViaAccounts : DisposableOwner {
    val accountsLiveData: LiveData<ViewResult<List<Account>>>
    val selectedAccountLiveData: LiveData<Account>
    val loanAccounts: List<Account>?
    val selectedAccount: Account?
    val selectedAccountId: Long
    /**
     * Starts loading the accounts for the given currency.
     */
    fun setCurrency(currency: String)
    fun selectAccount(account: Account?)
}
