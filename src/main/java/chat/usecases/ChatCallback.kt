/*
 * Declares a no-argument callback whose invoke returns nothing, for callers to implement.
 */
package chat.usecases

interface ChatCallback {
    fun invoke()
}
