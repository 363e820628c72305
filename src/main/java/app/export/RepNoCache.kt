/*
 * Remembers the number for the latest export request, keyed by parameters, format and language.
 * Every access is synchronized on the instance.
 */
package app.export

import app.operations.FileFormat
import app.operations.FileLanguage

class RepNoCache {
    private val cache = RepNoCacheMap()

    @Synchronized
    fun clear() = cache.clear()

    @Synchronized
    fun getCachedRepNo(
        params: ExportParams,
        fileFormat: FileFormat,
        language: FileLanguage,
    ): Long? = cache[RepNoCacheKey(params, fileFormat, language)]


    @Synchronized
    fun putRepNo(
        params: ExportParams,
        fileFormat: FileFormat,
        language: FileLanguage,
        repNo: Long,
    ): Long {
        cache[RepNoCacheKey(params, fileFormat, language)] = repNo
        return repNo
    }


    /**
     * As a data class, keys match only when all three parts are equal.
     */
    private data class RepNoCacheKey(
        private val params: ExportParams,
        private val fileFormat: FileFormat,
        private val language: FileLanguage
    )

    // Keeps only the most recently added entry
    private class RepNoCacheMap : LinkedHashMap<RepNoCacheKey, Long>() {
        /**
         * Runs after each insert; adding a second key makes size 2 and evicts the older one.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<RepNoCacheKey, Long>?): Boolean {
            return size > 1
        }
    }

}
