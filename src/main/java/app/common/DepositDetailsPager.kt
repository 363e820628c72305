/*
 * Caches the latest result per key in a synchronized map. getOrFetch returns a cached success at
 * once. For a missing, Loading or Error entry it returns the source instead, and that source
 * records each value as Success and any failure as Error. reset and invalidate mark keys as
 * Loading, so the next getOrFetch for those keys goes to the source again.
 */
package app.common

import java.util.Collections
import ge.bog.shared.ViewResult

/**
 * Keeps the latest result per key. The source is only subscribed to when no successful
 * result is cached for the key.
 */
class DepositDetailsPager<Key : Any, Value : Any> {

    private val cache: MutableMap<Key, ViewResult<Value>> =
        Collections.synchronizedMap(mutableMapOf())

    fun getOrFetch(
        key: Key,
        sourceIfAbsent: (key: Key) -> io.reactivex.Observable<Value>
    ): io.reactivex.Observable<Value> {

        val cached = cache[key]
        if (cached is ViewResult.Success) {
            return io.reactivex.Observable.just(cached.data)
        }

        // The cache is written only while the returned Observable is subscribed, and each emitted
        // value overwrites the previous one, so the last value wins.
        return sourceIfAbsent(key)
            .doOnNext { value ->
                cache[key] = ViewResult.Success(data = value)
            }
            .doOnError { error ->
                cache[key] = ViewResult.Error(exception = error)
            }
    }

    fun getCached(key: Key): Value? {
        return when (val cached = cache[key]) {
            is ViewResult.Success -> cached.data
            else -> null
        }
    }

    fun getAll(): List<ViewResult<Value>> {
        // Returns a snapshot that can include Loading and Error entries, not only loaded values.
        return cache.values.toList()
    }

    /**
     * Every key not listed is dropped, and every listed key starts as Loading.
     */
    fun reset(keys: List<Key>) {
        val newCache = mutableMapOf<Key, ViewResult<Value>>()

        keys.forEach { key ->
            newCache[key] = ViewResult.Loading
        }

        cache.clear()
        cache.putAll(newCache)
    }

    fun put(key: Key, value: Value): ViewResult<Value>? {
        return cache.put(
            key = key,
            value = ViewResult.Success(value)
        )
    }

    /**
     * Returns the previous entry; a Loading entry makes getCached return null until a new value
     * arrives.
     */
    fun invalidate(key: Key): ViewResult<Value>? {
        return cache.put(
            key = key,
            value = ViewResult.Loading
        )
    }
}
