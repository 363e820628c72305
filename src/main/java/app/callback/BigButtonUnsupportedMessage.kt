/*
 * Supplies the Big button unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object BigButtonUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Big does not support button"
}
