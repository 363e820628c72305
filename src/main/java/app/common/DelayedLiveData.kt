package app.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData that sets a value on the main thread after a delay, e.g. to open a dialog a moment
 * after a result has been shown; observers with a finished lifecycle never receive it.
 */
class DelayedLiveData<T> : MutableLiveData<T>() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Sets [value] once [delayMillis] milliseconds have passed.
     */
    fun postDelayed(value: T, delayMillis: Long) {
        handler.postDelayed({ setValue(value) }, delayMillis)
    }
}
