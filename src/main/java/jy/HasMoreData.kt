/*
 * Holds a loaded value together with a flag saying whether more can be loaded.
 */
package jy

data class HasMoreData<T>(
    val data: T,
    val hasMore: Boolean
)
