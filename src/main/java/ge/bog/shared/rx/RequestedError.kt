/*
 * Wraps a throwable as cause, adding a request code and optional payload.
 */
package ge.bog.shared.rx

class RequestedError(throwable: Throwable, val requestCode: Int, val payload: Any?) :
    RuntimeException(throwable)
