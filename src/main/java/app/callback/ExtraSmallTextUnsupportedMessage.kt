/*
 * Supplies the ExtraSmall text unsupported message lazily, as a no-argument function returning
 * Any.
 */
package app.callback

internal object ExtraSmallTextUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "ExtraSmall does not support text"
}
