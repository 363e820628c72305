package zenvefen

import app.feedback.ZalbetiaData
import feedback.FeedbackApi
import reactive.AsyncResult

class FeedbackFormUseCase(
    private val repository: FeedbackApi,
) {
    /**
     * Form data comes from getFeedbackCategories, returned unchanged as the repository's
     * AsyncResult.
     */
    fun loadForm(): AsyncResult<ZalbetiaData> =
        repository.getFeedbackCategories()
}
