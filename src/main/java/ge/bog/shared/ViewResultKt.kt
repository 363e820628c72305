package ge.bog.shared

/**
 * An extension property that checks whether this [ViewResult] is a [ViewResult.Error].
 */
val ViewResult<*>.failed: Boolean
    get() = this is ViewResult.Error

/**
 * An extension property that checks whether this [ViewResult] is not a [ViewResult.Loading].
 */
val ViewResult<*>.loaded: Boolean
    get() = this !is ViewResult.Loading

/**
 * An extension property that checks whether this [ViewResult] is a [ViewResult.Success] and is supplied with non `null` value.
 */
val ViewResult<*>.succeeded: Boolean
    get() {
        // A Success holding null counts as not succeeded.
        return this is ViewResult.Success<*> && this.data != null
    }

/**
 * An extension property that checks whether this [ViewResult] is a [ViewResult.Loading].
 */
val ViewResult<*>.isLoading: Boolean
    get() = this is ViewResult.Loading

/**
 * Safely extracts the data value from [ViewResult] when it's a [ViewResult.Success].
 * If this result is not successful (or is loading), the provided [fallback] is returned.
 */
fun <T> ViewResult<T>.valueOr(fallback: T): T =
    (this as? ViewResult.Success<T>)?.data ?: fallback

/**
 * Safely extracts the data value from [ViewResult] when it's a [ViewResult.Success],
 * or returns `null` for error or loading states.
 *
 * @return Data value or `null`.
 */
fun <T> ViewResult<T>.valueOrNull(): T? = this.valueOr(null)
