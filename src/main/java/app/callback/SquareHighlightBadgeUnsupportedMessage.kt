/*
 * Supplies the Square highlight badge unsupported text lazily, as a no-argument function returning
 * Any.
 */
package app.callback

internal object SquareHighlightBadgeUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Square highlight does not support badge"
}
