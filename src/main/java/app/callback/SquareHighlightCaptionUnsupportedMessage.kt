/*
 * Supplies the Square highlight caption unsupported text lazily, as a no-argument function
 * returning Any.
 */
package app.callback

internal object SquareHighlightCaptionUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Square highlight does not support caption"
}
