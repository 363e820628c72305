/*
 * Holds the state of the add-new-bank flow: the loaded bank list, the bank the user picked, and
 * one-shot signals for showing the terms and for redirecting. The bank list is loaded through the
 * injected use case when onInit() emits, and the result is published as a ViewResult on
 * _banksListLiveData. Screens read the state through the getters and push user actions back
 * through triggerRedirect, triggerTerms and setSelectedBank.
 */
package ge.bog.openbanking.presentation.addnewbank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bank.usecases.GetAccountsUseCase
import app.bank.BankListModel
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import jy.catchIntoResource
import jy.subscribeWithCallbacks
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import app.common.SingleLiveEvent

class AddNewBankViewModel(private val getBanksListUseCase: GetAccountsUseCase) : BaseViewModel() {

    private val _banksListLiveData = MutableLiveData<ViewResult<List<BankListModel>>>()

    /**
     * SingleLiveEvent is used for terms and redirect so each trigger is delivered as a one-shot
     * signal rather than held as lasting state.
     */
    private val termsEvent = SingleLiveEvent<Unit>()
    private val redirectEvent = SingleLiveEvent<Unit>()

    /**
     * Holds the user's chosen bank so any screen sharing this view model can read it later.
     */
    private val selectedBank = MutableLiveData<BankListModel>()

    /**
     * Each emission of onInit() starts a new load, and switchMap drops any earlier load still in
     * flight, so only the latest result reaches _banksListLiveData.
     */
    init {
        addDisposable(
            onInit().switchMap {
                loadBanks()
            }.subscribeWithCallbacks(_banksListLiveData)
        )
    }

    /**
     * Fetches on the IO scheduler and delivers on the main thread; both result operators receive
     * _banksListLiveData, the same target the init subscription writes to.
     */
    private fun loadBanks() =
        getBanksListUseCase().toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_banksListLiveData)
            .catchIntoResource(_banksListLiveData)

    fun triggerRedirect() {
        redirectEvent.setValue(Unit)
    }

    fun triggerTerms() {
        termsEvent.setValue(Unit)
    }

    fun getBanksListLiveData(): LiveData<ViewResult<List<BankListModel>>> = _banksListLiveData

    fun getRedirectEvent(): LiveData<Unit> = redirectEvent

    fun getTermsEvent(): LiveData<Unit> = termsEvent

    fun getSelectedBankLiveData(): LiveData<BankListModel> = selectedBank

    /**
     * Returns null until setSelectedBank has been called.
     */
    fun getSelectedBank() = selectedBank.value

    fun setSelectedBank(model: BankListModel) {
        selectedBank.setValue(model)
    }
}
