package app.shared.filter

/**
 * Receives the option the user picked.
 */
interface ResultListener<T> {
    fun onOptionSelected(result: T)
}
