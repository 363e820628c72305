/*
 * Single-method callback that a Kotlin lambda can implement directly as a fun interface.
 */
package app.accountselector

fun interface ActionCallback {

    fun onAction()
}
