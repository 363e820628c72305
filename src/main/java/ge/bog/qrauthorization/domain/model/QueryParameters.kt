/*
 * A list of key/value parameters that can be searched by key; the lookup returns the first
 * matching value, or null.
 */
package ge.bog.qrauthorization.domain.model

import androidx.annotation.Keep
import java.util.LinkedList

@Keep
class QueryParameters : LinkedList<QueryParameters.Parameter>() {

    /**
     * Searches the entries in list order and returns the value of the first one whose key matches.
     * Duplicate keys are allowed, and entries after the first match are ignored.
     */
    fun getValueOrNull(key: String): String? {
        return find { it.key == key }?.value
    }

    @Keep
    data class Parameter(
        val key: String,
        val value: String,
    )
}
