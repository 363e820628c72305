/*
 * Contract for feedback configuration, survey data and rating calls, each answered by one RxJava
 * Single.
 */
package mobile

import app.statement.AddFeatureFeedbackMutation
import app.statement.CheckFeedbackPermissionQuery
import app.statement.MedaliaDataQuery
import io.reactivex.Single

interface MobileRepository {

    fun fetchMedaliaData(): Single<MedaliaDataQuery.GetMedaliaData>

    /**
     * Rating and comment may be null; version and platform are required.
     */
    fun rateApp(
        rating: Int?,
        comment: String?,
        appVersion: String,
        platform: String,
    ): Single<AddFeatureFeedbackMutation.RateApp?>

    fun fetchConfig(): Single<CheckFeedbackPermissionQuery.CibQueryMobile?>
}
