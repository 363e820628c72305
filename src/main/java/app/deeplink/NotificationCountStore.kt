/*
 * Keeps two separate PublishSubject streams: update requests go in through requestUpdate and come
 * out of observeUpdates, and new counts go in through updateCount and come out of
 * canUpdateNotifications. Subscribers only see values emitted after they subscribe, and hide()
 * stops callers from casting back to the subject.
 */
package app.deeplink

import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject

class NotificationCountStore {
    private val updateNotificationsCountSubject = PublishSubject.create<Unit>()
    private val onNotificationsCountUpdatedSubject = PublishSubject.create<Int>()

    fun updateCount(count: Int) {
        onNotificationsCountUpdatedSubject.onNext(count)
    }

    // Requests a count update on every emission of the source, ignoring failures
    fun <T> asRefreshTransformer() = ObservableTransformer<T, T> { source -> source.doOnNext { runCatching { requestUpdate() } } }

    fun canUpdateNotifications() = onNotificationsCountUpdatedSubject.hide()

    fun observeUpdates() = updateNotificationsCountSubject.hide()

    fun requestUpdate() {
        updateNotificationsCountSubject.onNext(Unit)
    }
}
