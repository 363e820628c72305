package zenvefen

import app.feedback.FeedbackDestination
import feedback.FeedbackApi
import reactive.AsyncResult

/**
 * Delegates to getFeedbackOptions; no caching, each call goes to the repository.
 */
class FeedbackConfigUseCase(private val repository: FeedbackApi) {
    fun loadConfig(): AsyncResult<FeedbackDestination> =
        repository.getFeedbackOptions()
}
