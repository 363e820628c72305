package app.hilt.loans

import r40.o
import r50.b_2

/**
 * Holds two separate unit-event streams so loan activation and loan offer activation can be
 * observed independently.
 */
class LoanSubjects {
    private val loanActivatedSubject: b_2<Unit> = b_2.F0()
    private val loanOfferActivatedSubject: b_2<Unit> = b_2.F0()

    fun emitLoanActivated() {
        loanActivatedSubject.f(Unit)
    }

    fun emitLoanOfferActivated() {
        loanOfferActivatedSubject.f(Unit)
    }

    fun getLoanActivatedStream(): o<Unit> {
        // Callers get the stream view, not the subject, so only this class can emit.
        return loanActivatedSubject.N()
    }

    fun getLoanOfferActivatedStream(): o<Unit> {
        return loanOfferActivatedSubject.N()
    }
}
