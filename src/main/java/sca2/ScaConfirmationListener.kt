/*
 * Bridges the verification dialog's authentication callback to confirmation handling: runOperation
 * packs the operation id, reference and auth code, plus a value taken from pin by
 * TmxSessionIdToken, into a ConfirmationModel for onConfirmation, keeping the tag unchanged.
 */
package sca2

import sca.verification.ScaVerificationDialogFragment
import signing.ConfirmationModel

interface ScaConfirmationListener : ScaVerificationDialogFragment.AuthenticationListener {

    fun onConfirmation(confirmation: ConfirmationModel, tag: String?)

    /**
     * Wraps the authenticated operation into a [ConfirmationModel] and passes it to [onConfirmation].
     */
    override fun runOperation(
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        pin: Any?,
        tag: String?
    ) {
        onConfirmation(
            ConfirmationModel(
                operationId,
                operationReference,
                scaAuthCode,
                TmxSessionIdToken.extractTmxSessionId(pin)
            ),
            tag
        )
    }
}
