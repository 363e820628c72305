/*
 * Broadcasts refresh signals for the document count. PublishSubject does not replay, so only
 * current subscribers see a trigger, and hide() keeps observers from emitting.
 */
package documents.sign

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SigningDocsCounter {

    private val updateSigningDocsCountSubject = PublishSubject.create<Unit>()

    fun observeSigningDocsCountUpdates(): Observable<Unit> = updateSigningDocsCountSubject.hide()

    fun triggerUpdate() {
        updateSigningDocsCountSubject.onNext(Unit)
    }
}
