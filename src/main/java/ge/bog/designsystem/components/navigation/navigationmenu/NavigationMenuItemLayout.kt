/*
 * Badge-capable relative layout that implements Checkable, adding the activated and checked states
 * to its drawable state while checked so state-list tints and backgrounds of a navigation item
 * react.
 */
package ge.bog.designsystem.components.navigation.navigationmenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout

class NavigationMenuItemLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BadgeRelativeLayout(context, attrs, defStyleAttr), Checkable {

  private var checked = false

  override fun isChecked() = checked

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // Two extra slots are reserved for the two states merged below.
    val drawableState = super.onCreateDrawableState(extraSpace + 2)
    if (isChecked) mergeDrawableStates(drawableState, checkedState)
    return drawableState
  }

  override fun setChecked(checked: Boolean) {
    // Setting the same value does nothing, which avoids a redundant redraw and drawable-state
    // refresh.
    if (this.checked != checked) {
      this.checked = checked
      invalidate()
      refreshDrawableState()
    }
  }

  override fun toggle() {
    setChecked(!isChecked)
  }

  companion object {
    private val checkedState = intArrayOf(
      android.R.attr.state_activated,
      android.R.attr.state_checked
    )
  }
}
