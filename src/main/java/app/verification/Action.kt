/*
 * Single-method functional interface, so a lambda can serve as a no-argument callback.
 */
package app.verification

internal fun interface Action {

    fun invoke()
}
