/*
 * Returns the value of the first debt parameter whose key is customerName, or null.
 */
package app.sollabex

import app.payment.TemplateDebtResult

fun TemplateDebtResult.customerName(): String? {
    return debtParams.firstOrNull { it.parameterKey == CUSTOMER_NAME }?.value
}

const val CUSTOMER_NAME = "customerName"
