/*
 * Models a view-side outcome with no request code: Success with data, Error with a throwable and
 * an optional default value, or the single Loading object. The map function rewrites only Success
 * data and passes the other cases through unchanged.
 */
package ge.bog.shared

/** Represents types of results that are produced in View space. */
sealed class ViewResult<out R> {

    /**
     * Transforms the data of a [ViewResult.Success] using the given [mapFn] function.
     */
    fun <T> map(mapFn: (R) -> T): ViewResult<T> {
        return when (this) {
            is Success -> Success(mapFn(this.data))
            is Error -> this
            is Loading -> this
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=${data}]"
            is Error -> "Error[exception=${error}]"
            // Loading is an object, so it is matched by equality without is and needs no equals of
            // its own.
            Loading -> "Loading"
        }
    }

    class Success<out T>(val data: T) : ViewResult<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }

    }

    class Error(
        private val exception: Throwable,
        private val defaultValue: Any? = null
    ) : ViewResult<Nothing>(), ErrorCarrier {

        override val error: Throwable get() = exception

        /**
         * Throws IllegalArgumentException when no default value was given; the cast is unchecked,
         * so a default of the wrong type fails only later, where the caller uses it as T.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> requireDefaultValue(): T = requireNotNull(defaultValue) as T

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (error != other.error) return false
            // The default value takes part in equality, so the same exception with different
            // defaults gives unequal errors.
            if (defaultValue != other.defaultValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = error.hashCode()
            result = 31 * result + (defaultValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Error(exception=${error}, default=$defaultValue)"
        }

    }

    object Loading : ViewResult<Nothing>()

}
