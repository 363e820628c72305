package ge.bog.merchants.presentation.analytics.currentmonth

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import currency.CurrencyFormatter
import text.format.AmountFormatConfig
import viewbinding2.ComparisonBinding
import viewbinding2.LegendBinding
import java.math.BigDecimal

/**
 * The current month's turnover by channel (POS, e-commerce): a legend for each of the first two
 * operations (label, amount in its text colour, a mark in its colour) and a bar comparing them.
 */
class CurrentMonthChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    data class ChartOperationInfo(
        val amount: BigDecimal,
        val currency: String,
        @StringRes val labelResource: Int,
        @ColorRes val colorResource: Int,
        @ColorRes val textColorResource: Int,
    )

    private val binding = ComparisonBinding.inflate(LayoutInflater.from(context), this, true)
    private val amountFormatter = AmountFormatConfig()

    /**
     * A legend without an operation is hidden; the bar shows every operation given.
     */
    fun setOperations(items: List<ChartOperationInfo>) {
        bindLegend(binding.firstIndicatorBinding, items.getOrNull(0))
        bindLegend(binding.secondIndicatorBinding, items.getOrNull(1))
        binding.comparisonIndicator.setParts(
            items.map { ComparisonProgressIndicatorView.Part(it.amount, ContextCompat.getColor(context, it.colorResource)) }
        )
    }

    private fun bindLegend(legend: LegendBinding, item: ChartOperationInfo?) {
        legend.root.isVisible = item != null
        if (item == null) {
            return
        }
        legend.titleView.setText(item.labelResource)
        legend.subtitleView.text = amountFormatter.format(
            item.amount.toPlainString(),
            suffix = " " + CurrencyFormatter.format(item.currency)
        )
        legend.subtitleView.setTextColor(ContextCompat.getColor(context, item.textColorResource))
        legend.layerView.setBackgroundColor(ContextCompat.getColor(context, item.colorResource))
    }
}
