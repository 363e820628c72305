/*
 * Lists the states a BusinessOfferTimer can hold; timers parcel them by constant name.
 */
package app.business.offer

enum class OfferTimerState {
    NEGATIVE,
    PENDING,
    INVERT
}
