package app.form.model

/**
 * Whether the payment left documents to sign.
 */
val PaymentResult.hasSignRows: Boolean
    get() = signRows.isNotEmpty()
