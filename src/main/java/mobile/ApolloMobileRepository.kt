/*
 * Reads feedback configuration and MedaliaData and submits app ratings through GraphQL. Each query
 * or mutation comes from ApolloRxFactory as a Single, and a private mapper narrows the response to
 * the field callers need.
 */
package mobile

import app.apollo.ApolloRxFactory
import app.banking.input.ClientPlatform
import app.statement.AddFeatureFeedbackMutation
import app.statement.CheckFeedbackPermissionQuery
import app.statement.MedaliaDataQuery
import io.reactivex.Single
import com.apollographql.apollo.api.Response as ApolloResponse
import com.apollographql.apollo.api.Input as OptionalInput

class ApolloMobileRepository(
    private val apolloRxFactory: ApolloRxFactory,
) : MobileRepository {

    /**
     * Always sends ANDROID as the client platform. A missing data block maps to null.
     */
    override fun fetchConfig(): Single<CheckFeedbackPermissionQuery.CibQueryMobile?> =
        apolloRxFactory.createSingleQuery(
            CheckFeedbackPermissionQuery(
                OptionalInput.optional(ClientPlatform.ANDROID),
            ),
        ).map(::mapConfigResult)

    override fun fetchMedaliaData(): Single<MedaliaDataQuery.GetMedaliaData> =
        apolloRxFactory.createSingleQuery(
            MedaliaDataQuery(),
        ).map(::mapMedaliaDataResult)

    /**
     * Each argument is wrapped with OptionalInput.optional before the mutation is built.
     */
    override fun rateApp(
        rating: Int?,
        comment: String?,
        appVersion: String,
        platform: String,
    ): Single<AddFeatureFeedbackMutation.RateApp?> =
        apolloRxFactory.createMutate(
            AddFeatureFeedbackMutation(
                OptionalInput.optional(rating),
                OptionalInput.optional(comment),
                OptionalInput.optional(appVersion),
                OptionalInput.optional(platform),
            ),
        ).map(::mapRateAppResult)

    private fun mapConfigResult(
        it: ApolloResponse<CheckFeedbackPermissionQuery.Data>,
    ): CheckFeedbackPermissionQuery.CibQueryMobile? = it.data?.cibQueryMobile

    /**
     * Unlike the other mappers, this one fails rather than returning null. A missing data,
     * commonView or getMedaliaData throws IllegalArgumentException, which the Single emits as an
     * error.
     */
    private fun mapMedaliaDataResult(
        it: ApolloResponse<MedaliaDataQuery.Data>,
    ): MedaliaDataQuery.GetMedaliaData = requireNotNull(requireNotNull(requireNotNull(it.data).commonView).getMedaliaData)

    /**
     * Null if data, cibMutationMobile or rateApp is missing.
     */
    private fun mapRateAppResult(
        it: ApolloResponse<AddFeatureFeedbackMutation.Data>,
    ): AddFeatureFeedbackMutation.RateApp? = it.data?.cibMutationMobile?.rateApp
}
