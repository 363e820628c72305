/*
 * LinkedHashMap that also numbers each key by its first insertion, so keyAt and valueAt read by
 * position and indexOf reads by key. remove(key) throws, so positions handed out by put are never
 * freed. clear resets the counter and both index maps together.
 */
package app.util

class IndexedLinkedHashMap<K, V> : LinkedHashMap<K, V>() {

    private var insertionIndex = 0
    private val indexToKey = LinkedHashMap<Int, K>()
    private val keyToIndex = LinkedHashMap<K, Int>()

    fun valueAt(index: Int): V {
        return getValue(keyAt(index))
    }

    fun keyAt(index: Int): K {
        return indexToKey[index] ?: throw IndexOutOfBoundsException("Index: $index, Size: $size")
    }

    fun indexOf(key: K): Int {
        // Returns -1 for a key that put never received.
        return keyToIndex[key] ?: -1
    }

    override fun remove(key: K): V? {
        throw UnsupportedOperationException("IndexedLinkedHashMap is put/clear only")
    }

    override fun clear() {
        super.clear()
        insertionIndex = 0
        indexToKey.clear()
        keyToIndex.clear()
    }

    /**
     * Both index maps are updated before super.put, and only a new key takes the next position.
     */
    override fun put(key: K, value: V): V? {
        // Example: putting a, b, then a again leaves a at 0 and b at 1, with a size of 2.
        if (!keyToIndex.containsKey(key)) {
            indexToKey[insertionIndex] = key
            keyToIndex[key] = insertionIndex
            insertionIndex++
        }
        return super.put(key, value)
    }
}
