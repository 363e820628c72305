package ge.bog.shared.base

import jy.DisposableHookRegistry
import r40.o
import u40.a_2
import u40.b_2

interface DisposableOwner {
    abstract class DisposableBase() : b_2 {

        protected val disposables = a_2()

        init {
            DisposableHookRegistry.interceptAppDisposableHook(this)
        }

        // Ties the disposable to this owner so it is disposed together with it
        protected fun b_2.bindDisposable(): b_2 {
            // A disposable bound to itself would be added to its own container.
            if (this == this@DisposableBase) {
                throw IllegalStateException("Can not bind to self")
            }

            // The container receives the intercepted value, while the caller gets back the
            // original receiver.
            val intercepted = DisposableHookRegistry.interceptRxDisposable(this)

            disposables.i(intercepted)

            return this
        }

        /**
         * Disposed state and disposal both delegate to the container, so disposing the owner
         * disposes everything bound to it.
         */
        override fun d(): Boolean {
            return disposables.d()
        }

        override fun e() {
            disposables.e()
        }

        /**
         * These default to no-ops, so subclasses override only what they need.
         */
        open fun setPagingCallbacks(
            onInit: o<Int>,
            onRefresh: o<Int>
        ) {
        }

        open fun setPagingCallbacksWithArgs(
            onInit: o<Int>,
            onRefresh: o<Int>,
            args: Any
        ) {
        }
    }
}
