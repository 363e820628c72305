/*
 * Invoking it returns a fixed message: square text supports no badge.
 */
package app.callback

object SquareTextBadgeUnsupportedMessage: () -> String {
    override operator fun invoke(): String = "Square text does not support badge"
}
