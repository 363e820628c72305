package ge.bog.designsystem.components.verifiedbadge

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ge.bog.businessbank.R

/**
 * A small round mark telling that the item it sits on is verified.
 */
class VerifiedBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.ds_verified_badge_background)
        setImageResource(android.R.drawable.checkbox_on_background)
        scaleType = ScaleType.CENTER_INSIDE
        contentDescription = context.getString(R.string.ds_verified)
    }
}
