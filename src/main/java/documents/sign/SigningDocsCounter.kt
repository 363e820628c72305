package documents.sign

import r40.o
import r50.b_2

/**
 * Tells observers that the count of documents to sign should be reloaded.
 */
class SigningDocsCounter {

    private val updateSigningDocsCountSubject = b_2.create<Unit>()

    /**
     * hide() hands out a read-only view, so callers can subscribe but cannot emit.
     */
    fun observeSigningDocsCountUpdates(): o<Unit> = updateSigningDocsCountSubject.hide()

    fun triggerUpdate() {
        updateSigningDocsCountSubject.onNext(Unit)
    }
}
