package ge.bog.designsystem.components.strength

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The password strength row under a password input, its segments side by side.
 */
class StrengthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }
}
