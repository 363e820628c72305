/*
 * Maps each chart kind to the string resource used as the sheet title; the e-commerce and POS
 * kinds share the payment-method and status labels.
 */
package filter.options

import androidx.annotation.StringRes
import app.ecommerce.model.ECommerceChartKind
import app.resources.ChartLabelResources

@get:StringRes
internal val ECommerceChartKind.title: Int
  get() = when (this) {
    ECommerceChartKind.ECOMMERCE_PAYMENT_METHOD -> ChartLabelResources.paymentMethod
    ECommerceChartKind.ECOMMERCE_STATUS -> ChartLabelResources.status
    ECommerceChartKind.POS_PAYMENT_METHOD -> ChartLabelResources.paymentMethod
    ECommerceChartKind.POS_STATUS -> ChartLabelResources.status
  }
