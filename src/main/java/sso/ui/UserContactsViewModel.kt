package sso.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.common.util.SingleLiveEvent
import app.login.GetUserContactsForAuthUseCase

import background.IoSchedulers

import disposal.DisposableBag
import disposal.RxDisposable

import ge.bog.sso_client.models.LoginItem
import ge.bog.sso_client.models.Result

import injection.InjectionComponent
import injection.get

import logging.Logger

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import sso.type.StrongAuthMethod

import uithread.MainThreadSchedulers

/**
 * When no use case is passed in, one is taken from the injection graph.
 */
open class UserContactsViewModel(
    private val getUserContactsForAuthUseCase: GetUserContactsForAuthUseCase = object : InjectionComponent {
        val value: GetUserContactsForAuthUseCase = get()
    }.value
) : ViewModel() {

    // The Triple's three LoginItems come from the use case, and the String is the clientKey passed
    // into loadContacts. A SingleLiveEvent is used so that each result is delivered once.
    private val contactsResult = SingleLiveEvent<Result<Pair<Triple<LoginItem, LoginItem, LoginItem>, String>>>()
    private val statusResult = SingleLiveEvent<Result<*>>()
    private val disposables = DisposableBag()

    // Disposing here stops any pending load from writing a result after the ViewModel is gone.
    override fun onCleared() {
        disposables.disposeAll()
        super.onCleared()
    }

    // Lets subclasses tie their own subscriptions to the lifetime of this ViewModel.
    protected fun RxDisposable.addDisposable(): RxDisposable {
        disposables.add(this)
        return this
    }

    fun getStatusResult(): LiveData<Result<*>> = statusResult

    fun getContactsResult(): LiveData<Result<Pair<Triple<LoginItem, LoginItem, LoginItem>, String>>> = contactsResult

    // Subclasses publish through this handle, while outside callers get only a read-only LiveData.
    protected fun getMutableStatusResult(): SingleLiveEvent<Result<*>> = statusResult

    fun loadContacts(clientKey: String, strongAuthMethod: StrongAuthMethod) {
        // The work runs on the IO scheduler, and the result is observed on the main thread,
        // because setting value is only allowed on the main thread.
        getUserContactsForAuthUseCase(strongAuthMethod)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribeBy(
                { error ->
                    Logger.error(error)
                    // The error is logged as well as delivered to observers.
                    contactsResult.value = Result.Error(error)
                },
                { data ->
                    contactsResult.value = Result.Success(Pair(data, clientKey))
                }
            ).addTo(disposables)
    }
}
