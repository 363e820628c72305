package app.sca2

import app.auth.serviceparams.GetAuthServiceParametersQuery
import app.banking.input.PaymentCategory
import app.banking.input.SaveScaConfigResultInput
import signing.ScaOperation
import app.statement.DeclineScaConfigDialogMutation
import app.statement.GetScaConfigsQuery
import app.statement.SetScaConfigDialogResultMutation
import app.statement.ShowScaConfigDialogForDocTypesQuery
import r40.w_2

/**
 * Reads signing settings and document requirements, and sends SCA decisions for document types.
 */
interface DocumentGateway {

    fun fetchSigningSettings(): w_2<GetScaConfigsQuery.ResponseScaConfigs>

    fun fetchDocumentTypes(): w_2<List<GetAuthServiceParametersQuery.AuthServiceParameter>>

    /**
     * Asks which SCA configuration dialog data applies to the given payment categories.
     */
    fun fetchDocumentRequirements(
        docTypes: List<PaymentCategory>,
    ): w_2<ShowScaConfigDialogForDocTypesQuery.ShowScaConfigDialogData>

    /**
     * The scaOperation wraps the mutation before it is sent.
     */
    fun initiateSca(
        input: SaveScaConfigResultInput,
        scaOperation: ScaOperation,
    ): w_2<SetScaConfigDialogResultMutation.SetScaConfigDialogResult>

    /**
     * The askAgain flag is passed through as the askNumberConfirm value.
     */
    fun requestDocumentConfirmation(
        docType: PaymentCategory,
        askAgain: Boolean,
    ): w_2<DeclineScaConfigDialogMutation.DeclineScaConfigDialog>
}
