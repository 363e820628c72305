/*
 * Relays a Unit signal to current subscribers whenever a deposit name changes; later subscribers
 * miss earlier signals.
 */
package deposit5

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DepositNameChangeRelay {
    private val onDepositNameChangedSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    fun notifyDepositNameChanged() {
        onDepositNameChangedSubject.onNext(Unit)
    }

    fun observeDepositNameChanged(): Observable<Unit> {
        // hide() stops subscribers from emitting through the subject.
        return onDepositNameChangedSubject.hide()
    }
}
