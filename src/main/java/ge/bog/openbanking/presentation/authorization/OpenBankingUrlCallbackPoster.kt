package ge.bog.openbanking.presentation.authorization

import r40.o
import r50.b_2

/**
 * Exposes callbacks as a read-only stream so subscribers cannot push values into the subject.
 */
class OpenBankingUrlCallbackPoster {

    private val callbackSubject: b_2<String> = b_2.F0()
    val callbackStream: o<String>
        get() = callbackSubject.N()

}
