/*
 * Feedback payload: rating and comment may be null, and platform defaults to Android.
 */
package app.feedback

data class FeatureFeedbackRequest(
    val rating: Int?,
    val comment: String?,
    val appVersion: String,
    val platform: String = "Android",
)
