/*
 * Declares hide, show and animate operations; animate takes a nullable callback for its end.
 */
package app.notifications.list

internal interface Actions {
    fun hide()

    fun show()

    fun animate(onEnd: (() -> Unit)?)
}
