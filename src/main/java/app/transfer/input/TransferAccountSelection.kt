/*
 * Declares the source-account state of a transfer screen: the selected account and the account
 * list as LiveData, with the list's load state wrapped in ViewResult. It also declares setters, a
 * lookup by key and an initialiser. Because it extends DisposableOwner, an implementation can tie
 * its subscriptions to that owner's lifetime.
 */
package app.transfer.input

import app.account2.SelectedAccount
import accountpicker.model.Account
import androidx.lifecycle.LiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import app.transfer3.TransferCategory

interface TransferAccountSelection : DisposableOwner {

    val sourceAccountLive: LiveData<SelectedAccount>
    val sourceAccounts: List<Account>?
    val sourceAccountsState: LiveData<ViewResult<List<Account>>>
    val selectedAccount: SelectedAccount?

    fun findAccount(
        accountKey: Long?,
        accountList: List<Account>?
    ): SelectedAccount?

    fun setSelectedAccount(account: SelectedAccount?)

    fun setSourceAccounts(sourceAccounts: ViewResult<List<Account>>)

    fun setTransferTypes(transfers: List<TransferCategory>)

    /**
     * By default this is not treasury and a default source account is set. The call returns a
     * TransferAccountSelection, so calls can be chained.
     */
    fun initSourceAccountDelegate(
        transferTypes: List<TransferCategory>,
        selectedAccountKey: Long?,
        isTreasury: Boolean = false,
        setDefaultSourceAccount: Boolean = true
    ): TransferAccountSelection

}
