/*
 * Base for objects that own Rx subscriptions: DisposableBase gathers bound disposables in one
 * CompositeDisposable, so disposing the owner disposes them all, and isDisposed reports that
 * composite's state. Each instance passes itself to DisposableHookRegistry when constructed, and
 * each bound disposable goes through the registry before being stored. Subclasses may override the
 * empty paging hooks.
 */
package ge.bog.shared.base

import jy.DisposableHookRegistry
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface DisposableOwner {
    abstract class DisposableBase() : Disposable {

        protected val disposables = CompositeDisposable()

        init {
            DisposableHookRegistry.interceptAppDisposableHook(this)
        }

        // Ties the disposable to this owner so it is disposed together with it
        protected fun Disposable.bindDisposable(): Disposable {
            if (this == this@DisposableBase) {
                throw IllegalStateException("Can not bind to self")
            }

            // The composite stores what the registry returns, while the caller gets the original
            // disposable back.
            val intercepted = DisposableHookRegistry.interceptRxDisposable(this)

            // Once the owner is disposed, CompositeDisposable disposes anything added at once
            // rather than keeping it.
            disposables.add(intercepted)

            return this
        }

        /** Binds [disposable] to this owner, the same as [bindDisposable]. */
        protected fun addDisposable(disposable: Disposable) {
            disposable.bindDisposable()
        }

        override fun isDisposed(): Boolean {
            return disposables.isDisposed()
        }

        override fun dispose() {
            disposables.dispose()
        }

        open fun setPagingCallbacks(
            onInit: Observable<Int>,
            onRefresh: Observable<Int>
        ) {
        }

        open fun setPagingCallbacksWithArgs(
            onInit: Observable<Int>,
            onRefresh: Observable<Int>,
            args: Any
        ) {
        }
    }
}
