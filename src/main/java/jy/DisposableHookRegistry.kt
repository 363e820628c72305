/*
 * Global hook points that let installed hooks wrap or replace RxJava Disposables and app
 * DisposableBase objects. Each intercept method passes its argument through one hook. It returns
 * the argument unchanged when that hook is absent or when the hook returns null.
 */
package jy

import ge.bog.shared.base.DisposableOwner.DisposableBase
import io.reactivex.disposables.Disposable

object DisposableHookRegistry {

    @Volatile private var rxDisposableHook: DisposableHook? = null
    @Volatile private var appDisposableHook: AppDisposableHook? = null
    @Volatile private var appDisposableInterceptor: AppDisposableInterceptor? = null

    fun interceptRxDisposable(disposable: Disposable): Disposable {
        return rxDisposableHook?.intercept(disposable) ?: disposable
    }

    fun interceptAppDisposable(disposable: DisposableBase): DisposableBase {
        return appDisposableInterceptor?.intercept(disposable) ?: disposable
    }

    fun interceptAppDisposableHook(disposable: DisposableBase): DisposableBase {
        return appDisposableHook?.intercept(disposable) ?: disposable
    }

    interface DisposableHook {
        fun intercept(disposable: Disposable): Disposable?
    }

    interface AppDisposableHook {
        fun intercept(disposable: DisposableBase): DisposableBase?
    }

    interface AppDisposableInterceptor {
        fun intercept(disposable: DisposableBase): DisposableBase?
    }
}
