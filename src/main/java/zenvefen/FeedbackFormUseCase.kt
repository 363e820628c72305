/*
 * Loads feedback categories from the feedback API as a Single, passing the call straight through.
 */
package zenvefen

import app.feedback.ZalbetiaData
import feedback.FeedbackApi
import io.reactivex.Single

class FeedbackFormUseCase(
    private val repository: FeedbackApi,
) {
    fun loadForm(): Single<ZalbetiaData> =
        repository.getFeedbackCategories()
}
