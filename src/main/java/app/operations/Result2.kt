/*
 * Tracks a request that yields a URL: idle, loading, or succeeded with that URL.
 */
package app.operations

sealed class Result2 {
    data class SuccessResult(val url: String) : Result2() {
        override fun toString(): String = "Success(url=$url)"
    }
    object LoadingResult : Result2()
    object IdleResult : Result2()
}
