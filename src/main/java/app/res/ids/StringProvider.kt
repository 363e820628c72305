/*
 * Functional interface for lazily supplying a possibly null string.
 */
package app.res.ids

fun interface StringProvider {
    fun get(): String?
}
