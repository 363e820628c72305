/*
 * Adds a Disposable to an RxLifecycle, either one created for a LifecycleOwner or one passed in
 * directly.
 */
package jy

import androidx.lifecycle.LifecycleOwner
import ge.bog.shared.rx.RxLifecycle
import io.reactivex.disposables.Disposable

fun Disposable.bindToLifecycleOwner(owner: LifecycleOwner) {
        RxLifecycle.create(owner).add(this)
}

fun Disposable.bindToRxLifecycle(rxLifecycle: RxLifecycle) {
        rxLifecycle.add(this)
}
