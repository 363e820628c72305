/*
 * Represents an operation's state as success carrying data, error carrying a throwable, or
 * loading; toString gives a short tag for each.
 */
package ge.bog.sso_client.models

sealed class Result2<out R> {
    data class Success<out T>(val data: T) : Result2<T>()
    data class Error(val exception: Throwable) : Result2<Nothing>()
    object Loading : Result2<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Loading -> "Loading"
        }
    }
}
