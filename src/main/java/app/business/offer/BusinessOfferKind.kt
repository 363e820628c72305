/*
 * Lists the kinds an offer can take, with NONE as its own value.
 */
package app.business.offer

enum class BusinessOfferKind {
    DISCOUNT,
    CASHBACK,
    SPECIAL,
    NONE
}
