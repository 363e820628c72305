/*
 * Loads the feedback destination options from the feedback API as a Single.
 */
package zenvefen

import app.feedback.FeedbackDestination
import feedback.FeedbackApi
import io.reactivex.Single

class FeedbackConfigUseCase(private val repository: FeedbackApi) {
    fun loadConfig(): Single<FeedbackDestination> =
        repository.getFeedbackOptions()
}
