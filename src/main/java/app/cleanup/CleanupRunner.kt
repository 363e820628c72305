/*
 * Runs clean() on each injected Cleanable and catches each failure separately, so one throwing
 * cleanable doesn't stop the others.
 */
package app.cleanup

import javax.inject.Provider

class CleanupRunner(
    private val cleanables: Provider<Set<@JvmSuppressWildcards Cleanable>>
) {
    fun clearAll() {
        // This outer catch also absorbs a failure thrown by cleanables.get().
        runCatching {
            for (action in cleanables.get()) {
                // A failing cleanable must not stop the others
                runCatching {
                    action.clean()
                }
            }
        }
    }

    interface Cleanable {
        fun clean()
    }
}
