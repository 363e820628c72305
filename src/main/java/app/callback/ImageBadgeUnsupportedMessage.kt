/*
 * Supplies the Image badge unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object ImageBadgeUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Image does not support badge"
}
