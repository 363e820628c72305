package grouppayments

import app.form.model.GroupPaymentResult

/**
 * Whether any payment of the group left rows to sign.
 */
fun hasSignableRows(groupPaymentResult: GroupPaymentResult): Boolean =
    groupPaymentResult.paymentResults.any { it.paymentResult?.signRows?.isNotEmpty() == true }
