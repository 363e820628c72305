/*
 * Enumerates seven payment-related field identifiers, with no properties or behaviour.
 */
package app.account2

enum class PaymentField {
    ADDITIONAL_INFO,
    COMMENT,
    RECIPIENT_ADDRESS,
    RECIPIENT_CITY,
    RECIPIENT_MAX_TOTAL_LENGTH,
    RECIPIENT_NAME,
    RECIPIENT_ACCOUNT
}
