/*
 * Supplies the Big badge unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object BigBadgeUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "Big does not support badge"
}
