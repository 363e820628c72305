/*
 * Emits activation events to current subscribers only; PublishSubject replays nothing to late
 * subscribers, and hide() keeps callers from emitting.
 */
package ge.bog.packages.presentation.checkout

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PackageActivatedSignal {
    private val onPackageActivatedSubject: PublishSubject<Unit> = PublishSubject.create()

    fun notifyActivated() {
        onPackageActivatedSubject.onNext(Unit)
    }

    val onPackageActivated: Observable<Unit>
        get() = onPackageActivatedSubject.hide()
}
