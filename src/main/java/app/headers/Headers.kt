/*
 * Wraps a name-to-value map for header lookups: names absent from the map give `false` and `null`,
 * and `EMPTY` is a shared instance with no headers.
 */
package app.headers

class Headers(private val headerMap: Map<String, String>) {
    companion object {
        @JvmField
        val EMPTY = Headers(emptyMap())
    }

    fun containsHeader(headerName: String): Boolean = headerMap.containsKey(headerName)

    fun getHeader(header: String): String? {
        return headerMap[header]
    }
}
