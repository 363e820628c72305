/*
 * Collects loaded pages of fixed size 20 into one growing list and tracks whether another page may
 * follow.
 */
package app.widgets

class PageAccumulator<T>() {
    private val items = arrayListOf<T>()
    private var pageCount = 0
    private var pageSize = 20

    var isHasMore = true
        private set
        get() = field

    fun addPage(items: List<T>): List<T> {
        pageCount++
        this.items.addAll(items)
        // A full page of 20 means more may exist; a page of 13 ends paging.
        isHasMore = items.size == pageSize
        return this.items
    }

    val expectedItemCount: Int
        get() = pageCount * pageSize

    fun getPageSize(): Int {
        return pageSize
    }

    fun reset() {
        pageCount = 0
        items.clear()
        isHasMore = true
    }

}
