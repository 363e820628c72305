/*
 * Three result levels. PaymentResult parcels them by constant name.
 */
package app.form.model

enum class PaymentResultStatus {
    SUCCESS,
    WARNING,
    ERROR,
}
