/*
 * Shares one token refresh among overlapping callers. The first caller creates a cached
 * Completable from the session manager, concurrent callers reuse it, and it clears itself when it
 * terminates.
 */
package session

import app.apollo.TokenSessionManager
import org.koin.core.context.GlobalContext
import chat.usecases.DisposableProvider
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Completable

class RefreshTokenSourceProvider : DisposableProvider {

    private val refreshTokenSourceRef = AtomicReference<Completable>()

    override fun getDisposable(): Completable {
            var source = refreshTokenSourceRef.get()
            if (source == null) {
                // Cleared so that the next access starts a new refresh
                val created = GlobalContext.get().get<TokenSessionManager>(TokenSessionManager::class, null, null).refreshToken().doFinally { refreshTokenSourceRef.set(null) }.cache()
                // If another thread stored its source first, that one is returned, and this one is
                // discarded before anything subscribes to it.
                source = if (refreshTokenSourceRef.compareAndSet(null, created)) created else refreshTokenSourceRef.get() ?: created
            }

            return source
        }
}
