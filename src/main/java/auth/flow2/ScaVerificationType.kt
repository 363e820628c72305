package auth.flow2

import sso.type.AuthElementType

/**
 * Represents one step in the authentication flow — a single method that the user
 * must complete in order to advance past an SCA challenge.
 *
 * @property element The primary [AuthElementType] to attempt for this step
 *   (e.g. [PASSCODE], [BIOMETRY], [PASSWORD], [OTP]).
 * @property alternateElement An optional alternative [AuthElementType] for this step.
 * @property memberOfScheme The scheme number this step belongs to. Used by
 *   [SchemeNavigator.goBack] to bulk-remove all steps of a scheme.
 * @property wasSkipped `true` once this step has been skipped (e.g. because
 *   [SchemeNavigator.skipScheme] was called).
 * @property wasShown `true` once this step has been reached by forward navigation.
 *   Used by [SchemeNavigator.goBack] to detect steps that were passed over by a skip.
 * @property skipWithScheme The scheme number to switch to when this step is skipped.
 *   `null` means no skip is defined.
 * @property forwardActions The [ActionQueue] of [AuthAction]s scheduled after this
 *   step. Iterated one item at a time.
 *
 * @see SchemeNavigator
 * @see ActionQueue
 * @see AuthAction
 */
data class ScaVerificationType(
    val element: AuthElementType,
    val alternateElement: AuthElementType? = null,
    var memberOfScheme: Int? = null,
    var wasSkipped: Boolean = false,
    var wasShown: Boolean = false,
    val skipWithScheme: Int? = null,
    val forwardActions: ActionQueue = ActionQueue.EMPTY
) {
    /**
     * Resets [forwardActions] back to its first item.
     *
     * Called by [SchemeNavigator.advance] before leaving this step.
     */
    fun resetForwardActions() {
        // Because EMPTY and any queue passed to several steps are shared, this rewinds every step
        // holding the same queue.
        this.forwardActions.resetIterator()
    }
}
