/*
 * Declares a no-argument check whose invoke returns a Boolean, for callers to implement.
 */
package chat.usecases

interface ChatCondition {
    fun invoke(): Boolean
}
