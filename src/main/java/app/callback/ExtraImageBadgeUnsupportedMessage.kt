/*
 * Supplies the ExtraImage badge unsupported text lazily, as a no-argument function returning Any.
 */
package app.callback

internal object ExtraImageBadgeUnsupportedMessage : () -> Any {
    override fun invoke(): Any = "ExtraImage does not support badge"
}
