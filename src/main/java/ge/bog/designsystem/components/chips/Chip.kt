package ge.bog.designsystem.components.chips

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import chips.ChipType
import ge.bog.businessbank.R

/**
 * A small rounded label. The activated state marks it as selected; its [ChipGroup] changes that
 * state on taps according to the chip type.
 */
class Chip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @get:JvmName("getChipTitleValue")
    @set:JvmName("setChipTitleValue")
    var chipTitle: CharSequence?
        get() = text
        set(value) {
            text = value
        }

    @get:JvmName("getChipTypeValue")
    @set:JvmName("setChipTypeValue")
    var chipType: ChipType = ChipType.CHOICE_CHIP

    init {
        val density = resources.displayMetrics.density
        val horizontal = (12 * density).toInt()
        val vertical = (6 * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        gravity = Gravity.CENTER
        isSingleLine = true
        isClickable = true
        setBackgroundResource(R.drawable.ds_chip_background)
    }

    fun setChipTitle(title: CharSequence?) {
        chipTitle = title
    }

    fun setChipType(type: ChipType) {
        chipType = type
    }

    /**
     * Turning the chip on or off ends a partial selection (the selected state that
     * [ChipGroup.setChipPartiallySelected] sets).
     */
    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        isSelected = false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.4f
    }
}
