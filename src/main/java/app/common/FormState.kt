package app.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * A queue of values published after a delay on the main thread: each value given to [runDelayed]
 * reaches the observers once its delay has passed, and [hasScheduled] tells whether any is still
 * waiting.
 */
class FormState<T> : LiveData<T>() {

    private val handler = Handler(Looper.getMainLooper())
    private var scheduled = 0

    fun runDelayed(value: T, delayMillis: Long) {
        scheduled++
        handler.postDelayed({
            scheduled--
            setValue(value)
        }, delayMillis)
    }

    fun hasScheduled(): Boolean = scheduled > 0
}
