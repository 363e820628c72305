package ge.bog.designsystem.components.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import ge.bog.businessbank.R

/**
 * A list row made of four slots: a left view (icon, checkbox), a middle view (the texts), a right
 * view (button, badge) and a bottom view shown under the row. Each slot holds at most one view.
 * Children declared in XML go to the slot named by their `layout_listItemSlot` (middle if unset).
 */
open class ListItem<LEFT : View, MIDDLE : View, RIGHT : View, BOTTOM : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val row = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val leftSlot = FrameLayout(context)
    private val middleSlot = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val rightSlot = FrameLayout(context)
    private val bottomSlot = FrameLayout(context)

    private var slotsReady = false

    var leftItemView: LEFT? = null
        set(value) {
            field = value
            fill(leftSlot, value)
        }

    var middleItemView: MIDDLE? = null
        set(value) {
            field = value
            fill(middleSlot, value)
        }

    var rightItemView: RIGHT? = null
        set(value) {
            field = value
            fill(rightSlot, value)
        }

    var bottomItemView: BOTTOM? = null
        set(value) {
            field = value
            fill(bottomSlot, value)
        }

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        row.addView(leftSlot, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginEnd = padding
        })
        row.addView(middleSlot, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(rightSlot, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = padding
        })
        super.addView(row, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        super.addView(bottomSlot, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        leftSlot.visibility = View.GONE
        rightSlot.visibility = View.GONE
        bottomSlot.visibility = View.GONE
        slotsReady = true
    }

    /**
     * Shows or hides the bottom view (for example the details of an expanded row).
     */
    fun setVisibleBottomItemView(visible: Boolean) {
        bottomSlot.visibility = if (visible && bottomItemView != null) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides the right view (for example a chevron or a switch).
     */
    fun setVisibleRightItemView(visible: Boolean) {
        rightSlot.visibility = if (visible && rightItemView != null) View.VISIBLE else View.GONE
    }

    /**
     * Views added from outside (XML children, merged layouts) are placed in their slot.
     */
    @Suppress("UNCHECKED_CAST")
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (!slotsReady) {
            super.addView(child, index, params)
            return
        }
        child.layoutParams = params
        when ((params as? SlotLayoutParams)?.slot ?: SLOT_MIDDLE) {
            SLOT_LEFT -> leftItemView = child as LEFT
            SLOT_RIGHT -> rightItemView = child as RIGHT
            SLOT_BOTTOM -> {
                bottomItemView = child as BOTTOM
                bottomSlot.visibility = child.visibility
            }
            // A layout's further middle children (badges beside the title) stay next to the first.
            else -> if (middleItemView == null) middleItemView = child as MIDDLE else middleSlot.addView(child)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = SlotLayoutParams(context, attrs)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    private fun fill(slot: ViewGroup, view: View?) {
        slot.removeAllViews()
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            val params = view.layoutParams
            slot.addView(
                view,
                if (slot === middleSlot) {
                    LayoutParams(0, params?.height ?: LayoutParams.WRAP_CONTENT, 1f)
                } else {
                    when (params) {
                        is ViewGroup.MarginLayoutParams -> FrameLayout.LayoutParams(params)
                        null -> FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        else -> FrameLayout.LayoutParams(params)
                    }.apply { gravity = Gravity.CENTER_VERTICAL }
                }
            )
        }
        if (slot !== bottomSlot) {
            slot.visibility = if (view == null) View.GONE else View.VISIBLE
        }
        if (slot === middleSlot) {
            slot.visibility = View.VISIBLE
        }
    }

    /**
     * Layout params of an XML child, carrying the slot it goes to.
     */
    class SlotLayoutParams(context: Context, attrs: AttributeSet?) : LayoutParams(context, attrs) {
        val slot: Int

        init {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ListItem_Layout)
            slot = try {
                array.getInt(R.styleable.ListItem_Layout_layout_listItemSlot, SLOT_MIDDLE)
            } finally {
                array.recycle()
            }
        }
    }

    companion object {
        private const val SLOT_LEFT = 0
        private const val SLOT_MIDDLE = 1
        private const val SLOT_RIGHT = 2
        private const val SLOT_BOTTOM = 3
    }
}
