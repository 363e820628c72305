package app.repository

import app.apollo.ApolloRxFactory
import app.banking.input.ApplicationInput
import app.fragment3.AppCreateOperationResult
import mapping.TextMappers
import app.statement.CreatePosApplicationMutation
import app.statement.SegmentsQuery
import r40.w_2
import signing.ScaOperation
import y2.l_2
import y2.r_2

/**
 * Builds the card-application mutation and the segments query, and unwraps their responses into
 * the types callers use.
 */
class ApolloRepository(private val apolloRxFactory: ApolloRxFactory) :
    ApplicationSubmitter {

    /**
     * Fails with IllegalArgumentException if the response has no data or any link down to the
     * operation result is null.
     */
    private fun extractValue(response: r_2<*>): AppCreateOperationResult {
        val data = response.b() as CreatePosApplicationMutation.Data?
        return requireNotNull(data?.applicationsMutation?.posApplication?.fragments?.appCreateOperationResult)
    }

    private fun extractApplications(response: r_2<*>): SegmentsQuery.ApplicationsView {
        // A response with no data fails here. Data of another type fails the cast with
        // ClassCastException.
        return (requireNotNull(response.b()) as SegmentsQuery.Data).applicationsView
    }

    override fun submitApplication(
        scaOperation: ScaOperation,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        emailAddress: String?,
        accountKey: Long?,
        accountNumber: String?,
        gcDeviceType: String?,
        segmentName: String?,
        segmentValue: String?,
        mcc: String?,
        mobileFlag: Boolean?,
        terminalCount: Int?
        ): w_2<AppCreateOperationResult> {
        // Every field, null or not, goes through l_2.c, so the input gets the same treatment for
        // each field.
        val data = ApplicationInput(
            firstName = l_2.c(firstName),
            lastName = l_2.c(lastName),
            phoneNumber = l_2.c(phoneNumber),
            emailAddress = l_2.c(emailAddress),
            accountKey = l_2.c(accountKey),
            accountNumber = l_2.c(accountNumber),
            segmentName = l_2.c(segmentName),
            segmentValue = l_2.c(segmentValue),
            mcc = l_2.c(mcc),
            gcDeviceType = l_2.c(gcDeviceType),
            mobileFlag = l_2.c(mobileFlag),
            terminalCount = l_2.c(terminalCount)
        )
        // The confirmation is only mapped when the SCA operation carries one. Otherwise null goes
        // through l_2.c.
        val confirmation = l_2.c(scaOperation.confirmation?.let(TextMappers::toConfirmationInput))
        // The mutation is wrapped by the SCA operation before it is sent, so any signing step
        // applies to the exact payload built above.
        return apolloRxFactory.createMutate(
            scaOperation.wrapMutation(
                CreatePosApplicationMutation(
                    application = data,
                    confirmation = confirmation
                )
            )
        ).w(this::extractValue)
    }

    /**
     * Loads the segment view used for SCA configuration. Only the applicationsView part of the
     * data is kept.
     */
    override fun loadScaConfig(): w_2<SegmentsQuery.ApplicationsView> {
        return apolloRxFactory.createSingleQuery(SegmentsQuery()).w(this::extractApplications)
    }

}
