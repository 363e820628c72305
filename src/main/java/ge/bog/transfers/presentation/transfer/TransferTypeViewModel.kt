/*
 * Extends the base transfer view model for one fixed transfer category and adds a
 * destination-account lookup driven by account selection. Selecting an account that has a currency
 * account key pushes that key, this category and the currency into a subject. switchMap then runs
 * the fetch, dropping any earlier fetch still in flight, and routes its results into
 * destinationAccountsState. The fetch's last argument is true only for BETWEEN_MY_ACCOUNTS.
 */
package ge.bog.transfers.presentation.transfer

import app.account2.SelectedAccount
import app.transfers.fetch.TransferAccountsLoader
import app.transfer.input.TransferAccountSelection
import app.transfer.input.TransferInputViewModel
import app.templates.delete.LoadingView
import io.reactivex.subjects.BehaviorSubject
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.transfer3.TransferCategory
import app.transfer3.toTransferType
import app.common.Tuple3
import app.common.tuple3
import app.transfers2.CreateTransferUseCase
import app.transfers2.GetTransferDetailsUseCase

open class TransferTypeViewModel(
    getTransferTemplateDetailsUseCase: GetTransferDetailsUseCase,
    getTransferDestinationAccountsUseCase: TransferAccountsLoader,
    getInputValidationsUseCase: TransferInputViewModel,
    getSourceAccountsDelegate: TransferAccountSelection,
    transferUseCase: CreateTransferUseCase,
    executeTransferDelegate: TransferViewModel,
    transactionPermissionsDelegate: LoadingView,
    val transferType: TransferCategory
) : BaseTransferViewModel(
    getTransferTemplateDetailsUseCase,
    getInputValidationsUseCase,
    transferUseCase,
    getSourceAccountsDelegate,
    transactionPermissionsDelegate,
    executeTransferDelegate,
    listOf(transferType)
) {

    /**
     * Holds the newest key, category and currency; each new tuple starts a fresh fetch.
     */
    private val destinationAccountSubject: BehaviorSubject<Tuple3<Long, TransferCategory, String>> =
        BehaviorSubject.create()

    init {
        val destinationAccounts = destinationAccountSubject.switchMap { (accountKey, transferType, currency) ->
            getTransferDestinationAccountsUseCase.fetchTransferAccounts(
                accountKey,
                transferType.toTransferType(),
                currency,
                transferType == TransferCategory.BETWEEN_MY_ACCOUNTS
            ).toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .catchIntoResource(this.destinationAccountsState)
                .mapCompleteToResource(this.destinationAccountsState)
        }
        // Results and failures both reach destinationAccountsState through this subscription,
        // which is registered for disposal with the base class.
        addDisposable(destinationAccounts.subscribeWithCallbacks(this.destinationAccountsState))
    }

    private fun emitAccountSelection(sourceAccountKey: Long, type: TransferCategory, currency: String) {
        destinationAccountSubject.onNext(tuple3(sourceAccountKey, type, currency))
    }

    override fun onDestinationAccountSelected(account: SelectedAccount?) {
        super.onDestinationAccountSelected(account)
        // A null account or a missing currencyAccountKey triggers no fetch. A null currency is
        // sent as an empty string, so key 42 with no currency emits (42L, transferType, "").
        account?.currencyAccountKey?.let {
            val currency = account.currencyAccountCurrency
            emitAccountSelection(
                it.toLong(),
                transferType,
                if (currency == null) "" else currency
            )
        }
    }

    /**
     * True only once the destination account state holds a value and an account has been selected;
     * both are inherited from the base class.
     */
    override val isCommissionRequired: Boolean
        get() = destinationAccountState.value != null && selectedAccount != null
}
