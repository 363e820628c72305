package ge.bog.designsystem.components.cardinput

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The card details entry of a card form, its fields stacked one under another.
 */
class CardInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
