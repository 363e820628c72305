package ge.bog.packages.presentation.checkout

import r40.o
import r50.b_2

/**
 * Lets one part of the app announce package activation to others.
 */
class PackageActivatedSignal {
    private val onPackageActivatedSubject: b_2<Unit> = b_2.F0()

    fun notifyActivated() {
        onPackageActivatedSubject.f(Unit)
    }

    val onPackageActivated: o<Unit>
        get() = onPackageActivatedSubject.N()
}
