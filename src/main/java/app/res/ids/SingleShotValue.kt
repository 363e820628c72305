/*
 * Delivers its value to the first consumeOnce block only; later calls do nothing.
 */
package app.res.ids

open class SingleShotValue<T>(private val value: T) {
    private var consumed = false

    fun consumeOnce(block: (T) -> Unit) {
        if (!consumed) {
            consumed = true
            block(value)
        }
    }
}
