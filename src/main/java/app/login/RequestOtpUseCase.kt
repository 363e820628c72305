package app.login

import ge.bog.sso_client.models.LoginItem
import io.reactivex.Completable
import sso.flow.Api

/**
 * Has a one-time password sent to one of the user's contacts within the running sign-in process.
 */
class RequestOtpUseCase(
    private val api: Api,
) {

    fun request(contact: LoginItem): Completable =
        Completable.defer {
            val processReference = checkNotNull(api.processReference()) { "Invalid processReference" }
            val hashId = checkNotNull(contact.hashId) { "The contact has no id" }
            api.requestOtp(processReference, hashId)
        }
}
