/*
 * Opens DepositEvvaViaActivity for a signing application and reads back the SigningResult the
 * activity returns.
 */
package ge.bog.deposits.presentation.application.depositEvvavia

import android.content.Context
import android.content.Intent

import app.base.model.EvvaViaPage

import signing.SigningApplication
import signing.SigningResult

class DepositEvvaViaContract : EvvaViaPage() {

    override fun createIntent(context: Context, input: SigningApplication): Intent =
            DepositEvvaViaActivity.createIntent(context, input)

    /**
     * resultCode is not checked; a null intent, or an intent without the "signing_result" extra,
     * gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SigningResult? =
            intent?.getParcelableExtra("signing_result")

}
