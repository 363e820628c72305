/*
 * Switches Zalbetia interception on while a lifecycle is resumed and off when it pauses. The
 * observer registers itself on construction and removes itself on destroy.
 */
package ge.bog.analytics.zalbetia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.zalbetia.ZalbetiaHelper

internal class ZalbetiaInterceptor private constructor(
    private val lifecycle: Lifecycle,
    private val zalbetiaHelper: ZalbetiaHelper
) : LifecycleEventObserver {

    init {
        // Adding an observer replays the events up to the current state, so attaching to an
        // already resumed lifecycle enables interception at once.
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> zalbetiaHelper.enableIntercept()
            Lifecycle.Event.ON_PAUSE -> zalbetiaHelper.disableIntercept()
            Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
            else -> Unit
        }
    }

    companion object Factory {
        fun attach(lifecycle: Lifecycle, zalbetiaHelper: ZalbetiaHelper) {
            // The instance is not returned; the lifecycle's observer registration is its only
            // reference.
            ZalbetiaInterceptor(lifecycle, zalbetiaHelper)
        }
    }
}
