package e3

import com.apollographql.apollo.cache.CacheHeaders
import com.apollographql.apollo.cache.normalized.Record

interface l_2: e_2 {

    /**
     * Returns a set, so duplicate keys come back only once.
     */
    fun d(recordCollection: Collection<Record>, cacheHeaders: CacheHeaders): Set<String>

}
