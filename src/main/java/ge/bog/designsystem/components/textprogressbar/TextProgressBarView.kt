package ge.bog.designsystem.components.textprogressbar

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R
import ge.bog.designsystem.components.progressbar.ProgressBarView
import widget.ButtonStyle
import java.text.DecimalFormat

/**
 * A progress bar with texts: a title and amount over the bar, the subtitle and maximum under it.
 * Shown either from a ready [Data.Progress] or from a [ViewState.Budget] (how much of a goal's
 * total has been gathered).
 */
class TextProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    sealed class Data {
        /**
         * [percent] (0-100) of the bar filled in [progressStyle]; [progressText] is the reached
         * amount shown on a label, [progressMaxText] the whole.
         */
        data class Progress(
            val progressTitle: String?,
            val progressSubtitle: String?,
            val percent: Float,
            val progressText: String?,
            val progressMaxText: String?,
            val progressStyle: ButtonStyle = ButtonStyle.PRIMARY,
            @ColorRes val labelColorResId: Int? = null,
            @ColorRes val progressBarBackgroundId: Int? = null,
            @ColorRes val labelBackgroundColorResId: Int? = null,
            @ColorRes val progressTextColour: Int? = null,
        ) : Data()
    }

    sealed class ViewState {
        /** [spentAmount] of [totalAmount] in [currency], for a [category], with a [message] under. */
        data class Budget(
            val spentAmount: Float,
            val totalAmount: Float,
            val currency: String,
            val message: String,
            val category: String,
        ) : ViewState()
    }

    private val density = resources.displayMetrics.density

    private val topRow = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val titleView = text(14f)
    private val progressLabel = text(14f, bold = true)
    private val progressBar = ProgressBarView(context)
    private val bottomRow = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val subtitleView = text(12f)
    private val maxView = text(12f)

    init {
        orientation = VERTICAL
        topRow.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        topRow.addView(progressLabel)
        bottomRow.addView(subtitleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bottomRow.addView(maxView)
        addView(topRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(8)
            bottomMargin = dp(8)
        })
        addView(bottomRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val progress: Float get() = progressBar.progress

    fun setData(data: Data) {
        when (data) {
            is Data.Progress -> {
                titleView.text = data.progressTitle
                subtitleView.text = data.progressSubtitle
                progressLabel.text = data.progressText
                maxView.text = data.progressMaxText
                progressBar.type = data.progressStyle
                progressBar.progress = data.percent.coerceIn(0f, 100f)
                progressBar.trackColor = color(data.progressBarBackgroundId ?: R.color.ds_badge_neutral)
                progressLabel.setTextColor(color(data.labelColorResId ?: data.progressTextColour ?: R.color.ds_text_dark))
                progressLabel.background = data.labelBackgroundColorResId?.let { res ->
                    GradientDrawable().apply {
                        cornerRadius = 8 * density
                        setColor(color(res))
                    }
                }
            }
        }
    }

    fun setBudget(budget: ViewState.Budget) {
        titleView.text = budget.category
        progressLabel.text = context.getString(
            R.string.progress_of_total,
            AMOUNT.format(budget.spentAmount),
            AMOUNT.format(budget.totalAmount),
            budget.currency,
        )
        progressLabel.background = null
        progressLabel.setTextColor(color(R.color.ds_text_dark))
        subtitleView.text = budget.message
        maxView.text = null
        progressBar.type = ButtonStyle.PRIMARY
        progressBar.trackColor = color(R.color.ds_badge_neutral)
        progressBar.progress = if (budget.totalAmount <= 0f) 0f else (budget.spentAmount / budget.totalAmount * 100f).coerceIn(0f, 100f)
    }

    private fun color(@ColorRes res: Int) = ContextCompat.getColor(context, res)

    private fun text(sizeSp: Float, bold: Boolean = false) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(ContextCompat.getColor(context, R.color.ds_text_dark))
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    private fun dp(value: Int): Int = (value * density).toInt()

    private companion object {
        val AMOUNT = DecimalFormat("###,##0.00")
    }
}
