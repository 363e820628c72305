/*
 * Turns a current-month chart model into view items, one per channel that is present, with pos
 * first and eCommerce second. Each item gets the fixed GEL currency and its channel's label,
 * colour and text colour resources.
 */
package analytics.currentmonth.chart

import app.ecommerce.model.CurrentMonthChart
import ge.bog.merchants.presentation.analytics.currentmonth.CurrentMonthChartView
import java.math.BigDecimal
import resources.ChartColorResources
import resources.ChartLabelResources
import resources.ChartTextResources

/**
 * listOfNotNull drops any channel whose object is null, so the result holds zero, one or two
 * items; for example, pos null and eCommerce present gives a single eCommerce item.
 */
fun CurrentMonthChart.toChartItems(): List<CurrentMonthChartView.ChartOperationInfo> =
    listOfNotNull(
        pos?.let {
            // A null amount becomes zero instead of dropping the item.
            CurrentMonthChartView.ChartOperationInfo(
                amount = it.amount ?: BigDecimal.ZERO,
                currency = "GEL",
                labelResource = ChartLabelResources.posLabel,
                colorResource = ChartColorResources.posColor,
                textColorResource = ChartTextResources.posTextColor)
        },
        eCommerce?.let {
            CurrentMonthChartView.ChartOperationInfo(
                amount = it.amount ?: BigDecimal.ZERO,
                currency = "GEL",
                labelResource = ChartLabelResources.eCommerceLabel,
                colorResource = ChartColorResources.eCommerceColor,
                textColorResource = ChartTextResources.eCommerceTextColor)
        })
