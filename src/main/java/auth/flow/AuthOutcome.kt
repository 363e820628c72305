package auth.flow

/**
 * Only successes are modelled; EvleRixContract maps cancel and unknown codes to null.
 */
enum class AuthOutcome {
    /**
     * QR auth succeeded.
     */
    SUCCESS,

    /**
     * QR auth succeeded with a different user.
     */
    SUCCESS_USER_CHANGED
}
