/*
 * Supplies the Square button unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object SquareButtonUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Square does not support button"
}
