/*
 * Maps a list and records each source-result pairing both ways, so reverseLookup can trace a
 * result back to its source.
 */
package app.common

import java.util.IdentityHashMap

class BidirectionalMap<Source, Destination> {
    /**
     * Identity maps: only the exact instances from the last mapAll match.
     */
    private val sourceToDestination = IdentityHashMap<Source, Destination>()
    private val destinationToSource = IdentityHashMap<Destination, Source>()

    fun reverseLookup(destination: Destination): Source = destinationToSource[destination] ?: throw IllegalArgumentException("Invalid param.")

    fun mapAll(source: List<Source>, mapFunc: (Source) -> Destination): List<Destination> {
        // Each mapAll discards earlier pairings.
        sourceToDestination.clear()
        destinationToSource.clear()
        return source.map {
            mapFunc(it).also { destination ->
                sourceToDestination[it] = destination
                destinationToSource[destination] = it
            }
        }
    }
}
