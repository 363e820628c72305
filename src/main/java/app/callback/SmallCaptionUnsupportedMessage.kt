/*
 * Supplies the Small caption unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object SmallCaptionUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Small does not support caption"
}
