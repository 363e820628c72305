/*
 * Supplies the Image caption unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object ImageCaptionUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Image does not support caption"
}
