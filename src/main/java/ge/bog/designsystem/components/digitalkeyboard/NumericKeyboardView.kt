/*
 * Builds a keypad in code of three digit rows, then a row of the additional image key, 0 and
 * backspace, each row split evenly. Every key is recorded while it is laid out, so setEnabled can
 * enable and dim all of them together. A tap calls whatever listener is set at that moment, so the
 * setters can be called at any time, and a null listener makes that kind of key do nothing.
 */
package ge.bog.designsystem.components.digitalkeyboard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A numeric keypad: digits 1 to 9, then an additional button, 0 and backspace. Each kind of key
 * reports to its own listener; a disabled keypad ignores every key.
 */
class NumericKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var numbersListener: ((Char) -> Unit)? = null
    private var backSpaceListener: (() -> Unit)? = null
    private var additionalButtonListener: (() -> Unit)? = null

    /**
     * Every key in layout order, filled by addRow; setEnabled works only through this list.
     */
    private val keys = mutableListOf<View>()

    init {
        orientation = VERTICAL
        val rows = listOf("123", "456", "789")
        rows.forEach { digits -> addRow(digits.map { digitKey(it) }) }
        val additional = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_lock_idle_lock)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Inside apply, isEnabled is this key's own flag, which setEnabled updates for every
            // key.
            setOnClickListener { if (isEnabled) additionalButtonListener?.invoke() }
        }
        val backSpace = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_input_delete)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnClickListener { if (isEnabled) backSpaceListener?.invoke() }
        }
        // The bottom row's order fixes the additional key to the left and backspace to the right
        // of 0.
        addRow(listOf(additional, digitKey('0'), backSpace))
    }

    fun setNumbersClickedListener(listener: ((Char) -> Unit)?) {
        numbersListener = listener
    }

    fun setBackSpaceClickedListener(listener: (() -> Unit)?) {
        backSpaceListener = listener
    }

    fun setAdditionalButtonClickedListener(listener: (() -> Unit)?) {
        additionalButtonListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        keys.forEach {
            it.isEnabled = enabled
            // A disabled keypad dims each key to 0.4 alpha instead of hiding it.
            it.alpha = if (enabled) 1f else 0.4f
        }
    }

    private fun digitKey(digit: Char) = TextView(context).apply {
        text = digit.toString()
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        isClickable = true
        setOnClickListener { if (isEnabled) numbersListener?.invoke(digit) }
    }

    private fun addRow(rowKeys: List<View>) {
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        // Each row is 64 dp tall; at a density of 2.0 that is 128 pixels.
        val height = (64 * resources.displayMetrics.density).toInt()
        rowKeys.forEach {
            keys += it
            // A width of 0 with weight 1 gives each key an equal share of the row, which is a
            // third with three keys.
            row.addView(it, LayoutParams(0, height, 1f))
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
