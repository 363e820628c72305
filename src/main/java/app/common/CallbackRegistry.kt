package app.common

import android.util.ArrayMap

/**
 * Registry for callbacks that dispatch data on request.
 *
 *
 * @param unsetValue Data dispatched to callbacks whose request code does not match.
 */
internal class CallbackRegistry<T, V>(private val unsetValue: V? = null) {

    /**
     * Callback entries.
     *
     */
    private class CallbackEntry<T, V>(val requestCode: Int, val callback: (T, V?) -> Unit)


    /**
     * Keyed by target, so registering the same target again replaces its earlier entry and request
     * code.
     */
    private val callbacks = ArrayMap<T, CallbackEntry<T, V>>()

    /**
     * Sets callback.
     *
     *
     * @param target Callback target.
     * @param requestCode Callback code.
     * @param callback Callback.
     */
    fun register(target: T, requestCode: Int, callback: (T, V?) -> Unit) {
        callbacks[target] = CallbackEntry(requestCode, callback)
    }

    /**
     * Invokes callbacks.
     *
     *
     * @param requestCode Callback code for which to dispatch callback.
     * @param value Data.
     */
    fun dispatch(requestCode: Int, value: V?) {
        for (e in callbacks) {
            // Every registered callback runs on each dispatch; only those whose code matches get
            // value, the rest get unsetValue, which defaults to null.
            e.value.callback(e.key, if (e.value.requestCode == requestCode) value else unsetValue)
        }
    }

    /**
     * Clears callbacks.
     *
     */
    fun clear() {
        callbacks.clear()
    }
}
