package app.hilt.loans

import r40.o
import r50.b_2

/**
 * A single unit-event stream signalling that a loan payment happened.
 */
class LoanPaymentSubject {

    private val onLoanPaymentSubject: b_2<Unit> = b_2.F0()

    fun emitLoanPayment() {
        onLoanPaymentSubject.f(Unit)
    }

    /**
     * Only the stream view is exposed, so callers cannot emit.
     */
    fun observeLoanPayment(): o<Unit> = onLoanPaymentSubject.N()
}
