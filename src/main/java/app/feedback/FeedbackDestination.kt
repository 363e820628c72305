/*
 * Lists where feedback goes: nowhere, feature feedback, or the store.
 */
package app.feedback

enum class FeedbackDestination {
    NONE,
    FEATURE_FEEDBACK,
    STORE
}
