/*
 * Declares a callback with no arguments and no result, callable as callback() through operator
 * invoke.
 */
package app.callback

interface VoidCallback {
    operator fun invoke()
}
