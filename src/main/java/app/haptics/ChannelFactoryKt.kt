/*
 * Creates shared flows that either replay the last value or buffer one value without replay.
 */
package app.haptics

import kotlinx.coroutines.flow.MutableSharedFlow

fun <T> conflatedChannel(): MutableSharedFlow<T> = MutableSharedFlow(replay = 1)

fun <T> rendezvousChannel(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 1)
