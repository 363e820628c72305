/*
 * Stacks the card picker, a commission line and the main button vertically on the surface colour.
 * The picker and the button are public, so the screen sets them up directly. Only the commission
 * line is handled here, and it shows only while it has text.
 */
package ge.bog.designsystem.components.fixedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.creditcardsmallpicker.CreditCardSmallPickerView

/**
 * The bottom area of a payment: the card to pay from, the commission line and the main button.
 */
class FixedButtonCardSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created here and exposed, so the screen fills the picker and listens to it.
     */
    val picker = CreditCardSmallPickerView(context)

    private val commissionView = TextView(context).apply { visibility = View.GONE }

    val mainButton = Button(context)

    /**
     * The commission line; hidden while empty.
     */
    var commissionText: CharSequence?
        get() = commissionView.text
        set(value) {
            commissionView.text = value
            // Null or empty text hides the line, and its top margin goes with it.
            commissionView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    init {
        orientation = VERTICAL
        val spacing = (8 * resources.displayMetrics.density).toInt()
        // The sides and bottom get 16 dp and the top 8 dp; at a density of 2.0 that is 32 and 16
        // pixels.
        setPadding(spacing * 2, spacing, spacing * 2, spacing * 2)
        setBackgroundResource(R.color.ds_surface)
        addView(picker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(commissionView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing })
        addView(mainButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing })
    }
}
