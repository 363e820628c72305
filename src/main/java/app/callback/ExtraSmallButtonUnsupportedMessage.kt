/*
 * Supplies the ExtraSmall button unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object ExtraSmallButtonUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "ExtraSmall does not support button"
}
