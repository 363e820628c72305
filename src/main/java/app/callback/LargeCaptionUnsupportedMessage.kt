/*
 * Supplies the Large caption unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object LargeCaptionUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Large does not support caption"
}
