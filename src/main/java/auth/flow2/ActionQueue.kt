package auth.flow2

import java.util.LinkedList

/**
 * A queue of [AuthAction] items with a persistent [ListIterator] cursor.
 *
 * Extends [LinkedList] while also maintaining an internal [iterator] that allows
 * sequential consumption via [nextAction]. The iterator state persists across calls,
 * so the queue is advanced one item at a time.
 *
 * The [iterator] is reset to the beginning when [resetIterator] is called — this
 * is triggered by [ScaVerificationType.resetForwardActions] whenever
 * [SchemeNavigator.advance] leaves a step.
 *
 * @see AuthAction
 * @see ScaVerificationType
 */
class ActionQueue(actions: List<AuthAction>) : LinkedList<AuthAction>(actions) {
    /**
     * The cursor is created once and kept, so successive nextAction calls walk the list instead of
     * restarting at the head.
     */
    private var iterator = this.listIterator()

    /**
     * EMPTY is one instance shared by every step without actions; resetting it from one step
     * rewinds it for all of them, which is harmless only because it holds nothing.
     */
    companion object {
        /**
         * Shared empty [ActionQueue] instance used as the default for
         * [ScaVerificationType.forwardActions] when a step has no post-auth actions.
         */
        val EMPTY = ActionQueue(listOf())
    }

    /**
     * Returns null once the cursor is past the last item, and keeps returning null until
     * resetIterator is called.
     */
    fun nextAction(): AuthAction? {
        if (iterator.hasNext()) {
            return iterator.next()
        }
        return null
    }

    fun resetIterator() {
        iterator = this.listIterator()
    }
}
