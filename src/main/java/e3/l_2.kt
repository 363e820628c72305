/*
 * Extends Apollo's ReadableStore with d, which takes a collection of records and cache headers and
 * returns a set of strings.
 */
package e3

import com.apollographql.apollo.cache.CacheHeaders
import com.apollographql.apollo.cache.normalized.Record
import com.apollographql.apollo.cache.normalized.internal.ReadableStore

interface l_2: ReadableStore {

    fun d(recordCollection: Collection<Record>, cacheHeaders: CacheHeaders): Set<String>

}
