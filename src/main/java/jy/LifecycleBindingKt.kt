package jy

import androidx.lifecycle.LifecycleOwner
import ge.bog.shared.rx.RxLifecycle
import u40.Disposable

/**
 * Ties disposal to the owner's lifecycle via RxLifecycle.
 */
fun Disposable.bindToLifecycleOwner(owner: LifecycleOwner) {
        RxLifecycle.factory.from(owner).bind(this)
}

fun Disposable.bindToRxLifecycle(rxLifecycle: RxLifecycle) {
        rxLifecycle.bind(this)
}
