package app.common

/**
 * Wraps a value sent through LiveData so it is handled once: a second observer, or the same one
 * after a configuration change, gets null from [getContentIfNotHandled].
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
