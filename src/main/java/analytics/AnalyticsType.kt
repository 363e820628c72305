/*
 * Chooses which backend logUiEvent sends an event to; FIREBASE is the default wherever a type
 * parameter appears.
 */
package analytics

enum class AnalyticsType {
    FIREBASE,
    FACEBOOK,
}
