/*
 * Horizontal navigation bar that presents its own menu. It inflates the menu from an XML
 * attribute, and whenever notifyStructureChanged reports a structural change it rebuilds one
 * equally weighted child per item. Every notify call then resyncs icons, titles, enabled and
 * checked state. A tap on a child calls the item's performClick, which reaches itemClickListener;
 * selectItem then moves selectedItemPosition, and the listener learns whether the tap was a
 * reselect. Children and menu items are matched by position, so child order must follow menu
 * order. A divider is drawn along the top edge.
 */
package ge.bog.designsystem.components.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.core.widget.ImageViewCompat
import androidx.core.content.ContextCompat
import app.ui.binding5.NavigationMenuItemBinding
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout
import app.menu.MenuBuilder
import app.menu.MenuItemImpl
import app.menu.MenuPresenter
import res.ColorAttrs
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.resources.ResourceIds
import extensions.resolveColor

class NavigationMenuView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MenuPresenter {
  /**
   * The builder receives this view as its MenuPresenter, so menu changes can reach
   * notifyStructureChanged.
   */
  val menu: Menu = MenuBuilder(context, this)

  private val itemTextColors: ColorStateList?
  private val showTitles: Boolean

  private val itemClickListener = MenuItem.OnMenuItemClickListener {
    dispatchItemSelected(this, it)
  }

  private val divider: Drawable

  /**
   * -1 means nothing is selected. It is set by selectItem, or by the first checked item found in
   * notifyStructureChanged.
   */
  var selectedItemPosition = -1
    private set

  var onNavigationItemSelectedListener: OnNavigationItemSelectedListener? = null

  init {
    val typedArray = context.theme.obtainStyledAttributes(attrs, ResourceIds.navigationMenuView, 0, 0)

    val menuResId: Int
    try {
      menuResId = typedArray.getResourceId(ResourceIds.navigationMenuViewMenu, 0)
      itemTextColors = typedArray.getColorStateList(ResourceIds.navigationMenuViewItemColor)
      showTitles = typedArray.getBoolean(ResourceIds.navigationMenuViewShowTitles, false)
    } finally {
      typedArray.recycle()
    }

    if (menuResId != 0) {
      MenuInflater(context).inflate(menuResId, menu)
    }

    orientation = HORIZONTAL

    setBackgroundColor(resolveColor(context, ColorAttrs.navigationMenuBackground))

    // Throws if the drawable cannot be loaded, so a missing resource fails at construction and not
    // later in onDraw.
    divider = requireNotNull(ContextCompat.getDrawable(context, ImageResources.navigationMenuDivider))
  }

  private fun dispatchItemSelected(menuView: NavigationMenuView, item: MenuItem): Boolean {
    // selectItem returns false when the item already sits at selectedItemPosition, so a repeated
    // tap is reported as a reselect.
    val reselect = !menuView.selectItem(item)
    // Yields true only when a listener is set and it returns true.
    return menuView.onNavigationItemSelectedListener?.onNavigationItemSelected(item, reselect) == true
  }

  override fun notifyStructureChanged(structureChanged: Boolean) {
    if (structureChanged) {
      removeAllViews()
      val inflater = LayoutInflater.from(context)
      for (item in menu) {
        item.setOnMenuItemClickListener(itemClickListener)
        var view: View?
        view = item.actionView
        if (view != null) {
          view.setOnClickListener { (item as MenuItemImpl).performClick() }

          addView(view)
        } else {
          // Attaching here goes through the addView override below, which gives the item its
          // equal-width weight.
          val binding = NavigationMenuItemBinding.inflate(inflater, this, true)
          binding.label.isVisible = showTitles
          view = binding.root
          view.setOnClickListener { (item as MenuItemImpl).performClick() }

          ImageViewCompat.setImageTintList(binding.icon, itemTextColors)

          binding.label.setTextColor(itemTextColors)
        }

        // Ripple in the checked color at about 10% opacity
        itemTextColors?.run {
          val color = getColorForState(checkedState, 0)
          if (color != 0) {
            // 0.10 × 255 = 25.5, truncated to an alpha of 25.
            val rippleColor = ColorUtils.setAlphaComponent(color, 0.10f.times(255).toInt())
            view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), null, null)
          } else {
            view.background = null
          }
        } ?: run {
          view.background = null
        }
      }
    }

    var index = 0
    // zip stops at the shorter list. Children are rebuilt only on a structural change, so any
    // child or item past the common length is skipped.
    for ((childView, menuItem) in children.toList().zip(menu.children.toList())) {
      val childItemView = if (menuItem.actionView != null) {
        menuItem.actionView!!
      } else {
        NavigationMenuItemBinding.bind(childView).also {
          it.icon.setImageDrawable(menuItem.icon)
          it.label.text = menuItem.title
        }
          .root
      }

      childItemView.isEnabled = menuItem.isEnabled
      if (menuItem.isChecked && selectedItemPosition == -1) selectedItemPosition = index

      if (childItemView is Checkable) {
        childItemView.isChecked = menuItem.isChecked && selectedItemPosition == index
      }

      index += 1
    }
  }

  /**
   * Every child gets zero width, full height and weight 1, so three items each take a third of the
   * width.
   */
  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    val lp = (params as? LayoutParams)
      ?.apply {
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        weight = 1.0f
      } ?: LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)

    super.addView(child, index, lp)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    divider.draw(canvas)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)

    val dividerWidth = measuredWidth
    // Bounds are set after layout because the width is only known then.
    divider.setBounds(0, 0, dividerWidth, divider.intrinsicHeight)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The height is always this dimension, whatever the parent's height spec allows.
    val desiredHeight = resources.getDimensionPixelSize(DimenAttrs.navigationMenuHeight)

    val heightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)

    super.onMeasure(widthMeasureSpec, heightSpec)
  }

  /**
   * Menu index equals child index, so the matching item's child is returned. The result is null
   * when no id matches or when that child is not a BadgeRelativeLayout.
   */
  fun findItemLayout(itemId: Int): BadgeRelativeLayout? {
    val size = menu.size()
    if (size > 0) {
      var i = 0
      while (true) {
        val index = i++
        val item = menu.getItem(index)
        if (item.itemId == itemId) {
          return getChildAt(index) as? BadgeRelativeLayout
        }
        if (i >= size) break
      }
    }

    return null
  }

  fun setCheckedItem(id: Int) {
    val item = menu.findItem(id)
    if (item != null) selectItem(item)
  }

  private fun selectItem(menuItem: MenuItem): Boolean {
    // indexOf returns -1 for an item not in the menu. That matches the "none selected" value, so
    // it is treated as already selected and returns false.
    val index = menu.children.indexOf(menuItem)
    return if (index != selectedItemPosition) {
      selectedItemPosition = index
      menuItem.isChecked = true

      true
    } else {
      false
    }
  }

  fun interface OnNavigationItemSelectedListener {
    fun onNavigationItemSelected(item: MenuItem, reselect: Boolean): Boolean
  }

  companion object {
    /**
     * Used to read the checked color from itemTextColors for the ripple.
     */
    private val checkedState = intArrayOf(android.R.attr.state_checked)
  }
}
