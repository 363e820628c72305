package app.uri

import ge.bog.shared.LoadState

/**
 * Exposes the current load state of an upload.
 */
interface ResultHolder<T> {

    val result: LoadState<T>
}
