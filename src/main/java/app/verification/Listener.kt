/*
 * Single-method functional interface, so a lambda can be passed where execute is called.
 */
package app.verification

internal fun interface Listener {

    fun execute()
}
