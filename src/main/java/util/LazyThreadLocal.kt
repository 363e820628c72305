/*
 * A ThreadLocal that builds each thread's value lazily from a supplier.
 */
package util

internal class LazyThreadLocal<T>(private val supplier: () -> T) : ThreadLocal<T>() {
    fun requireValue() = get() ?: throw IllegalStateException("Required value was null.")
    override fun initialValue() = supplier()
}
