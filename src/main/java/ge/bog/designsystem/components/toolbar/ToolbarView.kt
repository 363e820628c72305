package ge.bog.designsystem.components.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The screen header: a toolbar row (navigation button, title, menu) and, while expanded, a large
 * title below it. When filled, the header and its fill views get the fill colour and the controls
 * their default colour; when not filled the background is transparent and the controls take the
 * unfilled colour.
 */
class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val toolbar = Toolbar(context)

    private val largeTitleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        visibility = View.GONE
    }

    private var filled = false
    private var collapsed = true
    private var fillStateListener: ((Boolean) -> Unit)? = null
    private var menuItemClickListener: Toolbar.OnMenuItemClickListener? = null

    /** Set once the code shows or hides the navigation button itself. */
    private var navigationChosen = false

    /** The layout's description of a navigation button with its own icon (e.g. the QR scanner). */
    private var navigationDescription: CharSequence? = null

    @ColorInt
    private val fillColor: Int = resolveColor(com.google.android.material.R.attr.colorSurface, Color.WHITE)

    @ColorInt
    private val filledControlsColor: Int = resolveColor(android.R.attr.textColorPrimary, Color.BLACK)

    @ColorInt
    private var unfilledControlsColor: Int = filledControlsColor

    /**
     * Views painted with the fill colour together with the toolbar while it is filled.
     */
    @get:JvmName("getFillViewList")
    @set:JvmName("setFillViewList")
    var fillViews: List<View> = emptyList()
        set(value) {
            field = value
            applyFillState()
        }

    @get:JvmName("getTitleText")
    @set:JvmName("setTitleText")
    var title: CharSequence?
        get() = largeTitleView.text
        set(value) {
            largeTitleView.text = value
            toolbar.title = if (collapsed) value else null
        }

    @DrawableRes
    var navigationIcon: Int = 0
        set(value) {
            field = value
            toolbar.navigationIcon = if (value == 0) null else ContextCompat.getDrawable(context, value)
            toolbar.navigationContentDescription = when (value) {
                0 -> null
                androidx.appcompat.R.drawable.abc_ic_ab_back_material -> context.getString(ge.bog.businessbank.R.string.toolbar_navigate_back)
                else -> navigationDescription
            }
            applyControlsColor()
        }

    /**
     * Whether the navigation button shows; it needs a navigation icon, the platform "up" arrow
     * being used when none was set.
     */
    @get:JvmName("isNavigationEnabledValue")
    @set:JvmName("setNavigationEnabledValue")
    var isNavigationEnabled: Boolean = false
        set(value) {
            field = value
            navigationChosen = true
            if (value) {
                if (toolbar.navigationIcon == null) {
                    navigationIcon = if (navigationIcon != 0) navigationIcon else androidx.appcompat.R.drawable.abc_ic_ab_back_material
                }
            } else {
                toolbar.navigationIcon = null
            }
        }

    val menu: Menu
        get() = toolbar.menu

    init {
        orientation = VERTICAL
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val padding = (16 * resources.displayMetrics.density).toInt()
        largeTitleView.setPadding(padding, 0, padding, padding / 2)
        addView(largeTitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        applyFillState()
        val array = context.obtainStyledAttributes(attrs, ge.bog.businessbank.R.styleable.ToolbarView, defStyleAttr, 0)
        try {
            array.getText(ge.bog.businessbank.R.styleable.ToolbarView_title)?.let { title = it }
            navigationDescription = array.getText(ge.bog.businessbank.R.styleable.ToolbarView_navigationContentDescription)
        } finally {
            array.recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setTitle(@StringRes titleRes: Int) {
        title = context.getString(titleRes)
    }

    fun setNavigationEnabled(enabled: Boolean) {
        isNavigationEnabled = enabled
    }

    /**
     * A listener shows the navigation button (the "up" arrow unless an icon was set), unless the
     * code chose whether it shows.
     */
    fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        toolbar.setNavigationOnClickListener(listener)
        if (listener != null && !navigationChosen) {
            isNavigationEnabled = true
            navigationChosen = false
        }
    }

    fun inflateMenu(@MenuRes menuRes: Int) {
        toolbar.inflateMenu(menuRes)
        // An item shown as its own view (an action layout such as a button) reports its clicks
        // to the menu listener like a plain item.
        for (i in 0 until toolbar.menu.size()) {
            val item = toolbar.menu.getItem(i)
            item.actionView?.setOnClickListener { menuItemClickListener?.onMenuItemClick(item) }
        }
        applyControlsColor()
    }

    /**
     * Replaces the current menu with the given one.
     */
    fun setMenu(@MenuRes menuRes: Int) {
        toolbar.menu.clear()
        inflateMenu(menuRes)
    }

    fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener?) {
        menuItemClickListener = listener
        toolbar.setOnMenuItemClickListener(listener)
    }

    /**
     * Collapsed shows the title in the toolbar row; expanded shows it large below the row.
     */
    fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
        largeTitleView.visibility = if (collapsed) View.GONE else View.VISIBLE
        toolbar.title = if (collapsed) largeTitleView.text else null
    }

    fun setFilled(filled: Boolean) {
        if (this.filled == filled) return
        this.filled = filled
        applyFillState()
        fillStateListener?.invoke(filled)
    }

    fun isFilled(): Boolean = filled

    fun setOnFillStateChangeListener(listener: ((Boolean) -> Unit)?) {
        fillStateListener = listener
    }

    fun setFillViews(views: List<View>) {
        fillViews = views
    }

    /**
     * Colour of the navigation button, title and menu icons while the toolbar is not filled.
     */
    fun setControlsUnfillColor(@ColorInt color: Int) {
        unfilledControlsColor = color
        applyControlsColor()
    }

    private fun applyFillState() {
        val background = if (filled) fillColor else Color.TRANSPARENT
        setBackgroundColor(background)
        fillViews.forEach { it.setBackgroundColor(background) }
        applyControlsColor()
    }

    private fun currentControlsColor(): Int = if (filled) filledControlsColor else unfilledControlsColor

    private fun applyControlsColor() {
        val color = currentControlsColor()
        toolbar.navigationIcon?.let { icon ->
            val wrapped = DrawableCompat.wrap(icon.mutate())
            DrawableCompat.setTint(wrapped, color)
            toolbar.navigationIcon = wrapped
        }
        toolbar.overflowIcon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        val menu = toolbar.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.let { DrawableCompat.setTintList(DrawableCompat.wrap(it.mutate()), ColorStateList.valueOf(color)) }
        }
        toolbar.setTitleTextColor(color)
        largeTitleView.setTextColor(color)
    }

    private fun resolveColor(attr: Int, fallback: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
