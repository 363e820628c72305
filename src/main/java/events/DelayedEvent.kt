package events

import android.os.Handler
import android.os.Looper
import app.common.SingleLiveEvent

/**
 * A one-time event whose value is delivered after a delay, on the main thread; like any
 * SingleLiveEvent, only one observer receives each value.
 */
internal class DelayedEvent<T> : SingleLiveEvent<T>() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Sets [value] after [delayMs] milliseconds; earlier values still pending are delivered too.
     */
    fun postDelayed(value: T, delayMs: Long) {
        handler.postDelayed({ setValue(value) }, delayMs)
    }
}
