/*
 * Sealed result type with a single subtype, Empty, which carries no data.
 */
package app.core

sealed class Outcome {
    class Empty : Outcome() {
        companion object
    }
}
