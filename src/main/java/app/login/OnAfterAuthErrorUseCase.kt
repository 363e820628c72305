package app.login

import ge.bog.sso_client.network.ApiException
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Errors the sign-in server reports for the work that follows a finished authentication (the
 * request's post-sign-in step); the sign-in screen shows each one it observes.
 */
class OnAfterAuthErrorUseCase {

    private val errors = PublishSubject.create<ApiException>()

    /** Reports [error]; an error that is not the server's refusal is not the screen's to show. */
    fun report(error: Throwable) {
        if (error is ApiException) {
            errors.onNext(error)
        }
    }

    fun observeErrors(): Observable<ApiException> = errors.hide()
}
