/*
 * Sends quick-link change signals with no payload to subscribers. Subscribers see only signals
 * sent after they subscribe, and the hidden subject keeps them from emitting.
 */
package app.quicklinks2

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class QuickLinksUpdateNotifier {

    private val onQuickLinksUpdated = PublishSubject.create<Unit>()

    fun notifyQuickLinksUpdated() {
        onQuickLinksUpdated.onNext(Unit)
    }

    fun observeQuickLinksUpdated(): Observable<Unit> = onQuickLinksUpdated.hide()
}
