/*
 * Holds optional e-commerce and POS operation summaries for one month.
 */
package app.ecommerce.model

data class CurrentMonthChart(
    val eCommerce: OperationsInfo?,
    val pos: OperationsInfo?
)
