package auth.flow2

/**
 * Actions that can be scheduled on a step's [ActionQueue].
 *
 * @see ActionQueue
 * @see ScaVerificationType
 */
enum class AuthAction {
    /**
     * Order matters only within a queue; each step lists the actions in the sequence they are
     * consumed.
     */
    SELECT_COMPANY,
    CHECK_COMPANY_STRONG_AUTH_METHOD
}
