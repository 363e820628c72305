/*
 * Models a request outcome as one of three cases, each tagged with the integer request code it
 * belongs to: Success with data, Error with a throwable, and Loading. The map function rewrites
 * only Success data, so a chain of maps carries errors and loading states through untouched. Each
 * case defines value equality by hand, so results compare by content rather than by identity.
 */
package ge.bog.shared

/**
 * Represents types of results of a request, each tagged with its request code.
 */
sealed class RequestResult<out R>(val requestCode: Int) {

    /**
     * Transforms the data of a [RequestResult.Success] using the given [mapFn] function.
     */
    fun <T> map(mapFn: (R) -> T): RequestResult<T> {
        // Error and Loading are RequestResult<Nothing>, which the out variance makes a subtype of
        // any RequestResult<T>, so they are returned as the same instance; an exception thrown by
        // mapFn propagates to the caller, whereas LiveDataMapper2.map2 turns it into an Error.
        return when (this) {
            is Success -> Success(mapFn(this.data), requestCode)
            is Error -> this
            is Loading -> this
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=${data},requestCode=${requestCode}]"
            is Error -> "Error[exception=${error},requestCode=${requestCode}]"
            is Loading -> "Loading[requestCode=${requestCode}]"
        }
    }

    class Success<T>(val data: T, requestCode: Int) : RequestResult<T>(requestCode) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false
            if (requestCode != other.requestCode) return false

            return true
        }

        override fun hashCode(): Int {
            // A null data hashes as 0, so Success(null, 5) hashes to 31 * 0 + 5 = 5, which agrees
            // with equals treating two null data values as equal.
            var result = data?.hashCode() ?: 0
            result = 31 * result + requestCode
            return result
        }

        override fun toString(): String {
            return "Success(data=$data, requestCode=${requestCode})"
        }

    }

    class Error(
        private val exception: Throwable,
        requestCode: Int,
        private val defaultValue: Any?,
    ) : RequestResult<Nothing>(requestCode), ErrorCarrier {

        override val error: Throwable get() = exception

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            // Throwable keeps identity equality, so two errors compare equal only when they hold
            // the same exception instance.
            if (error != other.error) return false
            if (requestCode != other.requestCode) return false
            if (defaultValue != other.defaultValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = error.hashCode()
            result = 31 * result + requestCode
            result = 31 * result + (defaultValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Error(exception=${error}, requestCode=${requestCode}, default=$defaultValue)"
        }

    }

    /**
     * Two Loading values are equal when their request codes match; hashCode returns the code
     * itself, so Loading(7) hashes to 7.
     */
    class Loading(requestCode: Int) : RequestResult<Nothing>(requestCode) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading) return false

            if (requestCode != other.requestCode) return false

            return true
        }

        override fun hashCode(): Int {
            return requestCode
        }

        override fun toString(): String {
            return "Loading(requestCode=${requestCode})"
        }
    }

}
