package app.ui.animation

import android.view.View
import app.resources.ViewIds
import ge.bog.designsystem.components.buttons.Button

// Rotates the button's expand icon, or the whole button when it has none.
fun Button.animateRotation(expand: Boolean, duration: Long = 150) {
    // Falls back to the button itself when no expand icon view exists, so the call never targets
    // null.
    val icon = findViewById<View>(ViewIds.expandIcon) ?: this
    icon.animate().rotation(if (expand) -180f else 0f).setDuration(duration).start()
}
