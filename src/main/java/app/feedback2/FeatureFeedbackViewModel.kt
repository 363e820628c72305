/*
 * Holds the rating and optional comment for a feature-feedback form and derives a character
 * counter and a "rating chosen" flag from them. submit() sends both values with the app version
 * through the use case, running the work on the IO scheduler and observing it on the main thread.
 * The outcome goes into feedbackResult, a single-shot event, and the subscription is handed to the
 * base view model's disposables.
 */
package app.feedback2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.common.SingleLiveEvent
import app.feedback.FeatureFeedbackRequest
import app.feedback.FeatureFeedbackResult
import app.ui.ext.requireValue
import zenvefen.SubmitFeatureFeedbackUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData

class FeatureFeedbackViewModel(
  private val versionName: String,
  private val addFeatureFeedbackUseCase: SubmitFeatureFeedbackUseCase
) : BaseViewModel() {

  private val feedbackResult = SingleLiveEvent<ViewResult<FeatureFeedbackResult>>()
  private val ratingLiveData = MutableLiveData<Int?>(null)
  private val commentLiveData = MutableLiveData<String?>(null)
  /**
   * The counter treats a null comment as empty: null gives "0/500" and "hello" gives "5/500".
   */
  private val commentLabel: LiveData<String> = Transformations.map(commentLiveData) { comment ->
    "${comment.orEmpty().length}/${getMaxCommentLength()}"
  }
  /**
   * Starts false because the rating begins as null, and turns true after the first setRating call.
   */
  private val ratingSelected: LiveData<Boolean> = Transformations.map(ratingLiveData) { rating ->
    rating != null
  }

  fun getFeedbackResult(): LiveData<ViewResult<FeatureFeedbackResult>> = feedbackResult

  fun getCommentLabel(): LiveData<String> = commentLabel

  fun getRatingSelected(): LiveData<Boolean> = ratingSelected

  /**
   * Before setRating is called, the stored rating is still null.
   */
  val requiredRating: Int
    get() = ratingLiveData.requireValue()

  /**
   * False when no event has arrived yet or when the latest result has no value.
   */
  val hasFeedbackResult: Boolean
    get() = feedbackResult.value?.valueOr(null) != null

  fun setComment(comment: String?) {
    commentLiveData.value = comment
  }

  fun setRating(rating: Int) {
    ratingLiveData.value = rating
  }

  /**
   * Rating and comment are sent as they stand, so either may be null if the user never set it.
   */
  fun submit() {
    val result = addFeatureFeedbackUseCase.submitFeature(
      FeatureFeedbackRequest(
        rating = ratingLiveData.value,
        comment = commentLiveData.value,
        appVersion = versionName
      )
    )
      .toObservable()
      .subscribeOnIo()
      .observeOnMain()
      .mapCompleteToResource(feedbackResult)

    addDisposable(result.subscribeToLiveData(feedbackResult))
  }

  /**
   * This also sets the limit shown in the comment counter label.
   */
  fun getMaxCommentLength(): Int = 500

  interface FeatureFeedbackViewModelFactory {
    fun create(versionName: String): FeatureFeedbackViewModel
  }

  companion object
}
