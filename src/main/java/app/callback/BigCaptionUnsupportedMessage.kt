/*
 * Supplies the Big caption unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object BigCaptionUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Big does not support caption"
}
