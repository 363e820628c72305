package app.tint

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/** Detaches itself from the transition when it ends, then runs [onEnd]. */
class EndTransitionListener(private val onEnd: () -> Unit) : TransitionListenerAdapter() {

    /**
     * Removes this listener before calling onEnd, so it runs once per attach.
     */
    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        onEnd()
    }
}
