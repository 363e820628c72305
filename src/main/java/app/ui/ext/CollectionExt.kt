/*
 * Intersects iterables by key or predicate, keeping the receiver's items and order, and compares
 * collections by membership and size.
 */
package app.ui.ext

fun <T, K> Iterable<T>.intersectByKey(
    other: Iterable<T>,
    keySelector: (T) -> K,
): List<T> {
    return intersectWith(other) { thisItem, otherItem ->
        keySelector(thisItem) == keySelector(otherItem)
    }
}

fun <T> Iterable<T>.intersectWith(
    other: Iterable<T>,
    comparer: (T, T) -> Boolean,
): List<T> {
    // Scans other once per receiver item; an empty other yields an empty list.
    return filter { thisItem ->
        other.any { otherItem -> comparer(thisItem, otherItem) }
    }
}

fun <T> Collection<T>.hasSameElements(other: Collection<T>): Boolean {
    return containsAll(other) && size == other.size
}
