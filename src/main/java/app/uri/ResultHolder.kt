/*
 * Declares a type that exposes its current ViewResult for reading.
 */
package app.uri

import ge.bog.shared.ViewResult

interface ResultHolder<T> {

    val result: ViewResult<T>
}
