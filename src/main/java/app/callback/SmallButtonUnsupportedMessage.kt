/*
 * Supplies the Small button unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object SmallButtonUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Small does not support button"
}
