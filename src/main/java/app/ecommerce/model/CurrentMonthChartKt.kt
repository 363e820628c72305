/*
 * A chart can be shown when at least one summary is present.
 */
package app.ecommerce.model

val CurrentMonthChart.canView: Boolean
    get() = eCommerce != null || pos != null
