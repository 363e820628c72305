package deposit5

import r40.o
import r50.b_2

/**
 * Broadcasts a signal carrying no data whenever a deposit name changes, so subscribers can
 * refresh.
 */
class DepositNameChangeRelay {
    private val onDepositNameChangedSubject: b_2<Unit> = b_2.F0<Unit>()

    fun notifyDepositNameChanged() {
        onDepositNameChangedSubject.f(Unit)
    }

    /**
     * Exposes only the observable view, so callers cannot push events themselves.
     */
    fun observeDepositNameChanged(): o<Unit> {
        return onDepositNameChangedSubject.N()
    }
}
