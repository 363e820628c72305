/*
 * An atomic flag lets only the first read of value call the provider; later reads return null.
 */
package app.common

import java.util.concurrent.atomic.AtomicReference

class LazyOnce<T>(private val provider: () -> T) {
    private val consumed = AtomicReference(false)

    val value: T? get() = if (consumed.getAndSet(true)) null else provider.invoke()
}
