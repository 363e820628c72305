/*
 * Collects several throwables into one runtime exception and exposes them as a read-only list
 * view.
 */
package ge.bog.shared.upload

import java.util.Collections

class CompositeException : RuntimeException() {
    private val exceptions = mutableListOf<Throwable>()

    fun addException(error: Throwable) = exceptions.add(error)

    fun getExceptions(): List<Throwable> = Collections.unmodifiableList(exceptions)
}
