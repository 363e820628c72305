/*
 * Sends a feature feedback request through the feedback API and returns its result as a Single,
 * with no validation or transformation here.
 */
package zenvefen

import app.feedback.FeatureFeedbackRequest
import app.feedback.FeatureFeedbackResult
import feedback.FeedbackApi
import io.reactivex.Single

class SubmitFeatureFeedbackUseCase(private val repository: FeedbackApi) {

    fun submitFeature(featureFeedbackRequest: FeatureFeedbackRequest): Single<FeatureFeedbackResult> {
        return repository.sendFeedback(featureFeedbackRequest)
    }
}
