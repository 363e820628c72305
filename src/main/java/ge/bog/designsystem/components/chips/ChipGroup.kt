package ge.bog.designsystem.components.chips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import chips.ChipType

/**
 * A horizontally scrolling row of chips. A tap on a choice chip activates it and deactivates the
 * other choice chips; a tap on a select chip toggles it. The listener hears of every chip whose
 * activated state a tap changed, with the chip's position.
 */
class ChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    fun interface OnChipActivatedChangedListener {
        fun onChipActivatedChanged(chip: Chip, index: Int)
    }

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val spacing = (8 * resources.displayMetrics.density).toInt()
    private var listener: OnChipActivatedChangedListener? = null

    val chipCount: Int
        get() = row.childCount

    init {
        isHorizontalScrollBarEnabled = false
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun addChip(chip: Chip) {
        val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        if (row.childCount > 0) params.marginStart = spacing
        row.addView(chip, params)
        chip.setOnClickListener { onChipClicked(chip) }
    }

    /**
     * Chips declared inside the group in a layout join the row like added ones.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (child is Chip) addChip(child) else super.addView(child, params)
    }

    fun removeAllChips() {
        row.removeAllViews()
    }

    private fun getChipAt(index: Int): Chip = row.getChildAt(index) as Chip

    /**
     * Activates the chip at the index and deactivates the others, without notifying the listener.
     */
    fun setSelection(index: Int) {
        for (i in 0 until chipCount) {
            getChipAt(i).isActivated = i == index
        }
    }

    fun setChipChecked(index: Int, checked: Boolean) {
        getChipAt(index).isActivated = checked
    }

    /**
     * Shows the chip at the index as partly chosen: not activated (a tap activates it), drawn in
     * the selected state until it is activated or deactivated.
     */
    fun setChipPartiallySelected(index: Int) {
        getChipAt(index).apply {
            isActivated = false
            isSelected = true
        }
    }

    /**
     * Positions of the activated chips, in row order.
     */
    fun getActivatedChipsIndex(): List<Int> = (0 until chipCount).filter { getChipAt(it).isActivated }

    fun setOnChipActivatedChangedListener(listener: OnChipActivatedChangedListener?) {
        this.listener = listener
    }

    private fun onChipClicked(chip: Chip) {
        if (!chip.isEnabled) return
        val index = row.indexOfChild(chip)
        when (chip.chipType) {
            ChipType.SELECT_CHIP -> {
                chip.isActivated = !chip.isActivated
                listener?.onChipActivatedChanged(chip, index)
            }
            ChipType.CHOICE_CHIP -> {
                if (chip.isActivated) return
                for (i in 0 until chipCount) {
                    val other = getChipAt(i)
                    if (other !== chip && other.chipType == ChipType.CHOICE_CHIP && other.isActivated) {
                        other.isActivated = false
                        listener?.onChipActivatedChanged(other, i)
                    }
                }
                chip.isActivated = true
                listener?.onChipActivatedChanged(chip, index)
            }
        }
    }
}
