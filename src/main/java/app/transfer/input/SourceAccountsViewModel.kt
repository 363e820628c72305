/*
 * Keeps the list of source accounts for a transfer form and the account chosen from it.
 * initSourceAccountDelegate stores the preselection key and the default flag, connects the
 * transfer-type stream to a fetch whose results land in sourceAccountList, and then pushes the
 * starting types. Results reach sourceAccountList either from these fetches or from
 * setSourceAccounts. sourceAccountsState maps each result and may change selectedAccountData along
 * the way, and sourceAccountLive exposes that selection. Until initSourceAccountDelegate runs,
 * nothing is fetched and only setSourceAccounts fills the list.
 */
package app.transfer.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import accountpicker.model.Account
import app.account2.SelectedAccount
import app.account2.toSelectedAccount
import app.transfer3.TransferCategory
import app.transfer3.toTransferTypes
import app.ui.ext.hasSingleItem
import ge.bog.shared.ViewResult
import ge.bog.shared.valueOr
import ge.bog.shared.base.DisposableOwner.DisposableBase
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import io.reactivex.subjects.BehaviorSubject
import app.transfers.fetch.RecipientAccountsFetcher
import app.transfers.fetch.TransferTypeAccountsFetcher

internal class SourceAccountsViewModel(
    private val getTransferSourceAccountsUseCase: TransferTypeAccountsFetcher,
    private val getTransferSourceAccountsByRecipientUseCase: RecipientAccountsFetcher
) : DisposableBase(), TransferAccountSelection {

    /**
     * Keeps the latest transfer types. As a BehaviorSubject it replays that value to the
     * subscription made in initSourceAccountDelegate, so types set before that call are not lost.
     */
    private val transferTypeSubject: BehaviorSubject<List<TransferCategory>> = BehaviorSubject.create()
    private val recipientSubject: BehaviorSubject<Pair<String, String>> = BehaviorSubject.create()
    /**
     * Written with setValue, so setSelectedAccount must run on the main thread.
     */
    private val selectedAccountData: MutableLiveData<SelectedAccount> = MutableLiveData()
    private val sourceAccountList = MutableLiveData<ViewResult<List<Account>>>()

    /**
     * Both values are read by the mapping below and stay null until initSourceAccountDelegate sets
     * them. While setDefaultSourceAccount is null, no default account is picked.
     */
    private var selectedAccountKey: Long? = null
    private var setDefaultSourceAccount: Boolean? = null

    // Picks a default source account when none is selected, or clears a selection that is no longer available.
    private val sourceAccountListLiveData = Transformations.map(sourceAccountList) { result ->
        if (result is ViewResult.Success) {
            // The mapping runs only while sourceAccountsState has an active observer, so these
            // selection side effects depend on something observing it.
            when (selectedAccountData.value) {
                null -> {
                    if (setDefaultSourceAccount == true) {
                        // A single account is chosen regardless of selectedAccountKey. Otherwise
                        // the key is matched against mainAccountKey, or the account flagged as
                        // default is taken when there is no key.
                        val sourceAccount = if (result.data.hasSingleItem) {
                            result.data.single()
                        } else {
                            result.data.firstOrNull {
                                when (selectedAccountKey) {
                                    null -> it.isAccountDefault == true
                                    else -> it.mainAccountKey == selectedAccountKey
                                }
                            }
                        }

                        if (sourceAccount != null) {
                            // Selection uses the currency amount in the account's own ccy. If
                            // there is none, nothing is selected and the selection stays null.
                            sourceAccount.currencyAmounts?.firstOrNull { it.currency == sourceAccount.ccy }?.let { currencyAmount ->
                                setSelectedAccount(
                                    sourceAccount.toSelectedAccount(
                                        currencyAmount = currencyAmount,
                                        amount = currencyAmount.availableAmount
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                    val selected = selectedAccountData.value
                    if (selected != null && !result.data.hasMatchingAccount(selected)) {
                        setSelectedAccount(null)
                    }
                }
            }
        }
        // A failed load drops the current selection so that no stale account stays picked.
        if (result is ViewResult.Error) {
            setSelectedAccount(null)
        }
        result
    }

    override fun setSourceAccounts(sourceAccounts: ViewResult<List<Account>>) {
        // postValue may be called from any thread. The value reaches the main thread later, and
        // only the last of several quick posts is delivered.
        sourceAccountList.postValue(sourceAccounts)
    }

    override val sourceAccountLive: LiveData<SelectedAccount> get() = selectedAccountData

    override fun initSourceAccountDelegate(
        transferTypes: List<TransferCategory>,
        selectedAccountKey: Long?,
        isTreasury: Boolean,
        setDefaultSourceAccount: Boolean
    ): TransferAccountSelection {
        this.selectedAccountKey = selectedAccountKey
        this.setDefaultSourceAccount = setDefaultSourceAccount
        // switchMap drops a fetch still in flight when new types arrive, so only the latest
        // request updates sourceAccountList.
        transferTypeSubject
            .switchMap { type ->
                getTransferSourceAccountsUseCase.fetchByTransferTypes(
                    transferTypes = type.toTransferTypes(),
                    isTreasury = isTreasury
                )
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(sourceAccountList)
                    .catchIntoLiveData(sourceAccountList)
            }.subscribeWithCallbacks(sourceAccountList)
            .bindDisposable()

        recipientSubject
            .switchMap { (accountNumber, ccy) ->
                getTransferSourceAccountsByRecipientUseCase.fetchByRecipientAccount(
                    recipientAccountNumber = accountNumber,
                    ccy = ccy,
                )
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .catchIntoLiveData(sourceAccountList)
                    .mapCompleteToResource(sourceAccountList)
            }.subscribeWithCallbacks(sourceAccountList)
            .bindDisposable()

        // The source accounts are loaded for the transfer types this delegate was started with.
        setTransferTypes(transferTypes)
        return this
    }

    override val sourceAccounts: List<Account> get() {
        // Falls back to an empty list while no result has been stored yet.
        return sourceAccountList.value?.valueOr(emptyList()) ?: emptyList()
    }

    /**
     * Matches on the currency-level accountKey, not on mainAccountKey. For example, an account
     * with currency amounts keyed 11 and 12 is returned for key 12, carrying that amount's
     * availableAmount.
     */
    override fun findAccount(accountKey: Long?, accountList: List<Account>?): SelectedAccount? {
        val account = (accountList ?: sourceAccounts)
            .find { accountKey in it.currencyAmounts?.map { it.accountKey }.orEmpty() }
            ?: return null
        // first cannot fail here because find already made sure a currency amount with this key
        // exists.
        val currencyAmount = account.currencyAmounts?.first { it.accountKey == accountKey }
        return account.toSelectedAccount(
            currencyAmount = currencyAmount,
            amount = currencyAmount?.availableAmount
        )
    }

    override fun setTransferTypes(transfers: List<TransferCategory>) {
        transferTypeSubject.onNext(transfers)
    }

    override val sourceAccountsState: LiveData<ViewResult<List<Account>>> get() {
        return sourceAccountListLiveData
    }

    private fun List<Account>.hasMatchingAccount(account: SelectedAccount): Boolean {
        // An account counts as still available when its mainAccountKey matches and it still holds
        // the selected currency. For example, the same main key with its USD amount gone means the
        // selection is cleared.
        return any { it.mainAccountKey == account.mainAccountKey && account.currencyAccountCurrency in it.currencyAmounts?.map { it.currency }.orEmpty() }
    }

    override fun setSelectedAccount(account: SelectedAccount?) {
        this.selectedAccountData.value = account
    }

    override val selectedAccount: SelectedAccount? get() = selectedAccountData.value
}
