/*
 * Supplies the Large button unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object LargeButtonUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Large does not support button"
}
