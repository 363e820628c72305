/*
 * Holds the state of one menu item for MenuBuilder. Each setter that changes what is shown calls
 * back into the builder with notifyChanged(false). The builder's context is used to resolve title
 * and icon resources and to inflate action views. Shortcuts, intents, action providers, submenus
 * and action view expansion are accepted but ignored, or answered with fixed values.
 */
package app.menu

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.ActionProvider
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources as ContextDrawables

class MenuItemImpl(
    private val menuBuilder: MenuBuilder,
    private val id: Int,
    private val order: Int,
    private var title: CharSequence?,
) : MenuItem {
    /**
     * When null, getTitleCondensed falls back to the full title.
     */
    private var titleCondensed: CharSequence? = null
    /**
     * icon and iconResId are kept mutually exclusive: each setIcon overload clears the other.
     */
    private var icon: Drawable? = null
    private var iconResId = 0
    private var enabled = true
    private var checked = false
    private var visible = true

    private var actionView: View? = null
    private var clickListener: MenuItem.OnMenuItemClickListener? = null

    /**
     * Does nothing when no listener is set. The listener's Boolean return value is ignored.
     */
    fun performClick() {
        clickListener?.onMenuItemClick(this)
    }

    override fun getAlphabeticShortcut(): Char = '\u0000'

    override fun getGroupId(): Int = 0

    /**
     * A drawable set directly wins. Otherwise a non-zero resource id is resolved through
     * AppCompatResources on every call, and a resource id of 0 means no icon.
     */
    override fun getIcon(): Drawable? =
        icon ?: if (iconResId != 0) {
            ContextDrawables.getDrawable(
                menuBuilder.getContext(),
                iconResId
            )
        } else null

    override fun getIntent(): Intent? = null

    override fun getItemId(): Int = id

    override fun getMenuInfo(): ContextMenu.ContextMenuInfo? = null

    override fun getNumericShortcut(): Char = '\u0000'

    override fun getOrder(): Int = order

    override fun getSubMenu(): SubMenu? = null

    override fun getTitle(): CharSequence? = title

    override fun getTitleCondensed(): CharSequence? =
        titleCondensed ?: title

    override fun hasSubMenu(): Boolean = false

    override fun isCheckable(): Boolean = false

    override fun isChecked(): Boolean = checked

    override fun isEnabled(): Boolean = enabled

    override fun isVisible(): Boolean = visible

    override fun getActionProvider(): ActionProvider? = null

    override fun setActionProvider(actionProvider: ActionProvider?): MenuItem {
        return this
    }

    override fun setActionView(view: View?): MenuItem =
        this.also { actionView = view }

    /**
     * The LinearLayout is passed only as a parent for generating layout params. Because
     * attachToRoot is false, the inflated view is not added to it.
     */
    override fun setActionView(resId: Int): MenuItem =
        setActionView(
            LayoutInflater.from(menuBuilder.getContext()).inflate(resId, LinearLayout(menuBuilder.getContext()), false),
        )

    override fun setAlphabeticShortcut(alphaChar: Char): MenuItem {
        return this
    }

    /**
     * Passes false because only the item's appearance changes, not the list's structure.
     */
    override fun setChecked(checked: Boolean): MenuItem =
        this.also {
            this.checked = checked
            menuBuilder.notifyChanged(false)
        }

    override fun setCheckable(checkable: Boolean): MenuItem {
        return this
    }

    override fun setEnabled(enabled: Boolean): MenuItem =
        this.also {
            this.enabled = enabled
            menuBuilder.notifyChanged(false)
        }

    override fun setIcon(icon: Drawable?): MenuItem =
        this.also {
            iconResId = 0
            this.icon = icon
            menuBuilder.notifyChanged(false)
        }

    /**
     * Passing 0 leaves the item with no icon, since getIcon treats 0 as unset.
     */
    override fun setIcon(iconResId: Int): MenuItem =
        this.also {
            icon = null
            this.iconResId = iconResId
            menuBuilder.notifyChanged(false)
        }

    override fun setIntent(intent: Intent?): MenuItem {
        return this
    }

    override fun setNumericShortcut(numericChar: Char): MenuItem {
        return this
    }

    override fun setOnMenuItemClickListener(
        onMenuItemClickListener: MenuItem.OnMenuItemClickListener?,
    ): MenuItem =
        this.also { clickListener = onMenuItemClickListener }

    override fun setShortcut(numericChar: Char, alphaChar: Char): MenuItem {
        return this
    }

    override fun setShowAsAction(actionEnum: Int) {
    }

    override fun setShowAsActionFlags(actionEnum: Int): MenuItem {
        return this
    }

    override fun setTitle(title: CharSequence?): MenuItem =
        this.also {
            this.title = title
            menuBuilder.notifyChanged(false)
        }

    /**
     * The text is resolved once, here, and stored as a plain title.
     */
    override fun setTitle(titleRes: Int): MenuItem =
        setTitle(title = menuBuilder.getContext().getText(titleRes))

    override fun setTitleCondensed(title: CharSequence?): MenuItem =
        this.also {
            this.titleCondensed = title
            menuBuilder.notifyChanged(false)
        }

    /**
     * The flag is only stored and reported. MenuBuilder does not filter items by visibility.
     */
    override fun setVisible(visible: Boolean): MenuItem =
        this.also {
            this.visible = visible
            menuBuilder.notifyChanged(false)
        }

    override fun collapseActionView(): Boolean = false

    override fun expandActionView(): Boolean = false

    override fun getActionView(): View? = actionView

    override fun isActionViewExpanded(): Boolean = false

    override fun setOnActionExpandListener(onActionExpandListener: MenuItem.OnActionExpandListener?): MenuItem {
        return this
    }
}
