package ge.bog.designsystem.components.actionsheet

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * The title line of an action sheet; hidden while it has no text.
 */
class ActionSheetTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Kinds of action sheet header: EMPTY has no title line.
     */
    enum class Type { DEFAULT, EMPTY }

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding / 2)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // A title given in a layout (android:text) shows; the sheet header's stays hidden until set.
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitle(title: CharSequence?) {
        text = title
        visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitle(@StringRes titleRes: Int) {
        setTitle(context.getString(titleRes))
    }

    /**
     * Whether the title has no text.
     */
    fun isEmpty(): Boolean = text.isNullOrEmpty()
}
