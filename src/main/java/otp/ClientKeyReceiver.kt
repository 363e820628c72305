package otp

/**
 * Told by the one-time password sheet which client key the verified code was for.
 */
interface ClientKeyReceiver {
    fun setClientKey(clientKey: String)
}
