/*
 * Loads the customer's accounts together with a flag saying whether opening an account is allowed,
 * and publishes both as one pair through a single LiveData. Each trigger from onInit or onRefresh
 * carries a request code. switchMap drops any load still running when a new trigger arrives, so
 * only the latest request writes its result. accountIds reads the last published list
 * synchronously.
 */
package ge.bog.products.presentation.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.model.Account
import payments.debitcards.usecases.GetProductsUseCase
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import jy.catchIntoLiveData
import jy.subscribeWithErrors
import jy.loadingOnSubscribe
import jy.observeOnMainDelayError
import jy.pairWithRequestCode
import jy.subscribeOnIoObservable
import io.reactivex.rxkotlin.Singles
import io.reactivex.Observable
import app.model.application.ApplicationType
import app.applicationtypes.ApplicationTypeChecker

class AccountsViewModel(
    getAccountListUseCase: GetProductsUseCase,
    checkAllowedApplicationTypeUseCase: ApplicationTypeChecker
) : BaseViewModel() {

    /**
     * Written only by the chain built in init; outside code sees it read-only through
     * accountsLiveData.
     */
    private val _accountsLiveData = MutableLiveData<RequestResult<Pair<List<Account>, Boolean>>>()

    val accountsLiveData: LiveData<RequestResult<Pair<List<Account>, Boolean>>>
        get() = _accountsLiveData

    init {
        // Accounts are loaded on init and again on every refresh request
        addDisposable(
            Observable
                .merge(onInit(), onRefresh())
                .switchMap { requestCode ->
                    Singles
                        .zip(
                            getAccountListUseCase.execute(),
                            checkAllowedApplicationTypeUseCase
                                .observeApplicationType(ApplicationType.OPEN_ACCOUNT)
                                .onErrorReturnItem(false)
                        )
                        .toObservable()
                        .subscribeOnIoObservable()
                        .observeOnMainDelayError()
                        .loadingOnSubscribe(_accountsLiveData, requestCode)
                        .catchIntoLiveData(_accountsLiveData, requestCode)
                        .pairWithRequestCode(requestCode)
                }
                .subscribeWithErrors(_accountsLiveData)
        )
    }

    /**
     * Empty until a result holding a value is present; for example, accounts with keys 5 and 9
     * give [5, 9].
     */
    val accountIds: List<Long>
        get() = _accountsLiveData.value?.valueOr(null)?.first?.map { it.accountKey } ?: emptyList()
}
