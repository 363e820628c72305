/*
 * Builds the intent that starts SigningBulkDocumentsActivity and carries the bulk signing
 * arguments as an extra.
 */
package ge.bog.signing.presentation.bulk.documents

import android.content.Context
import android.content.Intent
import signing.details.SigningDetailsArguments
import signing.details.SigningDetailsContract

/**
 *
 * contract for navigation to [SigningBulkDocumentsActivity].
 *
 */
internal class SigningBulkDocumentsContract : SigningDetailsContract() {

    override fun createIntent(context: Context, input: SigningDetailsArguments): Intent {
        return Intent(
            context, SigningBulkDocumentsActivity::class.java
        ).apply {
            // Input must be SigningDetailBulkArguments; any other subtype fails with
            // ClassCastException.
            putExtra("SIGNING_BULK_DETAILS", input as SigningDetailsArguments.SigningDetailBulkArguments)
        }
    }
}
