/*
 * Gives a loading check and a way to read success data or a fallback. The fallback is also used
 * when the success data is null.
 */
package sca2

val ScaOperationResult<*>.isLoading get() = this is ScaOperationResult.Loading

fun <T> ScaOperationResult<out T>.getOrFallback(
    fallback: T,
): T = (this as? ScaOperationResult.Success<T>)?.data ?: fallback
