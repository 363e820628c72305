/*
 * Declares five status values, one of which is UNKNOWN.
 */
package app.loan7

/**
 * Current state
 */
enum class GarreZoStatus {
    APPROVED,
    PENDING,
    READY_TO_SIGN,
    REJECTED,
    UNKNOWN
}
