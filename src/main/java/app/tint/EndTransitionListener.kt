package app.tint

import r1.i0_2
import r1.k0_2

/** Detaches itself from the transition when it ends, then runs [onEnd]. */
class EndTransitionListener(private val onEnd: () -> Unit) : k0_2() {

    /**
     * Removes this listener before calling onEnd, so it runs once per attach.
     */
    override fun a(transition: i0_2) {
        transition.k0(this)
        onEnd()
    }
}
