package app.tint

/**
 * Single-method callback invoked with function-call syntax, e.g. callback(item).
 */
interface ItemCallback<in T> {
    operator fun invoke(item: T)
}
