/*
 * Feedback outcome with message, numeric code and status, where every field may be null.
 */
package app.feedback

data class FeatureFeedbackResult(
    val message: String?,
    val resultCode: Int?,
    val resultStatus: ResultStatus?,
    val status: String?
)
