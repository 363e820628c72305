package ge.bog.designsystem.components.list

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R

/**
 * The text block placed in the middle of a [ListItem]: a title and a text line, each hidden while
 * empty. Subclasses arrange the lines; both lines are single-line (ellipsized) until made
 * multi-line.
 */
abstract class TextListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val titleView: TextView = TextView(context).apply { singleLine(this) }
    protected val textView: TextView = TextView(context).apply { singleLine(this) }

    @get:JvmName("getTitleText")
    @set:JvmName("setTitleText")
    var title: CharSequence?
        get() = titleView.text
        set(value) = show(titleView, value)

    @get:JvmName("getTextValue")
    @set:JvmName("setTextValue")
    var text: CharSequence?
        get() = textView.text
        set(value) = show(textView, value)

    /**
     * Sets the text line in the heavier weight, for values that matter more than their titles.
     */
    var isSemibold: Boolean = false
        set(value) {
            field = value
            textView.setTypeface(null, if (value) Typeface.BOLD else Typeface.NORMAL)
        }

    /**
     * Colour resource of the title line; 0 (the default) leaves the theme colour.
     */
    @get:ColorRes
    var titleColorRes: Int = 0
        set(value) {
            field = value
            if (value != 0) titleView.setTextColor(ContextCompat.getColor(context, value))
        }

    /**
     * Also aligns the text of both lines, e.g. Gravity.END to align them to the end of the row.
     */
    override fun setHorizontalGravity(horizontalGravity: Int) {
        super.setHorizontalGravity(horizontalGravity)
        titleView.gravity = horizontalGravity
        textView.gravity = horizontalGravity
    }

    protected fun readTextAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextListItem)
        try {
            array.getText(R.styleable.TextListItem_title)?.let { title = it }
            array.getText(R.styleable.TextListItem_text)?.let { text = it }
        } finally {
            array.recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setTitle(@StringRes titleRes: Int) {
        title = context.getString(titleRes)
    }

    fun setText(text: CharSequence?) {
        this.text = text
    }

    fun setText(@StringRes textRes: Int) {
        text = context.getString(textRes)
    }

    /**
     * Lets the text line wrap over several lines instead of being cut with an ellipsis.
     */
    fun setMultilineText(multiline: Boolean) {
        setMultiline(textView, multiline)
    }

    /**
     * Lets the lowest line of the item wrap over several lines.
     */
    open fun setMultilineBottomText(multiline: Boolean) {
        setMultiline(bottomLine(), multiline)
    }

    /**
     * Shows [text] on the title line with each of [clickableParts] drawn as a link (underlined, in
     * the link colour). Taps are left to the row that holds this item.
     */
    fun setClickableText(text: CharSequence, clickableParts: List<String>) {
        val spannable = SpannableString(text)
        val linkColor = titleView.linkTextColors?.defaultColor ?: titleView.currentTextColor
        clickableParts.filter { it.isNotEmpty() }.forEach { part ->
            var start = spannable.indexOf(part)
            while (start >= 0) {
                val end = start + part.length
                spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = spannable.indexOf(part, end)
            }
        }
        title = spannable
    }

    fun setTextColorRes(@ColorRes colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * The line shown lowest in this item.
     */
    protected abstract fun bottomLine(): TextView

    protected fun setMultiline(view: TextView, multiline: Boolean) {
        if (multiline) {
            view.isSingleLine = false
            view.maxLines = Int.MAX_VALUE
            view.ellipsize = null
        } else {
            singleLine(view)
        }
    }

    protected fun show(view: TextView, value: CharSequence?) {
        view.text = value
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun singleLine(view: TextView) {
        view.isSingleLine = true
        view.maxLines = 1
        view.ellipsize = TextUtils.TruncateAt.END
        view.visibility = if (view.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
