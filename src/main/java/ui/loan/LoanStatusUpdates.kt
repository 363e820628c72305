/*
 * Sends bare update signals. notifyStatusUpdate reaches only current subscribers, and hide()
 * exposes the stream read-only.
 */
package ui.loan

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LoanStatusUpdates {
    private val onLoanStatusUpdate = PublishSubject.create<Unit>()

    fun notifyStatusUpdate() {
        onLoanStatusUpdate.onNext(Unit)
    }

    fun observeStatusUpdates(): Observable<Unit> {
        return onLoanStatusUpdate.hide()
    }
}
