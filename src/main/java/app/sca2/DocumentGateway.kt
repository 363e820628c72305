/*
 * Declares the document-signing settings calls that ApolloDocumentGateway implements: three reads
 * and two writes, each returning a Single that emits one result.
 */
package app.sca2

import app.auth.serviceparams.GetAuthServiceParametersQuery
import app.banking.input.PaymentCategory
import app.banking.input.SaveScaConfigResultInput
import signing.ScaOperation
import app.statement.DeclineScaConfigDialogMutation
import app.statement.GetScaConfigsQuery
import app.statement.SetScaConfigDialogResultMutation
import app.statement.ShowScaConfigDialogForDocTypesQuery
import io.reactivex.Single

interface DocumentGateway {

    fun fetchSigningSettings(): Single<GetScaConfigsQuery.ResponseScaConfigs>

    fun fetchDocumentTypes(): Single<List<GetAuthServiceParametersQuery.AuthServiceParameter>>

    fun fetchDocumentRequirements(
        docTypes: List<PaymentCategory>,
    ): Single<ShowScaConfigDialogForDocTypesQuery.ShowScaConfigDialogForDocTypes>

    /**
     * The ScaOperation travels with the input; ApolloDocumentGateway uses it to wrap the mutation
     * before sending.
     */
    fun initiateSca(
        input: SaveScaConfigResultInput,
        scaOperation: ScaOperation,
    ): Single<SetScaConfigDialogResultMutation.SetScaConfigDialogResult>

    /**
     * askAgain is a plain Boolean here; the implementation sends it as an optional GraphQL input.
     */
    fun requestDocumentConfirmation(
        docType: PaymentCategory,
        askAgain: Boolean,
    ): Single<DeclineScaConfigDialogMutation.DeclineScaConfigDialog>
}
