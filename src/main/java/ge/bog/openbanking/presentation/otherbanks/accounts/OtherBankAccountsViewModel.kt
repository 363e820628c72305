/*
 * Loads the accounts for one bank and consent into a RequestResult live data that the screen
 * observes; both ids are supplied at creation through the assisted factory.
 */
package ge.bog.openbanking.presentation.otherbanks.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bank.OtherBankAccount
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import jy.loadingOnSubscribe
import jy.pairWithRequestCode
import jy.catchIntoLiveData
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import bank.usecases.GetBankConsentsUseCase

class OtherBankAccountsViewModel @AssistedInject constructor(
    @Assisted private val bankId: Int,
    @Assisted private val bankConsentId: String,
    private val getOtherBankAccountsUseCase: GetBankConsentsUseCase
) : BaseViewModel() {

    private val _accountsLiveData = MutableLiveData<RequestResult<List<OtherBankAccount>>>()
    val accountsLiveData: LiveData<RequestResult<List<OtherBankAccount>>> get() = _accountsLiveData

    init {
        // Each request code from the merged onInit and onRefresh streams starts a fresh use-case
        // call tagged with that code, so the screen can tell which kind of load a result belongs
        // to. switchMap disposes any call still running when a new code arrives, so a stale
        // response can't land after a newer one.
        Observable.merge(onInit(), onRefresh())
            .switchMap { requestCode ->
                getOtherBankAccountsUseCase(bankId, bankConsentId)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(_accountsLiveData, requestCode)
                    .catchIntoLiveData(_accountsLiveData, requestCode)
                    .pairWithRequestCode(requestCode)
            }
            .subscribeWithErrors(_accountsLiveData)
            .let(::addDisposable)
    }

    @AssistedFactory
    interface Factory {
        fun create(bankId: Int, bankConsentId: String): OtherBankAccountsViewModel
    }
}
