package app.quicklinks2

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Broadcasts a Unit to observers whenever quick links change.
 */
class QuickLinksUpdateNotifier {

    private val onQuickLinksUpdated = PublishSubject.F0<Unit>()

    fun notifyQuickLinksUpdated() {
        onQuickLinksUpdated.f(Unit)
    }

    fun observeQuickLinksUpdated(): Observable<Unit> = onQuickLinksUpdated.N()
}
