/*
 * Base of a chain of handlers that share one AuthSessionState: each handler does its work in
 * handle and calls proceed to run the next one.
 */
package app.flow

import app.res.ids.AuthScreenConfig.CurrentSessionHolder

abstract class AuthHandler(protected val context: AuthSessionState) {

    private var next: AuthHandler? = null
    protected fun checkSession() {
        if (CurrentSessionHolder.isSessionInvalid()) {
            throw IllegalArgumentException("Invalid session")
        }
    }

    /**
     * Returns the new handler so calls can be chained; a null handler leaves next unchanged and
     * returns this.
     */
    fun setNext(handler: AuthHandler?): AuthHandler {
        if (handler != null) {
            this.next = handler
            return handler
        } else {
            return this
        }
    }

    fun proceed() {
        next?.handle()
    }

    abstract fun handle()
}
