/*
 * Implements the user flow by running Apollo queries through an Rx factory and mapping each raw
 * response into client models. Each public method builds a query from its arguments, gets a Single
 * from the factory, and maps the emitted response with a private mapper. Each mapper casts
 * response.data to that query's Data type. Absent data does not fail the stream: policy fetches
 * fall back to empty rule lists and user data to an empty string, while the credential change
 * ignores the content and emits Unit.
 */
package sso.flow

import com.apollographql.apollo.api.Response as ApolloResponse
import com.apollographql.apollo.api.Input
import app.di5.ChannelConfig
import ge.bog.sso_client.models.Level
import ge.bog.sso_client.models.OnBoardingFlowStatus
import ge.bog.sso_client.models.PasswordRules
import ge.bog.sso_client.models.Rule
import app.apollo.ApolloRxFactory
import io.reactivex.Single
import sso.queery.ChangeUserNameAndPasswordQuery
import sso.queery.GetPasswordPolicyRulesQuery
import sso.queery.GetUserDataQuery
import sso.queery.GetUsernamePolicyRulesQuery

internal class ApolloUserFlowApi(
    private val apolloRxFactory: ApolloRxFactory,
    private val serverEndpointConfig: ChannelConfig
): UserFlowApi {
    // The response content is ignored; only successful completion matters.
    private fun mapUnitResponse(response: ApolloResponse<*>) {

    }


    /**
     * Returns null only when the whole policy section is missing. A null levels or rules list
     * becomes an empty list, and a null element still yields a Level or Rule whose fields are all
     * null.
     */
    private fun mapPasswordPolicyResponse(response: ApolloResponse<*>): PasswordRules? {
        // The cast assumes the response came from GetPasswordPolicyRulesQuery; any other Data type
        // throws and the Single errors.
        val data: GetPasswordPolicyRulesQuery.Data? = response.data as GetPasswordPolicyRulesQuery.Data?
        val passwordPolicyRes = data?.loginServices?.getPasswordPolicyRules ?: return null

        return PasswordRules(
            passwordPolicyRes.levels?.map { level ->
                Level(
                    level?.description,
                    level?.levelKey,
                    level?.priority,
                    level?.supportedRules,
                )
            } ?: emptyList(),
            passwordPolicyRes.rules?.map { rule ->
                Rule(
                    rule?.description,
                    rule?.isInversiveRegEx,
                    rule?.regEx,
                    rule?.ruleKey,
                    rule?.showCondition
                )
            } ?: emptyList()
        )
    }

    private fun mapUserDataResponse(response: ApolloResponse<*>): String {
        val data = response.data as GetUserDataQuery.Data?
        val getUserData = data?.commonServices?.getUserData
        // Falls back to an empty string when the data, the service or the field is null.
        return getUserData ?: ""
    }

    private fun mapUsernamePolicyResponse(response: ApolloResponse<*>): OnBoardingFlowStatus? {
        val data: GetUsernamePolicyRulesQuery.Data? = response.data as GetUsernamePolicyRulesQuery.Data?
        val usernamePolicyRulesModel = data?.loginServices?.getUsernamePolicyRules ?: return null
        return OnBoardingFlowStatus(
            usernamePolicyRulesModel.rules?.map { rule ->
                Rule(
                    rule?.description,
                    rule?.isInversiveRegEx,
                    rule?.regEx,
                    rule?.ruleKey,
                    rule?.showCondition
                )
            } ?: emptyList()
        )
    }

    /**
     * A missing rules section is emitted as an empty rule list.
     */
    override fun fetchUsernamePolicyRules(flowProcessReference: String): Single<OnBoardingFlowStatus> {
        // The mapper's null is replaced here, so subscribers always receive a status object.
        return apolloRxFactory.createSingleQuery(GetUsernamePolicyRulesQuery(Input.optional(flowProcessReference)))
            .map { this.mapUsernamePolicyResponse(it) ?: OnBoardingFlowStatus(emptyList()) }
    }

    override fun fetchUserData(flowProcessReference: String): Single<String> {
        // Unlike the policy queries, the reference is passed directly rather than wrapped in
        // Input.
        return apolloRxFactory.createSingleQuery(GetUserDataQuery(flowProcessReference))
            .map { this.mapUserDataResponse(it) }
    }

    override fun fetchPasswordPolicyRules(flowProcessReference: String): Single<PasswordRules> {
        return apolloRxFactory.createSingleQuery(GetPasswordPolicyRulesQuery(Input.optional(flowProcessReference)))
            .map { this.mapPasswordPolicyResponse(it) ?: PasswordRules(emptyList(), emptyList()) }
    }

    override fun changeUsernameAndPassword(
        username: String,
        password: String,
        processReference: String,
        tmxSessionId: String
    ): Single<Unit> {
        // Errors from the factory's Single pass through the map unchanged.
        return apolloRxFactory.createSingleQuery(ChangeUserNameAndPasswordQuery(
            username,
            password,
            processReference,
            tmxSessionId
        ))
            .map { this.mapUnitResponse(it) }
    }
}
