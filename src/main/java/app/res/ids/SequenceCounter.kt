/*
 * Returns 0, 1, 2 in turn; synchronization keeps values unique across threads.
 */
package app.res.ids

object SequenceCounter {
    private var counter = 0

    @Synchronized
    fun nextValue() = counter++
}
