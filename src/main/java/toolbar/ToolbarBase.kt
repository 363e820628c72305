/*
 * A base ActionProvider for toolbar items that forwards menu item clicks to a settable listener
 * and offers a tint hook that subclasses may override.
 */
package toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ActionProvider
import app.common.ViewProperty

internal abstract class ToolbarBase(context: Context) : ActionProvider(context) {

    internal var itemClickListener: Toolbar.OnMenuItemClickListener?
            by ViewProperty<Toolbar.OnMenuItemClickListener?>()

    /**
     * Does nothing while no listener is set.
     */
    protected open fun dispatchMenuItemClick(menuItem: MenuItem) {
        itemClickListener
            ?.onMenuItemClick(menuItem)
    }

    /**
     * Subclasses without an override leave the action view untinted.
     */
    internal open fun applyActionViewTint(actionView: View?, color: ColorStateList?) {
        // no op
    }
}
