package chat.usecases

import io.reactivex.Completable

/**
 * Supplies a Completable instance; what it holds is set by implementations.
 */
interface DisposableProvider {
    fun getDisposable(): Completable
}
