package auth.flow

import r40.o
import r50.b_2

/**
 * Tracks user change events.
 */
class AuthUserChangedEventPoster {
    /**
     * Events are forwarded only to current subscribers; nothing is replayed for later observers.
     */
    private val userChangedSubject = b_2.F0<Unit>()

    /**
     * Posts a user change event.
     */
    fun postUserChanged() {
        userChangedSubject.f(Unit)
    }

    /**
     * Observes user change events.
     */
    fun observeUserChanged(): o<Unit> {
        return userChangedSubject.N()
    }
}
