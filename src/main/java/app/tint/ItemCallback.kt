/*
 * Single-item callback that callers can invoke with plain call syntax.
 */
package app.tint

fun interface ItemCallback<in T> {
    operator fun invoke(item: T)
}
