package session

import app.apollo.TokenSessionManager
import org.koin.core.context.GlobalContext
import chat.usecases.DisposableProvider
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Completable

class RefreshTokenSourceProvider : DisposableProvider {

    private val refreshTokenSourceRef = AtomicReference<Completable>()

    override fun getDisposable(): Completable {
            // Only one refresh is shared at a time; compareAndSet lets the first caller's source
            // win if two threads race here, and the source clears the reference itself when it
            // finishes.
            if (refreshTokenSourceRef.get() == null) {
                // Cleared so that the next access starts a new refresh
                refreshTokenSourceRef.compareAndSet(null, GlobalContext.get().get<TokenSessionManager>(TokenSessionManager::class, null, null).refreshToken().doFinally { refreshTokenSourceRef.set(null) }.cache())
            }

            return refreshTokenSourceRef.get()
        }
}
