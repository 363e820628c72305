package auth.flow

import io.reactivex.Observable as o
import io.reactivex.subjects.PublishSubject as b_2

/**
 * Tracks user change events.
 */
class AuthUserChangedEventPoster {
    /**
     * Events are forwarded only to current subscribers; nothing is replayed for later observers.
     */
    private val userChangedSubject = b_2.create<Unit>()

    /**
     * Posts a user change event.
     */
    fun postUserChanged() {
        userChangedSubject.onNext(Unit)
    }

    /**
     * Observes user change events.
     */
    fun observeUserChanged(): o<Unit> {
        return userChangedSubject.hide()
    }
}
