/*
 * Declares a single method that returns the queue size as an Int.
 */
package chat.usecases

interface QueueSizeProvider {
    fun getQueueSize(): Int
}
