/*
 * Loads the contacts a user can use for a strong-auth method and publishes them as one-shot
 * events. loadContacts runs the use case on the IO scheduler and then sets either an error or
 * three optional login items paired with the caller's clientKey. Subscriptions live in one
 * CompositeDisposable that is disposed in onCleared. Subclasses add theirs through addDisposable
 * and publish status through getMutableStatusResult.
 */
package sso.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.common.util.SingleLiveEvent
import app.login.GetUserContactsForAuthUseCase

import io.reactivex.schedulers.Schedulers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ge.bog.sso_client.models.LoginItem
import ge.bog.sso_client.models.Result2 as Result

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import logging.Logger

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import sso.type.StrongAuthMethod

import io.reactivex.android.schedulers.AndroidSchedulers

open class UserContactsViewModel(
    private val getUserContactsForAuthUseCase: GetUserContactsForAuthUseCase = object : KoinComponent {
        val value: GetUserContactsForAuthUseCase = get()
    }.value
) : ViewModel() {

    private val contactsResult = SingleLiveEvent<Result<Pair<Triple<LoginItem?, LoginItem?, LoginItem?>, String>>>()
    private val statusResult = SingleLiveEvent<Result<*>>()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    protected fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    fun getStatusResult(): LiveData<Result<*>> = statusResult

    fun getContactsResult(): LiveData<Result<Pair<Triple<LoginItem?, LoginItem?, LoginItem?>, String>>> = contactsResult

    protected fun getMutableStatusResult(): SingleLiveEvent<Result<*>> = statusResult

    // clientKey is never sent to the use case and is only carried back in the success pair.
    fun loadContacts(clientKey: String, strongAuthMethod: StrongAuthMethod) {
        getUserContactsForAuthUseCase(strongAuthMethod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { error ->
                    Logger.error(error)
                    // setValue needs the main thread, which observeOn provides here. The error is
                    // logged before it is published.
                    contactsResult.setValue(Result.Error(error))
                },
                { data ->
                    contactsResult.setValue(Result.Success(Pair(data, clientKey)))
                }
            ).addTo(disposables)
    }
}
