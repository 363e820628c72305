/*
 * Supplies the Large badge unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object LargeBadgeUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Large does not support badge"
}
