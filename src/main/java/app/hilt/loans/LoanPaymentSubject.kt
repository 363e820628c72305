/*
 * Sends a bare signal that a loan payment happened; later subscribers miss earlier signals.
 */
package app.hilt.loans

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LoanPaymentSubject {

    private val onLoanPaymentSubject: PublishSubject<Unit> = PublishSubject.create()

    fun emitLoanPayment() {
        onLoanPaymentSubject.onNext(Unit)
    }

    fun observeLoanPayment(): Observable<Unit> = onLoanPaymentSubject.hide()
}
