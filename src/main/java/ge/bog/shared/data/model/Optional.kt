/*
 * Wrapper for a nullable value; one shared empty instance serves every type, and getOrNull gives
 * null whenever the wrapper equals it.
 */
package ge.bog.shared.data.model

data class Optional<T>(val value: T? = null) {
    fun getOrNull(): T? = if (this == empty) null else value
    companion object {
        /**
         * Holds null, so any Optional with a null value is equal to this instance under data-class
         * equality.
         */
        private val empty = Optional<Any>()

        fun <T> empty(): Optional<T> {
            @Suppress("UNCHECKED_CAST")
            return empty as Optional<T>
        }
    }
}
