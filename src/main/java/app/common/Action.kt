/*
 * Single-method callback with no arguments or result, writable as a lambda.
 */
package app.common

fun interface Action {
    fun execute()
}
