package ui.loan

import r40.o
import r50.b_2

/**
 * Carries bare status-update signals with no payload; subscribers just learn that something
 * changed.
 */
class LoanStatusUpdates {
    private val onLoanStatusUpdate = b_2.F0<Unit>()

    fun notifyStatusUpdate() {
        // Emits Unit to whatever observes the stream from observeStatusUpdates.
        onLoanStatusUpdate.f(Unit)
    }

    fun observeStatusUpdates(): o<Unit> {
        return onLoanStatusUpdate.N()
    }
}
