package ge.bog.notifications.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.NotificationCountStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.subjects.PublishSubject
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import usecases.IsMessageFlaggedUseCase
import usecases.IsMessageReadUseCase

/**
 * One notification opened from the inbox: it is marked read when the screen opens, and the user
 * can delete it. resultLiveData carries the delete result.
 */
class NotificationDetailsViewModel @AssistedInject constructor(
    @Assisted private val notificationId: Long,
    private val markAsReadUseCase: IsMessageFlaggedUseCase,
    private val deleteMessageUseCase: IsMessageReadUseCase,
    private val notificationCountStore: NotificationCountStore,
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(notificationId: Long): NotificationDetailsViewModel
    }

    private val deleteSubject = PublishSubject.create<Long>()
    private val _resultLiveData = MutableLiveData<ViewResult<Boolean>>()

    val resultLiveData: LiveData<ViewResult<Boolean>>
        get() = _resultLiveData

    init {
        // Opening the details reads the message; the badge count is asked to refresh afterwards.
        // A failure here is not shown: the message simply stays unread.
        addDisposable(
            markAsReadUseCase.execute(notificationId)
                .subscribeOnIo()
                .subscribe({ notificationCountStore.requestUpdate() }, { })
        )

        addDisposable(
            deleteSubject.switchMap { messageId ->
                deleteMessageUseCase.execute(messageId)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .compose(notificationCountStore.asRefreshTransformer())
                    .mapCompleteToResource(_resultLiveData)
                    .catchIntoResource(_resultLiveData)
            }.subscribeWithCallbacks(_resultLiveData)
        )
    }

    fun deleteMessage(messageId: Long) = deleteSubject.onNext(messageId)

    /**
     * The server has no operation that marks a message unread: the screen hands isRead = false
     * back to the list, which shows the message unread, and the unread badge is recounted here.
     */
    fun markAsUnread(messageId: Long) {
        notificationCountStore.requestUpdate()
    }
}
