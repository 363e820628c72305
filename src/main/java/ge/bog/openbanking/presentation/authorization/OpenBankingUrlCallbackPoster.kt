/*
 * Holds a private subject of callback URL strings and exposes it read-only, so subscribers cannot
 * emit into it.
 */
package ge.bog.openbanking.presentation.authorization

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OpenBankingUrlCallbackPoster {

    private val callbackSubject: PublishSubject<String> = PublishSubject.create()
    val callbackStream: Observable<String>
        get() = callbackSubject.hide()

}
