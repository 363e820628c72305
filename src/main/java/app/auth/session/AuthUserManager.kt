/*
 * Keeps the signed-in user's dependency component: init builds it from a fresh builder with the
 * user's details, and clear drops it. scheduleClear clears at once and hands back a disposable
 * that clears again when disposed.
 */
package app.auth.session

import app.di4.UserComponent
import io.reactivex.disposables.Disposables
import ge.bog.shared.data.model.UserDetails
import javax.inject.Provider
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.disposables.Disposable

class AuthUserManager(
    private val authUserComponentProvider: Provider<UserComponent.Builder>,
) {
    private val generation = AtomicInteger(0)
    var authUserComponent: UserComponent? = null
        private set

    fun scheduleClear(): Disposable {
        clear()
        val lastGeneration = generation.incrementAndGet()
        // Clears again on dispose unless another schedule happened in between
        return Disposables.fromAction {
            // Example: two schedules store 1 and then 2, so disposing the first handle sees 2 and
            // does nothing.
            if (generation.get() == lastGeneration) {
                clear()
            }
        }
    }

    fun clear() {
        authUserComponent = null
    }

    fun init(details: UserDetails) {
        authUserComponent = authUserComponentProvider.get()
            .setUserDetails(details)
            .build()
    }
}
