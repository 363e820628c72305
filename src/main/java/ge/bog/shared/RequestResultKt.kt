package ge.bog.shared

/**
 * An extension property that checks whether this [RequestResult] is a [RequestResult.Error].
 */
val RequestResult<*>.failed: Boolean
    get() = this is RequestResult.Error

/**
 * An extension property that checks whether this [RequestResult] is not a [RequestResult.Loading].
 */
val RequestResult<*>.loaded: Boolean
    get() = this !is RequestResult.Loading

/**
 * Whether a result is present and no longer loading; no result yet counts as not loaded.
 */
fun RequestResult<*>?.isLoaded(): Boolean = this != null && this.loaded

/**
 * An extension property that checks whether this [RequestResult] is a [RequestResult.Success] and is supplied with non `null` value.
 */
val RequestResult<*>.succeeded: Boolean
    get() {
        // A Success holding null counts as not succeeded, so this is stricter than a type check.
        return this is RequestResult.Success<*> && this.data != null
    }

/**
 * An extension property that checks whether this [RequestResult] is a [RequestResult.Loading].
 */
val RequestResult<*>.isLoading: Boolean
    get() = this is RequestResult.Loading

/**
 * Safely extracts the data value from [RequestResult] when it's a [RequestResult.Success].
 * If this result is not successful (or is loading), the provided [fallback] is returned.
 */
fun <T> RequestResult<T>.valueOr(fallback: T): T =
    (this as? RequestResult.Success<T>)?.data ?: fallback

/**
 * Safely extracts the data value from [RequestResult] when it's a [RequestResult.Success],
 * or returns `null` for error or loading states.
 *
 * @return Data value or `null`.
 */
fun <T> RequestResult<T>.valueOrNull(): T? = this.valueOr(null)
