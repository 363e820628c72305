/*
 * Supplies the Image text unsupported message lazily, as a no-argument function returning Any.
 */
package app.callback

internal object ImageTextUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Image does not support text"
}
