/*
 * Implements FeedbackApi by calling MobileRepository and turning each Single result into a
 * feedback model through FeedbackMapper. Each public method starts one remote call and passes its
 * result to a private adapter through map(), so failures from the remote call reach subscribers as
 * Single errors. The class keeps no state of its own beyond the two injected collaborators.
 */
package analytics.impl

import app.feedback.FeatureFeedbackRequest
import app.feedback.FeatureFeedbackResult
import app.feedback.FeedbackDestination
import app.feedback.ZalbetiaData
import app.statement.AddFeatureFeedbackMutation
import app.statement.CheckFeedbackPermissionQuery
import app.statement.MedaliaDataQuery
import feedback.FeedbackApi
import feedback.mapping.FeedbackMapper
import io.reactivex.Single
import mobile.MobileRepository

class AnalyticsRepositoryImpl(
  private val analyticsRemoteDataSource: MobileRepository,
  private val analyticsMapper: FeedbackMapper
) : FeedbackApi {

  /**
   * Adapts the mapper to a function reference for map() on the remote result.
   */
  private fun mapFeedbackResult(it: AddFeatureFeedbackMutation.RateApp?): FeatureFeedbackResult {
    // requireNotNull throws IllegalArgumentException on a null rate result, and inside map() that
    // makes the returned Single emit an error instead of a value.
    return analyticsMapper.toFeedbackModel(requireNotNull(it))
  }

  private fun mapDalliaData(it: MedaliaDataQuery.GetMedaliaData): ZalbetiaData {
    return analyticsMapper.toQueryParams(it)
  }

  private fun mapAppExtended(it: CheckFeedbackPermissionQuery.CibQueryMobile?): FeedbackDestination {
    // A null response gives null for canRateAppExtended, so the mapper alone decides the
    // destination when the response is missing.
    return analyticsMapper.toRateTarget(it?.canRateAppExtended)
  }

  override fun getFeedbackOptions(): Single<FeedbackDestination> {
    return analyticsRemoteDataSource.fetchConfig().map(::mapAppExtended)
  }

  override fun getFeedbackCategories(): Single<ZalbetiaData> {
    return analyticsRemoteDataSource.fetchMedaliaData().map(::mapDalliaData)
  }

  override fun sendFeedback(feedbackRequest: FeatureFeedbackRequest): Single<FeatureFeedbackResult> {
    // The four request fields are passed one to one as named arguments, and the mutation result
    // then goes through mapFeedbackResult.
    return analyticsRemoteDataSource.rateApp(
        rating = feedbackRequest.rating,
        comment = feedbackRequest.comment,
        appVersion = feedbackRequest.appVersion,
        platform = feedbackRequest.platform
    ).map(::mapFeedbackResult)
  }
}
