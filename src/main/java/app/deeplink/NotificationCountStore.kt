package app.deeplink

import r40.t_2
import r50.b_2

internal class NotificationCountStore {
    private val updateNotificationsCountSubject = b_2.F0<Unit>()
    private val onNotificationsCountUpdatedSubject = b_2.F0<Int>()

    fun updateCount(count: Int) {
        // Pushes the new count to whatever canUpdateNotifications returns.
        onNotificationsCountUpdatedSubject.f(count)
    }

    // Requests a count update on every emission of the source, ignoring failures
    fun <T> asRefreshTransformer() = t_2<T, T> { source -> source.w { runCatching { requestUpdate() } } }

    fun canUpdateNotifications() = onNotificationsCountUpdatedSubject.N()

    fun observeUpdates() = updateNotificationsCountSubject.N()

    fun requestUpdate() {
        // Emits Unit so that observers of observeUpdates fetch the count again.
        updateNotificationsCountSubject.f(Unit)
    }
}
