/*
 * Drives the commission step of a transfer through two RxJava pipelines. Commission requests pass
 * through a BehaviorSubject and switchMap, so only the newest request's result reaches the
 * commission LiveData. Mapping that result into the commission amount also sets the mandatory flag
 * and, while no accounts are loaded, starts a domestic or foreign fetch of commission accounts.
 * Account fetches are queued with concatMap; each result replaces the account list and then
 * reselects any remembered account key. checkCommissionAccount combines the selected account, the
 * amount and the mandatory flag to decide whether the step may proceed.
 */
package ge.bog.transfers.presentation.transfer

import accountpicker.model.Account
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.account2.SelectedAccount
import app.account2.toSelectedAccount
import app.transfer3.TransferCategory
import app.transfers2.SubmitTransferUseCase
import commission.CommissionRequest
import commission.CommissionResponse
import commission.CommissionSource
import app.transfers.fetch.GetTransferCommissionAccountsForDomesticUseCase
import app.transfers.fetch.GetTransferCommissionAccountsForForeignUseCase
import jy.catchIntoResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import java.math.BigDecimal

class TransferCommissionViewModelImpl(
    getCommissionUseCase: SubmitTransferUseCase,
    getTransferCommissionAccountsForDomesticUseCase: GetTransferCommissionAccountsForDomesticUseCase,
    getTransferCommissionAccountsForForeignUseCase: GetTransferCommissionAccountsForForeignUseCase
) : DisposableOwner.DisposableBase(), TransferCommissionView {

    private val commissionRequestSubject: io.reactivex.subjects.BehaviorSubject<CommissionRequest> =
        io.reactivex.subjects.BehaviorSubject.create()

    /**
     * Each item pairs where to fetch from with an optional callback that receives the fetched
     * accounts.
     */
    private val commissionAccountsSubject = io.reactivex.subjects.PublishSubject.create<Pair<CommissionSource, ((List<Account>) -> Unit)?>>()
    override val commissionAccountsLiveData = MutableLiveData<List<Account>>()
    private val commissionLiveData = MutableLiveData<ViewResult<CommissionResponse>>()
    /**
     * Account key to reselect once a commission account list is available; it is cleared after
     * each restore attempt.
     */
    var selectedAccountKey: Long? = null
        private set

    // Loads the commission accounts on a successful response when none are loaded yet
    override val commissionAmountLiveData: LiveData<BigDecimal?> = Transformations.map(commissionLiveData) { result ->
        when (result) {
            is ViewResult.Success -> {
                // Transformations.map runs this lambda only while commissionAmountLiveData has an
                // active observer, so the flag update and the account fetch below happen only
                // then.
                val response = result.data
                commissionMandatoryLiveData.value = response.isValidForCommission
                // Fetches only when the list is null or empty, so later commission results do not
                // refetch; a fetch that returned an empty list allows another fetch on the next
                // result.
                if (commissionAccountsLiveData.value.isNullOrEmpty()) {
                    // A foreign quote needs the source account key and amount taken from the
                    // response; every other category uses the default domestic accounts.
                    if (response.requestedOperationType == TransferCategory.FOREIGN) {
                        fetchCommissionAccountsForForeign(
                            response.requestedSourceAccountKey,
                            response.requestedAmount
                        )
                    } else {
                        fetchCommissionAccounts()
                    }
                }
                result.data.commissionAmount
            }

            else -> null
        }
    }

    override val selectedCommissionAccountLiveData = MutableLiveData<SelectedAccount?>()
    private val commissionMandatoryLiveData = MutableLiveData(false)

    // Reselects the account that holds the remembered account key, then forgets the key
    private fun restoreSelectedCommissionAccount() {
        // Example: with a remembered key of 42, the first account whose currencyAmounts hold key
        // 42 is selected, using that entry's amount. If no account matches, the selection is left
        // unchanged.
        sourceAccounts2?.firstOrNull { account ->
            account.currencyAmounts?.any { it.accountKey == selectedAccountKey } == true
        }?.let { account ->
            val selectedCurrencyAmount = account.currencyAmounts?.first { it.accountKey == selectedAccountKey }
            selectCommissionAccount(
                account.toSelectedAccount(
                    selectedCurrencyAmount,
                    selectedCurrencyAmount?.amount
                )
            )
        }
        // The key is cleared whether or not a match was found, so a later list load will not
        // reselect it.
        selectedAccountKey = null
    }

    override val selectedCommissionAccount: SelectedAccount?
        get() = selectedCommissionAccountLiveData.value

    init {
        // switchMap drops a pending submit when a newer request arrives, so a stale commission
        // never overwrites a newer one.
        commissionRequestSubject
            .switchMap { commissionRequest ->
                getCommissionUseCase.submit(commissionRequest)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .catchIntoResource(commissionLiveData)
            }
            .subscribeWithCallbacks(commissionLiveData)
            .bindDisposable()

        // concatMap runs fetches one at a time in arrival order, so every queued fetch completes
        // and emits rather than being cancelled.
        commissionAccountsSubject
            .concatMap { (commissionSource, onSuccess) ->
                val singleSource = when (commissionSource) {
                    CommissionSource.Domestic -> {
                        getTransferCommissionAccountsForDomesticUseCase.fetchDefaultAccounts()
                    }

                    is CommissionSource.Foreign -> {
                        getTransferCommissionAccountsForForeignUseCase.fetchTransferQuote(
                            sourceAccountKey = commissionSource.sourceAccountKey,
                            amount = commissionSource.amount
                        )
                    }
                }

                // Errors turn into an empty stream, so a failed fetch skips the callback, leaves
                // the list and selection unchanged, and keeps the outer pipeline alive.
                singleSource.toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .onErrorResumeNext(io.reactivex.Observable.empty<List<Account>>())
                    .doOnNext { accounts ->
                        onSuccess?.invoke(accounts)
                    }
            }
            .subscribe { commissionAccounts ->
                commissionAccountsLiveData.value = commissionAccounts
                // Must follow the assignment, because the restore searches sourceAccounts2, which
                // reads this LiveData.
                restoreSelectedCommissionAccount()
            }
            .bindDisposable()
    }

    override fun submitCommissionRequest(commissionRequest: CommissionRequest?) {
        if (commissionRequest != null) {
            commissionRequestSubject.onNext(commissionRequest)
        } else {
            // A null request is not submitted; it yields an error result and marks commission as
            // mandatory, both posted so any thread may call this.
            commissionLiveData.postValue(
                ViewResult.Error(
                    IllegalStateException("commissionRequest is passed as null as it is not needed.")
                )
            )
            commissionMandatoryLiveData.postValue(true)
        }
    }

    override fun fetchCommissionAccounts(onSuccess: ((List<Account>) -> Unit)?) {
        // Called with no argument from the amount mapping above, relying on the interface's
        // default for onSuccess.
        commissionAccountsSubject.onNext(CommissionSource.Domestic to onSuccess)
    }

    override val sourceAccounts2: List<Account>?
        get() = commissionAccountsLiveData.value

    override fun selectCommissionAccount(selectedCommissionAccount: SelectedAccount) {
        selectedCommissionAccountLiveData.value = selectedCommissionAccount
    }

    override fun selectCommissionAccountByKey(accountKey: Long?) {
        // The key is remembered; with the list already loaded it is looked up now, otherwise the
        // next load restores it.
        selectedAccountKey = accountKey
        if (sourceAccounts2 != null) restoreSelectedCommissionAccount()
    }

    override fun checkCommissionAccount(isCommissionAccountMandatory: Boolean): Boolean {
        // Mandatory case: passes only with a selected account and an amount above zero, and a null
        // amount counts as zero. Optional case: fails only with no account, the flag false and a
        // non-zero amount. For example, no account, flag false and amount 5 gives false, while
        // amount 0 or null gives true.
        return if (isCommissionAccountMandatory) {
            if (selectedCommissionAccountLiveData.value == null) {
                return false
            }
            val amount = commissionAmount ?: BigDecimal.ZERO
            if (amount <= BigDecimal.ZERO) {
                return false
            }
            true
        } else {
            if (selectedCommissionAccountLiveData.value == null) {
                val canSubmit = commissionEnabled.value
                if (canSubmit == false) {
                    val amount = commissionAmount ?: BigDecimal.ZERO
                    // compareTo is used so that 0.00 counts as zero; equals would also compare
                    // scale.
                    if (amount.compareTo(BigDecimal.ZERO) != 0) {
                        return false
                    }
                }
            }
            true
        }
    }

    override val isCommissionRequired: Boolean
        get() = commissionMandatoryLiveData.value == true

    override val commissionEnabled: LiveData<Boolean>
        get() = commissionMandatoryLiveData

    override val commissionAmount: BigDecimal?
        get() = commissionAmountLiveData.value

    override fun setSourceAccountKey(sourceAccountKey: Long?) {
        // Only stores the key; unlike selectCommissionAccountByKey it performs no lookup now, so
        // the next list load applies it.
        selectedAccountKey = sourceAccountKey
    }

    override fun fetchCommissionAccountsForForeign(
        sourceAccountKey: Long,
        amount: BigDecimal,
        onSuccess: ((List<Account>) -> Unit)?
    ) {
        // Queued behind any earlier fetch by the concatMap pipeline.
        commissionAccountsSubject.onNext(
            CommissionSource.Foreign(
                sourceAccountKey,
                amount
            ) to onSuccess
        )
    }
}
