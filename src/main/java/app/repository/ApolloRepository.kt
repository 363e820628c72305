/*
 * Implements ApplicationSubmitter on top of Apollo GraphQL calls made through an RxJava factory.
 * submitApplication wraps each form field in Input.optional and builds
 * CreatePosApplicationMutation with the optional SCA confirmation. It then lets the ScaOperation
 * wrap the mutation and maps the response to AppCreateOperationResult. loadScaConfig runs
 * SegmentsQuery and extracts its applications view. Both extractors throw when data is missing,
 * and a throw inside map reaches subscribers as an error on the Single, not as an emitted null.
 */
package app.repository

import app.apollo.ApolloRxFactory
import app.banking.input.OpayApplicationInput
import app.fragment3.AppCreateOperationResult
import mapping.toScaConfirmationModel
import app.statement.CreatePosApplicationMutation
import app.statement.SegmentsQuery
import io.reactivex.Single
import signing.ScaOperation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

class ApolloRepository(private val apolloRxFactory: ApolloRxFactory) :
    ApplicationSubmitter {

    /**
     * Casts the untyped response data to the mutation's type and walks the nullable chain; any
     * null link makes requireNotNull throw IllegalArgumentException, and data of another type
     * throws ClassCastException.
     */
    private fun extractValue(response: Response<*>): AppCreateOperationResult {
        val data = response.data as CreatePosApplicationMutation.Data?
        return requireNotNull(data?.applicationsMutation?.posApplication?.fragments?.appCreateOperationResult)
    }

    private fun extractApplications(response: Response<*>): SegmentsQuery.ApplicationsView {
        // Null data throws IllegalArgumentException, data that is not SegmentsQuery.Data throws
        // ClassCastException, and a null applicationsView throws NullPointerException.
        return (requireNotNull(response.data) as SegmentsQuery.Data).applicationsView!!
    }

    override fun submitApplication(
        scaOperation: ScaOperation,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        emailAddress: String?,
        accountKey: Long?,
        accountNumber: String?,
        gcDeviceType: String,
        segmentName: String?,
        segmentValue: String?,
        mcc: String?,
        mobileFlag: Boolean?,
        terminalCount: Int?
        ): Single<AppCreateOperationResult> {
        // Every field, null or not, goes through Input.optional, so the input gets the same treatment for
        // each field.
        val data = OpayApplicationInput(
            firstName = Input.optional(firstName),
            lastName = Input.optional(lastName),
            phoneNumber = Input.optional(phoneNumber),
            emailAddress = Input.optional(emailAddress),
            accountKey = Input.optional(accountKey),
            accountNumber = Input.optional(accountNumber),
            segmentName = Input.optional(segmentName),
            segmentValue = Input.optional(segmentValue),
            mcc = Input.optional(mcc),
            gcDeviceType = Input.optional(gcDeviceType),
            mobileFlag = Input.optional(mobileFlag),
            terminalCount = Input.optional(terminalCount)
        )
        // The confirmation is only mapped when the SCA operation carries one. Otherwise null goes
        // through Input.optional.
        val confirmation = Input.optional(scaOperation.confirmation?.toScaConfirmationModel())
        // The mutation goes through scaOperation.wrapMutation before the factory runs it, and
        // extractValue turns the emitted response into the result.
        return apolloRxFactory.createMutate(
            scaOperation.wrapMutation(
                CreatePosApplicationMutation(
                    applicationDetails = data,
                    scaConfirmation = confirmation
                )
            )
        ).map(this::extractValue)
    }

    override fun loadScaConfig(): Single<SegmentsQuery.ApplicationsView> {
        return apolloRxFactory.createSingleQuery(SegmentsQuery()).map(this::extractApplications)
    }

}
