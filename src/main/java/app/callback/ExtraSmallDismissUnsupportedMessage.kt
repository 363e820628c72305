/*
 * Supplies the ExtraSmall dismissButtonVisible unsupported text lazily, as a no-argument function
 * returning Any.
 */
package app.callback

internal object ExtraSmallDismissUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "ExtraSmall does not support dismissButtonVisible"
}
