package ge.bog.contact.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.banker.BankerInfo
import app.remote.RemoteDataSource
import contacts.GetContactInfoUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import support.SupportNavigator

class ContactViewModel(
    private val getContactInfoUseCase: GetContactInfoUseCase,
    private val getUserDetailsUseCase: RemoteDataSource,
    private val supportNavigator: SupportNavigator
) : BaseViewModel() {

    private val bankerInfoMutableLiveData = MutableLiveData<ViewResult<BankerInfo>>()
    val bankerInfoLiveData: LiveData<ViewResult<BankerInfo>> get() = bankerInfoMutableLiveData

    private val supportChatErrorMutableLiveData = MutableLiveData<Throwable>()
    val supportChatErrorLiveData: LiveData<Throwable> get() = supportChatErrorMutableLiveData

    init {
        // The banker is loaded at creation and again on every refresh.
        addDisposable(
            Observable.merge(onInit(), onRefresh()).switchMap {
                getContactInfoUseCase.getContacts()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(bankerInfoMutableLiveData)
                    .catchIntoResource(bankerInfoMutableLiveData)
            }.subscribeWithCallbacks(bankerInfoMutableLiveData)
        )
    }

    /**
     * Loads the signed-in user and opens the support chat for them; a failed load is published
     * to [supportChatErrorLiveData] and no chat is opened.
     */
    fun openSupportChat(context: Context) {
        getUserDetailsUseCase.load()
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(
                { userDetails -> supportNavigator.openSupportChat(context, userDetails) },
                { error -> supportChatErrorMutableLiveData.value = error }
            )
            .autoDispose()
    }
}
