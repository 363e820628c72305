package ge.bog.shared

/**
 * Represents types of results of a request, each tagged with its request code.
 */
sealed class RequestResult<out R>(private val requestCode: Int) {

    fun getRequestCode(): Int = requestCode

    /**
     * Transforms the data of a [RequestResult.Success] using the given [mapFn] function.
     */
    fun <T> map(mapFn: (R) -> T): RequestResult<T> {
        // Error and Loading carry no data, so they are returned as-is; the Nothing type lets them
        // stand for any RequestResult<T>.
        return when (this) {
            is Success -> Success(mapFn(this.getData()), getRequestCode())
            is Error -> this
            is Loading -> this
        }
    }

    /**
     * Uses square brackets, but Success, Error and Loading each override this, so the subclass
     * format is what is printed.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=${getData()},requestCode=${getRequestCode()}]"
            is Error -> "Error[exception=${getError()},requestCode=${getRequestCode()}]"
            is Loading -> "Loading[requestCode=${getRequestCode()}]"
        }
    }

    class Success<T>(private val data: T, requestCode: Int) : RequestResult<T>(requestCode) {

        fun getData(): T = data

        /**
         * Two successes are equal only when both the data and the request code match, so the same
         * data under a different code is not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false
            if (getRequestCode() != other.getRequestCode()) return false

            return true
        }

        override fun hashCode(): Int {
            // Null data hashes to 0; for example data hash 5 and request code 2 give 31 * 5 + 2 =
            // 157.
            var result = data?.hashCode() ?: 0
            result = 31 * result + getRequestCode()
            return result
        }

        override fun toString(): String {
            return "Success(data=$data, requestCode=${getRequestCode()})"
        }

    }

    /**
     * The default value travels with the error and takes part in equality, so two errors differing
     * only in their default are not equal.
     */
    class Error(
        private val exception: Throwable,
        requestCode: Int,
        private val defaultValue: Any?,
    ) : RequestResult<Nothing>(requestCode), ErrorCarrier {

        override fun getError(): Throwable = exception

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (getError() != other.getError()) return false
            if (getRequestCode() != other.getRequestCode()) return false
            if (defaultValue != other.defaultValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = getError().hashCode()
            result = 31 * result + getRequestCode()
            result = 31 * result + (defaultValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Error(exception=${getError()}, requestCode=${getRequestCode()}, default=$defaultValue)"
        }

    }

    /**
     * Loading is a class here, unlike in ViewResult, because every instance carries its own
     * request code.
     */
    class Loading(requestCode: Int) : RequestResult<Nothing>(requestCode) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading) return false

            if (getRequestCode() != other.getRequestCode()) return false

            return true
        }

        override fun hashCode(): Int {
            return getRequestCode()
        }

        override fun toString(): String {
            return "Loading(requestCode=${getRequestCode()})"
        }
    }

}
