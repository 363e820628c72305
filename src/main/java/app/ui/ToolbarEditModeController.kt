/*
 * Switches a toolbar into and out of edit mode through inEditMode. Setting it to true saves the
 * title and navigation flag into one shared state holder and shows an edit title with a done
 * action. Setting it to false, directly or through that done item, restores them, clears the menu,
 * reruns the default config and notifies the exit listener.
 */
package app.ui

import android.view.MenuItem
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.shared.PreferenceKeys
import ge.bog.shared.SharedIds
import ge.bog.shared.StyleResourceIds
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ToolbarEditModeController(
    private val toolbar: ToolbarView,
    private val defaultConfig: (ToolbarView) -> Unit = ToolbarDefaults.emptyConfig,
    private val enterEditModeConfig: (ToolbarView) -> Unit = ToolbarDefaults.emptyConfig,
    private val exitEditModeConfig: (ToolbarView) -> Unit = ToolbarDefaults.emptyConfig,
    var onExitEditModeListener: (() -> Unit)? = null,
) {
    private val state = ToolbarState()

    var inEditMode: Boolean by InEditModeProperty(false, this)

    fun runDefaultConfig() = defaultConfig(toolbar)

    private class InEditModeProperty(
        initialValue: Boolean,
        private val controller: ToolbarEditModeController,
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Assigning the current value again does nothing, so a second true does not overwrite
            // the state saved on entry.
            if (oldValue == newValue) return

            if (newValue /* changed to edit mode */) {
                controller.saveToolbarState(controller.state)
                controller.enterEditModeConfig(controller.toolbar)
            } else /* changed to not edit mode */ {
                // The exit config runs after the restore, which includes the default config and
                // the exit listener, so those steps do not undo its changes.
                controller.restoreToolbarState(controller.state)
                controller.exitEditModeConfig(controller.toolbar)
            }
        }
    }

    private fun saveToolbarState(outState: ToolbarState) = with(toolbar) {
        outState.navigationEnabled = isNavigationEnabled
        isNavigationEnabled = false
        outState.title = title
        title = context.getString(PreferenceKeys.ToolbarTitle)

        menu.clear()
        inflateMenu(StyleResourceIds.ToolbarActionDone)
        // Every menu click counts as handled by returning true, but only the done item leaves edit
        // mode.
        setOnMenuItemClickListener { onMenuItemClicked(this@ToolbarEditModeController, it) }
    }

    private class ToolbarState(
        var title: CharSequence? = null,
        var navigationEnabled: Boolean = false,
    )

    private fun onMenuItemClicked(controller: ToolbarEditModeController, item: MenuItem): Boolean {
        if (item.itemId == SharedIds.ToolbarActionItemDone) controller.inEditMode = false
        return true
    }

    private fun restoreToolbarState(inState: ToolbarState) = with(toolbar) {
        isNavigationEnabled = inState.navigationEnabled
        title = inState.title
        menu.clear()
        // This replaces the edit-mode handler, so clicks no longer reach onMenuItemClicked.
        setOnMenuItemClickListener(ToolbarDefaults.noOpMenuListener)
        defaultConfig(toolbar)
        onExitEditModeListener?.invoke()
    }
}
