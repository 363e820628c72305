/*
 * Builds a MediatorLiveData that emits Unit every time any of the given LiveData sources emits,
 * carrying a signal but no value.
 */
package app.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T : LiveData<*>> trigger(vararg data: T): MediatorLiveData<Unit> {
    val trigger = MediatorLiveData<Unit>()

    data.forEach {
        trigger.addSource(it, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                // Passing the same LiveData twice makes addSource throw, since each call registers
                // a different observer object.
                trigger.value = Unit
            }
        })
    }

    return trigger
}
