package app.ui

import android.view.MenuItem
import ge.bog.designsystem.components.toolbar.ToolbarView

/**
 * Default callbacks for [ToolbarView]
 */
object ToolbarDefaults {
    /**
     * Empty config that does nothing
     */
    object EmptyConfig : (ToolbarView) -> Unit {
        /**
         * Leaves the toolbar untouched; used as the default for every config slot.
         */
        override fun invoke(toolbar: ToolbarView) = Unit
    }

    /**
     * Empty click listener returning false
     */
    object NoOpMenuListener : (MenuItem) -> Boolean {
        /**
         * Returning false reports the click as not handled.
         */
        override fun invoke(item: MenuItem) = false
    }

    val emptyConfig = EmptyConfig
    val noOpMenuListener = NoOpMenuListener
}
