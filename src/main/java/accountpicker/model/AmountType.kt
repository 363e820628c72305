/*
 * Enumerates two amount kinds, with no behaviour of their own.
 */
package accountpicker.model

enum class AmountType {
    AMOUNT,
    AVAILABLE_AMOUNT
}
