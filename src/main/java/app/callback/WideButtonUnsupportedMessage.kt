/*
 * Returns one fixed message string each time it is invoked.
 */
package app.callback

object WideButtonUnsupportedMessage: () -> String {
    override operator fun invoke(): String = "Wide does not support button"
}
