/*
 * Two-value enum with the constants ACTIVE and PASSIVE.
 */
package app.membership

enum class ActivityStatus {
    ACTIVE,
    PASSIVE
}
