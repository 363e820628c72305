/*
 * Declares storage for one integer hash of the latest clipboard text.
 */
package app.preferences2

interface ClipDataHashStore {
    fun getLatestClipDataTextHash2(): Int
    fun setLatestClipDataTextHash(hash: Int)
}
