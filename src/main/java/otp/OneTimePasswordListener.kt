package otp

/**
 * Told by a one-time password input when the user asks for a code to be sent.
 */
interface OneTimePasswordListener {
    fun onOtpRequested()
}
