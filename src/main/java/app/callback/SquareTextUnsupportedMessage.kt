/*
 * Returns one fixed message string each time it is invoked.
 */
package app.callback

object SquareTextUnsupportedMessage: () -> String {
    override operator fun invoke(): String = "Square text does not support text"
}
