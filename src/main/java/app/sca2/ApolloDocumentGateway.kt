/*
 * Implements DocumentGateway over GraphQL through ApolloRxFactory, issuing three queries and two
 * mutations that each return a Single. Every public method builds its operation, hands it to the
 * factory, and maps the raw Response through a private extractor that walks the nullable data path
 * down to one field. A null anywhere on that path makes requireNotNull throw, so the Single errors
 * instead of emitting. Only initiateSca passes its mutation through the ScaOperation before
 * sending; the decline mutation goes out as built.
 */
package app.sca2

import app.apollo.ApolloRxFactory
import app.auth.serviceparams.GetAuthServiceParametersQuery
import app.banking.input.PaymentCategory
import app.banking.input.SaveScaConfigResultInput
import signing.ScaOperation
import app.statement.DeclineScaConfigDialogMutation
import app.statement.GetScaConfigsQuery
import app.statement.SetScaConfigDialogResultMutation
import app.statement.ShowScaConfigDialogForDocTypesQuery
import io.reactivex.Single
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

class ApolloDocumentGateway(
    private val apolloRxFactory: ApolloRxFactory,
) : DocumentGateway {

    override fun fetchSigningSettings(): Single<GetScaConfigsQuery.ResponseScaConfigs> {
        return apolloRxFactory.createSingleQuery(
            query = GetScaConfigsQuery()
        ).map {
            extractSigningSettings(it)
        }
    }

    override fun fetchDocumentTypes(): Single<List<GetAuthServiceParametersQuery.AuthServiceParameter>> {
        return apolloRxFactory.createSingleQuery(
            query = GetAuthServiceParametersQuery()
        ).map {
            extractDocumentTypes(it)
        }
    }

    /**
     * The docTypes list goes into the query unchanged, and an empty list is sent as is.
     */
    override fun fetchDocumentRequirements(
        docTypes: List<PaymentCategory>,
    ): Single<ShowScaConfigDialogForDocTypesQuery.ShowScaConfigDialogForDocTypes> {
        return apolloRxFactory.createSingleQuery(
            query = ShowScaConfigDialogForDocTypesQuery(
                docTypes = docTypes
            )
        ).map {
            extractRequirements(it)
        }
    }

    /**
     * The input is built into the mutation first, then scaOperation.wrapMutation receives it, and
     * the factory sends whatever that call returns.
     */
    override fun initiateSca(
        input: SaveScaConfigResultInput,
        scaOperation: ScaOperation,
    ): Single<SetScaConfigDialogResultMutation.SetScaConfigDialogResult> {
        val mutation = SetScaConfigDialogResultMutation(input = input)

        return apolloRxFactory.createMutate(
            mutation = scaOperation.wrapMutation(mutation)
        ).map {
            extractScaResult(it)
        }
    }

    override fun requestDocumentConfirmation(
        docType: PaymentCategory,
        askAgain: Boolean,
    ): Single<DeclineScaConfigDialogMutation.DeclineScaConfigDialog> {
        // askAgain is always supplied, wrapped with Input.optional, while docType is passed
        // directly.
        val mutation = DeclineScaConfigDialogMutation(
            docType = docType,
            askAgain = Input.optional(askAgain)
        )

        return apolloRxFactory.createMutate(
            mutation = mutation
        ).map {
            extractConfirmation(it)
        }
    }

    private fun extractConfirmation(
        response: Response<DeclineScaConfigDialogMutation.Data>
    ): DeclineScaConfigDialogMutation.DeclineScaConfigDialog {
        // Each extractor below follows the same pattern: safe calls through data and the parent
        // view, then requireNotNull turns a missing field into an IllegalArgumentException, which
        // map reports as an error of the Single.
        return requireNotNull(
            response.data
                ?.signableObjectsMutation
                ?.declineScaConfigDialog
        )
    }

    private fun extractDocumentTypes(
        response: Response<GetAuthServiceParametersQuery.Data>
    ): List<GetAuthServiceParametersQuery.AuthServiceParameter> {
        // filterNotNull drops null entries before the check, so a list holding only nulls yields
        // an empty list rather than an error; only a missing list fails.
        return requireNotNull(
            response.data
                ?.commonView
                ?.authServiceParameters
                ?.filterNotNull()
        )
    }

    private fun extractSigningSettings(
        response: Response<GetScaConfigsQuery.Data>
    ): GetScaConfigsQuery.ResponseScaConfigs {
        return requireNotNull(
            response.data
                ?.signableObjectsView
                ?.responseScaConfigs
        )
    }

    private fun extractScaResult(
        response: Response<SetScaConfigDialogResultMutation.Data>
    ): SetScaConfigDialogResultMutation.SetScaConfigDialogResult {
        return requireNotNull(
            response.data
                ?.signableObjectsMutation
                ?.setScaConfigDialogResult
        )
    }

    private fun extractRequirements(
        response: Response<ShowScaConfigDialogForDocTypesQuery.Data>
    ): ShowScaConfigDialogForDocTypesQuery.ShowScaConfigDialogForDocTypes {
        return requireNotNull(
            response.data
                ?.signableObjectsView
                ?.showScaConfigDialogForDocTypes
        )
    }
}
