/*
 * Declares tracking of an event described by three strings: category, label and action.
 */
package chat.usecases

interface EventTracker {
    fun trackEvent(category: String, label: String, action: String)
}
