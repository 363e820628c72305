/*
 * Shows a menu as a horizontal row of buttons, one button per menu item. The group acts as its
 * menu's presenter, and the menu can be filled at construction from a menu resource given in XML
 * attributes. Each notifyStructureChanged call updates the buttons. When the structure changed,
 * all buttons are rebuilt first. Every call then copies each item's icon, title, enabled state and
 * visibility onto its button. A button click runs its item's click handling, which forwards to
 * onMenuItemClickListener.
 */
package ge.bog.designsystem.components.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.iterator
import app.cardshape.OutlineStyler
import app.resources.DefaultValues
import app.resources.ResourceIds
import extensions.resolveColor
import app.ui.binding5.ButtonBinding2
import app.menu.MenuBuilder
import app.menu.MenuItemImpl
import app.menu.MenuPresenter
import resources.ColorTokens

class FunctionButtonsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MenuPresenter {

    /**
     * Built with this group as its presenter.
     */
    val menu: Menu = MenuBuilder(context, this)

    var onMenuItemClickListener: MenuItem.OnMenuItemClickListener? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(
            resolveColor(context, ColorTokens.background),
        )
        OutlineStyler(context, DefaultValues.functionButtonsGroupStyle).apply(this)

        val attributes = context.obtainStyledAttributes(attrs, ResourceIds.FunctionButtonsGroup, 0, 0)
        val menuResId = attributes.getResourceId(ResourceIds.FunctionButtonsGroup_menu, 0)
        // A resource id of 0 means the menu attribute was not set, so the menu stays empty.
        if (menuResId != 0) {
            MenuInflater(context).inflate(menuResId, menu)
        }
        attributes.recycle()
    }

    override fun notifyStructureChanged(structureChanged: Boolean) {
        if (structureChanged) {
            // Buttons are rebuilt in menu order, so the zip below pairs the nth item with the nth
            // child.
            removeAllViews()

            val inflater = LayoutInflater.from(context)
            menu.iterator().forEach { menuItem ->
                menuItem.setOnMenuItemClickListener {
                    // Returns false, meaning the click is not handled, when no listener is set.
                    onMenuItemClickListener?.onMenuItemClick(it) ?: false
                }
                ButtonBinding2.inflate(inflater, this, true).button.apply {
                    setLayerStyle(DefaultValues.functionButtonLayerStyle)
                    setOnClickListener {
                        (menuItem as MenuItemImpl).performClick()
                    }
                }
            }
        }
        // Sync each button with the state of its menu item
        menu.children
            .zip(children)
            .forEach { (menuItem, view) ->
                ButtonBinding2.bind(view).button.apply {
                    setButtonIcon(menuItem.icon)
                    setButtonText(menuItem.title)
                    isEnabled = menuItem.isEnabled
                    // GONE frees the hidden button's space so the row closes up.
                    visibility = if (menuItem.isVisible) View.VISIBLE else View.GONE
                }
            }
    }

}
