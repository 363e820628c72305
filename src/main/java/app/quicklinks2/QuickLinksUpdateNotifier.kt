package app.quicklinks2

import r40.o
import r50.b_2

/**
 * Broadcasts a Unit to observers whenever quick links change.
 */
class QuickLinksUpdateNotifier {

    private val onQuickLinksUpdated = b_2.F0<Unit>()

    fun notifyQuickLinksUpdated() {
        onQuickLinksUpdated.f(Unit)
    }

    fun observeQuickLinksUpdated(): o<Unit> = onQuickLinksUpdated.N()
}
