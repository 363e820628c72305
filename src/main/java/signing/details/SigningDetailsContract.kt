/*
 * Opens SigningDetailsActivity for a result and turns what it sends back into a
 * SigningDetailsResult, using fixed extra keys on both sides.
 */
package signing.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import app.signing3.SigningData
import ge.bog.signing.presentation.base.DocumentsDeletedArguments
import ge.bog.signing.presentation.details.SigningDetailsActivity
import signing.details.SigningDetailsArguments.SigningDetailDocsArguments

open class SigningDetailsContract : ActivityResultContract<SigningDetailsArguments, SigningDetailsResult?>() {

    /**
     * The input must be a SigningDetailDocsArguments; any other subclass makes the cast throw
     * ClassCastException.
     */
    override fun createIntent(context: Context, input: SigningDetailsArguments): Intent {
        return Intent(context, SigningDetailsActivity::class.java)
            .putExtra("signing_details_arg", input as SigningDetailDocsArguments)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SigningDetailsResult? {
        // Any result code other than RESULT_OK, cancellation included, yields null instead of a
        // result.
        return if(resultCode != Activity.RESULT_OK) {
            null
        } else {
            val signingSuccessResult = intent?.getParcelableExtra<SigningData>("details_signing_success_intent_arg")
            val successResult = intent?.getParcelableExtra<Parcelable>("activity_success_intent_arg") as? DocumentsDeletedArguments
            // A missing intent or extra still yields a result. isSigningSuccess is true only when
            // SigningData.success is exactly true, and the other two fields become null.
            SigningDetailsResult(
                documentsDeletedArguments = successResult,
                isSigningSuccess = signingSuccessResult?.success == true,
                scaSettingsDialogInfo = signingSuccessResult?.scaSettingsDialogInfo
            )
        }
    }
}
