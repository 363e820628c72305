/*
 * Supplies the Small text unsupported message lazily, as a no-argument function returning Any.
 */
package app.callback

internal object SmallTextUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Small does not support text"
}
