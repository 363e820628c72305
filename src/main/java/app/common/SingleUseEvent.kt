package app.common

/**
 * Holds content that can be consumed only once; later reads return null.
 */
class SingleUseEvent<out T>(private val content: T) {
    private var consumed = false

    /**
     * The first call returns the content; every later call returns null.
     */
    fun consume(): T? = if (consumed) {
        null
    } else {
        consumed = true
        content
    }

    /**
     * Runs the block only on the first consumption.
     */
    fun consumeIfPresent(block: (T) -> Unit) {
        consume()?.let(block)
    }
}
