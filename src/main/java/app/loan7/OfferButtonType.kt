/*
 * Enum with two button kinds, PRIMARY and SECONDARY, stored in Offer by name.
 */
package app.loan7

enum class OfferButtonType {
    PRIMARY, SECONDARY
}
