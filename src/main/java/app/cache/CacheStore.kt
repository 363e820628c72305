/*
 * Exposes an observable stream of nullable keys and eviction by key.
 */
package app.cache

import io.reactivex.Observable

interface CacheStore {
    fun observeKeys(): Observable<String?>

    fun evict(cacheKey: String)
}
