/*
 * Holds two independent signals, for loan activation and for offer activation. Each stream is
 * exposed through hide(), so subscribers cannot push events, and only signals sent after
 * subscribing are received.
 */
package app.hilt.loans

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LoanSubjects {
    private val loanActivatedSubject: PublishSubject<Unit> = PublishSubject.create()
    private val loanOfferActivatedSubject: PublishSubject<Unit> = PublishSubject.create()

    fun emitLoanActivated() {
        loanActivatedSubject.onNext(Unit)
    }

    fun emitLoanOfferActivated() {
        loanOfferActivatedSubject.onNext(Unit)
    }

    fun getLoanActivatedStream(): Observable<Unit> {
        return loanActivatedSubject.hide()
    }

    fun getLoanOfferActivatedStream(): Observable<Unit> {
        return loanOfferActivatedSubject.hide()
    }
}
