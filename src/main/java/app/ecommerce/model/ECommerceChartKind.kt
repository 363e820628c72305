/*
 * Four chart kinds: payment method or status, for e-commerce or POS.
 */
package app.ecommerce.model

enum class ECommerceChartKind {
    ECOMMERCE_PAYMENT_METHOD,
    ECOMMERCE_STATUS,
    POS_PAYMENT_METHOD,
    POS_STATUS
}
