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
import r40.w_2
import y2.l_2
import y2.r_2

/**
 * Every call goes through the Apollo factory, and each response is narrowed to one nested field.
 */
class ApolloDocumentGateway(
    private val apolloRxFactory: ApolloRxFactory,
) : DocumentGateway {

    override fun fetchSigningSettings(): w_2<GetScaConfigsQuery.ResponseScaConfigs> {
        return apolloRxFactory.createSingleQuery(
            operation = GetScaConfigsQuery()
        ).w {
            extractSigningSettings(it)
        }
    }

    override fun fetchDocumentTypes(): w_2<List<GetAuthServiceParametersQuery.AuthServiceParameter>> {
        return apolloRxFactory.createSingleQuery(
            operation = GetAuthServiceParametersQuery()
        ).w {
            extractDocumentTypes(it)
        }
    }

    override fun fetchDocumentRequirements(
        docTypes: List<PaymentCategory>,
    ): w_2<ShowScaConfigDialogForDocTypesQuery.ShowScaConfigDialogData> {
        return apolloRxFactory.createSingleQuery(
            operation = ShowScaConfigDialogForDocTypesQuery(
                docTypes = docTypes
            )
        ).w {
            extractRequirements(it)
        }
    }

    override fun initiateSca(
        input: SaveScaConfigResultInput,
        scaOperation: ScaOperation,
    ): w_2<SetScaConfigDialogResultMutation.SetScaConfigDialogResult> {
        val mutation = SetScaConfigDialogResultMutation(saveScaConfigResultInput = input)

        // The mutation passes through scaOperation.wrapMutation so the operation can change what
        // is actually sent.
        return apolloRxFactory.createMutate(
            mutation = scaOperation.wrapMutation(mutation)
        ).w {
            extractScaResult(it)
        }
    }

    override fun requestDocumentConfirmation(
        docType: PaymentCategory,
        askAgain: Boolean,
    ): w_2<DeclineScaConfigDialogMutation.DeclineScaConfigDialog> {
        val mutation = DeclineScaConfigDialogMutation(
            docType = docType,
            askNumberConfirm = l_2.c.c(askAgain)
        )

        return apolloRxFactory.createMutate(
            mutation = mutation
        ).w {
            extractConfirmation(it)
        }
    }

    /**
     * Each extractor below throws IllegalArgumentException when the data or any field on the path
     * is null, so a missing field becomes a failed result, not a null value.
     */
    private fun extractConfirmation(
        response: r_2<DeclineScaConfigDialogMutation.Data>
    ): DeclineScaConfigDialogMutation.DeclineScaConfigDialog {
        return requireNotNull(
            response.b()
                ?.signableObjectsMutation
                ?.declineScaConfigDialog
        )
    }

    private fun extractDocumentTypes(
        response: r_2<GetAuthServiceParametersQuery.Data>
    ): List<GetAuthServiceParametersQuery.AuthServiceParameter> {
        return requireNotNull(
            response.b()
                ?.commonView
                ?.authServiceParameters
                ?.filterNotNull()
        )
    }

    private fun extractSigningSettings(
        response: r_2<GetScaConfigsQuery.Data>
    ): GetScaConfigsQuery.ResponseScaConfigs {
        return requireNotNull(
            response.b()
                ?.signableObjectsView
                ?.responseScaConfigs
        )
    }

    private fun extractScaResult(
        response: r_2<SetScaConfigDialogResultMutation.Data>
    ): SetScaConfigDialogResultMutation.SetScaConfigDialogResult {
        return requireNotNull(
            response.b()
                ?.signableObjectsMutation
                ?.setScaConfigDialogResult
        )
    }

    private fun extractRequirements(
        response: r_2<ShowScaConfigDialogForDocTypesQuery.Data>
    ): ShowScaConfigDialogForDocTypesQuery.ShowScaConfigDialogData {
        return requireNotNull(
            response.b()
                ?.signableObjectsView
                ?.showScaConfigDialogForDocTypes
        )
    }
}
