/*
 * Supplies the Square badge unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object SquareBadgeUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Square does not support badge"
}
