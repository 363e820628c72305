package ge.bog.designsystem.components.notificationbadges

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import ge.bog.businessbank.R
import kotlinx.parcelize.Parcelize

/**
 * A round notification badge showing what its state says; a count above 99 shows as "99+".
 */
class NotificationBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * What the badge shows.
     */
    sealed class BadgeState : Parcelable {
        /** The number of pending items. */
        @Parcelize
        data class CountBadge(val count: Int) : BadgeState()
    }

    @get:JvmName("getBadgeState")
    @set:JvmName("setBadgeState")
    var badge: BadgeState? = null
        set(value) {
            field = value
            text = when (value) {
                is BadgeState.CountBadge -> if (value.count > MAX_COUNT) "$MAX_COUNT+" else value.count.toString()
                null -> null
            }
        }

    init {
        val density = resources.displayMetrics.density
        minWidth = (18 * density).toInt()
        minHeight = (18 * density).toInt()
        setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        setTextColor(ContextCompat.getColor(context, R.color.ds_on_accent))
        setBackgroundResource(R.drawable.ds_badge_background)
    }

    /** A badge with nothing to count takes no room and draws no dot. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        if (badge == null) setMeasuredDimension(0, 0) else super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    fun setBadge(state: BadgeState?) {
        badge = state
    }

    /**
     * Tints the badge background with the given colour (an ARGB int, not a resource id).
     */
    fun setBadgeColor(color: Int) {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    }

    companion object {
        private const val MAX_COUNT = 99
    }
}
