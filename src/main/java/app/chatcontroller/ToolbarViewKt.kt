/*
 * Gives ToolbarView a one-call way to apply DefaultToolbarStyle.
 */
package app.chatcontroller

import ge.bog.designsystem.components.toolbar.ToolbarView
import toolbarstyle.DefaultToolbarStyle

fun ToolbarView.applyDefaultStyle() {
    applyStyle(DefaultToolbarStyle)
}
