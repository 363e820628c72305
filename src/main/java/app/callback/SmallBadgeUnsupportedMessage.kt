/*
 * Supplies the Small badge unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object SmallBadgeUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Small does not support badge"
}
