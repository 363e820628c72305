/*
 * Defines the screen states of the one-time-code resend flow. Each state bundles three View
 * visibility constants with an enabled flag for the resend button, so applying a state means
 * copying its four fields onto the views.
 */
package app.verification

import android.view.View

internal enum class ResendState(
    val otpInfoVisibility: Int,
    val codeInputVisibility: Int,
    val resendButtonVisibility: Int,
    val resendButtonEnabled: Boolean,
) {
    NORMAL(
        otpInfoVisibility = View.VISIBLE,
        codeInputVisibility = View.VISIBLE,
        resendButtonVisibility = View.GONE,
        resendButtonEnabled = true,
    ),
    RESEND(
        otpInfoVisibility = View.VISIBLE,
        codeInputVisibility = View.VISIBLE,
        resendButtonVisibility = View.VISIBLE,
        resendButtonEnabled = true,
    ),
    /**
     * The only state with a disabled resend button, and the only one that hides the code input.
     */
    WAITING(
        otpInfoVisibility = View.VISIBLE,
        codeInputVisibility = View.GONE,
        resendButtonVisibility = View.VISIBLE,
        resendButtonEnabled = false,
    ),
    /**
     * The only state that hides the OTP info.
     */
    INCORRECT(
        otpInfoVisibility = View.GONE,
        codeInputVisibility = View.VISIBLE,
        resendButtonVisibility = View.VISIBLE,
        resendButtonEnabled = true,
    ),
}
