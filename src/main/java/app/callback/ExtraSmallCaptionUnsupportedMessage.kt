/*
 * Supplies the ExtraSmall caption unsupported text lazily, as a no-argument function returning
 * Any.
 */
package app.callback

internal object ExtraSmallCaptionUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "ExtraSmall does not support caption"
}
