package ge.bog.designsystem.components.checkbox

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import ge.bog.businessbank.R

/**
 * The design-system checkbox. Besides checked and unchecked it has a half-checked state (some of
 * a group selected), which checking or unchecking clears. The state listener also tells whether
 * the change came from the user's tap.
 */
class CheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    fun interface OnCheckedStateChangeListener {
        fun onCheckedStateChanged(buttonView: CompoundButton, isChecked: Boolean, fromUser: Boolean)
    }

    private var stateListener: OnCheckedStateChangeListener? = null
    private var changingFromUser = false
    private var halfChecked = false
    private var textClickListener: (() -> Unit)? = null

    init {
        setButtonDrawable(R.drawable.ds_checkbox_button)
    }

    fun setOnCheckedStateChangeListener(listener: OnCheckedStateChangeListener?) {
        stateListener = listener
    }

    /**
     * Shows the leading text followed by the link text; a tap on the link part calls the text
     * click listener instead of toggling the box. A null link shows the leading text alone.
     */
    fun setTextWithLink(leadingText: String, linkText: String?) {
        if (linkText == null) {
            text = leadingText
            return
        }
        val builder = SpannableStringBuilder(leadingText).append(' ')
        val start = builder.length
        builder.append(linkText)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                textClickListener?.invoke()
            }
        }, start, builder.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTextClickListener(listener: (() -> Unit)?) {
        textClickListener = listener
    }

    /**
     * Shows the half-checked mark; the box is not checked while half-checked.
     */
    fun setHalfChecked(halfChecked: Boolean) {
        if (halfChecked) {
            super.setChecked(false)
        }
        this.halfChecked = halfChecked
        refreshDrawableState()
    }

    override fun setChecked(checked: Boolean) {
        val changed = checked != isChecked
        val wasHalfChecked = halfChecked
        halfChecked = false
        super.setChecked(checked)
        if (wasHalfChecked) refreshDrawableState()
        if (changed) {
            stateListener?.onCheckedStateChanged(this, checked, changingFromUser)
        }
    }

    override fun performClick(): Boolean {
        changingFromUser = true
        try {
            return super.performClick()
        } finally {
            changingFromUser = false
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (halfChecked) mergeDrawableStates(state, HALF_CHECKED_STATE)
        return state
    }

    companion object {
        private val HALF_CHECKED_STATE = intArrayOf(R.attr.state_half_checked)
    }
}
