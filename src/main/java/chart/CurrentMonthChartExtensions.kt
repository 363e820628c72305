package chart

import app.ecommerce.model.CurrentMonthChart

/**
 * The merchant chart has something to show when the month has POS or e-commerce operations; with
 * neither, toChartItems gives no items and the dashboard hides the section.
 */
fun CurrentMonthChart.canView(): Boolean = pos != null || eCommerce != null
