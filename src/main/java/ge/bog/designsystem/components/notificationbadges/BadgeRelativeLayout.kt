package ge.bog.designsystem.components.notificationbadges

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * A relative layout with a notification badge over its top-end corner, moved down by the
 * vertical offset. The badge stays above the other children.
 */
open class BadgeRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val badgeView = NotificationBadgeView(context)

    var isBadgeVisible: Boolean = false
        set(value) {
            field = value
            badgeView.visibility = if (value) View.VISIBLE else View.GONE
            if (value) badgeView.bringToFront()
        }

    /**
     * Distance in pixels from the top edge to the badge.
     */
    var verticalOffset: Int = 0
        set(value) {
            field = value
            (badgeView.layoutParams as LayoutParams).topMargin = value
            badgeView.requestLayout()
        }

    init {
        badgeView.visibility = View.GONE
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_TOP)
            addRule(ALIGN_PARENT_END)
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        badgeView.bringToFront()
    }
}
