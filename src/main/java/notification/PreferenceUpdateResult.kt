/*
 * Holds the outcome of updating one preference: its id, enabled flag and success.
 */
package notification

data class PreferenceUpdateResult(val id: Long?, val enabled: Boolean, val success: Boolean)
