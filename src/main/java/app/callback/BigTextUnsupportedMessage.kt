/*
 * Supplies the Big text unsupported message lazily, as a no-argument function returning Any.
 */
package app.callback

internal object BigTextUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Big does not support text"
}
