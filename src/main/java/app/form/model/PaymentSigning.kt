/*
 * A result can be signed when it has at least one sign row. A group can be signed if any of its
 * non-null results can.
 */
package app.form.model

fun GroupPaymentResult.canSign(): Boolean {
    return paymentResults.any { groupPaymentResult ->
        val paymentResult = groupPaymentResult.paymentResult
        if (paymentResult == null) {
            false
        } else {
            paymentResult.canSign()
        }
    }
}

fun PaymentResult.canSign(): Boolean {
    return signRows.isNotEmpty()
}
