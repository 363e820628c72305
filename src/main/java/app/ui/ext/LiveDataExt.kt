/*
 * Adapts LiveData for view code: casts and delegates give read-write access to a MutableLiveData,
 * transformations re-emit mapped or non-null values, and a shared no-op observer keeps sources
 * active.
 */
package app.ui.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Throws IllegalArgumentException unless the instance is a MutableLiveData; the same object is
 * returned, not a copy.
 */
fun <T> LiveData<T>.asMutableLiveData() =
    this.takeIf { it is MutableLiveData<T> }?.let { it as MutableLiveData<T> }
        ?: throw IllegalArgumentException("$this is not an instance of MutableLiveData")

fun <X> LiveData<X>.toMediatorLiveData(): LiveData<X> {
    val result = MediatorLiveData<X>()
    result.addSource(this) {
        // Null emissions are skipped, so the mediator keeps its last non-null value.
        if (it != null) result.value = it
    }
    return result
}

fun <T> mutableLiveDataDelegate(liveData: MutableLiveData<T>) =
    object : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>) =
            liveData.value as T

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
            liveData.setValue(value)
    }

fun <T, R : Any> LiveData<RequestResult<T>>.mapResult(
    mapFn: (T) -> R,
): LiveData<RequestResult<R>> {
    // Applies mapFn inside each emitted RequestResult through its own map.
    return map { result -> result.map(mapFn) }
}

fun <T, R : Any> LiveData<ViewResult<T>>.mapOutcome(
    mapFn: (T) -> R,
): LiveData<ViewResult<R>> {
    return map { result -> result.map(mapFn) }
}

/**
 * Observer that ignores every value; used to keep a LiveData active.
 */
private val noOpObserver: Observer<Any> = Observer { _ -> }

fun <T> LiveData<T?>.observeForeverNoOp(): LiveData<T?> {
    @Suppress("UNCHECKED_CAST")
    observeForever(noOpObserver as Observer<in T?>)
    return this
}

fun <T> LiveData<out T?>.requireValue(): T {
    return value ?: throw IllegalArgumentException("value == null")
}
