/*
 * Declares the feedback calls: fetching destinations, fetching categories and sending a request,
 * each returning one result or an error as an RxJava Single.
 */
package feedback

import app.feedback.FeatureFeedbackRequest
import app.feedback.FeatureFeedbackResult
import app.feedback.FeedbackDestination
import app.feedback.ZalbetiaData
import io.reactivex.Single

interface FeedbackApi {

    fun getFeedbackOptions(): Single<FeedbackDestination>
    fun getFeedbackCategories(): Single<ZalbetiaData>
    fun sendFeedback(feedbackRequest: FeatureFeedbackRequest): Single<FeatureFeedbackResult>

}
