package ge.bog.designsystem.components.header.statementheader

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import ge.bog.designsystem.components.infobadge.InfoBadgeView
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The header of one operation's details: whom it was with (title), its signed amount with the
 * currency, its date, an optional status badge, and a row of actions (an icon over its label),
 * such as copy, save as template or share, added by the screen.
 */
class StatementHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER_HORIZONTAL
    }
    private val amountView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        gravity = Gravity.CENTER_HORIZONTAL
        visibility = View.GONE
    }
    private val dateView = TextView(context).apply {
        alpha = 0.7f
        gravity = Gravity.CENTER_HORIZONTAL
    }
    private val actionsView = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        visibility = View.GONE
    }

    /** The operation's status; hidden until the screen shows it. */
    val infoBadgeView = InfoBadgeView(context).apply { visibility = View.GONE }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /** Shown as day, month, year and time; null leaves the line empty. */
    var date: Date? = null
        set(value) {
            field = value
            dateView.text = value?.let { SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(it) }
        }

    @set:JvmName("changeInfoBadgeVisible")
    var infoBadgeVisible: Boolean
        get() = infoBadgeView.visibility == View.VISIBLE
        set(value) {
            infoBadgeView.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val density = resources.displayMetrics.density
        val padding = (16 * density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(amountView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(dateView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(infoBadgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = (8 * density).toInt()
        })
        addView(actionsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = padding
        })
    }

    fun setInfoBadgeVisible(visible: Boolean) {
        infoBadgeVisible = visible
    }

    /**
     * Shows the amount as given (an outgoing one comes negative) followed by its currency.
     */
    fun setAmount(amount: Number, currency: String) {
        amountView.text = listOf(AMOUNT_FORMAT.format(amount), currency).filter { it.isNotEmpty() }.joinToString(" ")
        amountView.visibility = View.VISIBLE
    }

    /**
     * Adds one action after the ones already added: its icon over its label, running [onClick]
     * when tapped.
     */
    fun addAction(@DrawableRes icon: Int, label: CharSequence, onClick: () -> Unit) {
        val density = resources.displayMetrics.density
        val action = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            isClickable = true
            setOnClickListener { onClick() }
        }
        val iconSize = (24 * density).toInt()
        action.addView(ImageView(context).apply { setImageResource(icon) }, LayoutParams(iconSize, iconSize))
        action.addView(TextView(context).apply {
            text = label
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.CENTER_HORIZONTAL
        })
        actionsView.addView(action, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        actionsView.visibility = View.VISIBLE
    }

    companion object {
        private const val DATE_PATTERN = "dd.MM.yyyy HH:mm"
        private val AMOUNT_FORMAT = DecimalFormat("#,##0.00")
    }
}
