/*
 * Single-method callback that reports the option a user selected.
 */
package app.shared.filter

fun interface ResultListener<T> {
    fun onOptionSelected(result: T)
}
