/*
 * Authorizes a device for strong customer authentication by combining the caller's device and
 * operation details with the current session's process reference. The reference is read when the
 * Completable is subscribed, then all values go to the login repository in one call. Failure to
 * find a reference ends the Completable with an error before any request is made.
 */
package app.login

import sso.flow.ClientConfig
import app.res.ids.AuthScreenConfig
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import java.math.BigDecimal

class ScaDeviceAuthorizer(
    private val loginRepository: ClientConfig
) {

    fun authorizeDevice(
        deviceId: String,
        deviceReference: BigDecimal,
        isAlreadyAuthorized: Boolean,
        operationId: String,
        operationReference: String,
        scaAuthCode: String
    ): Completable {
        // fromCallable delays the session read until subscription, and the resulting reference
        // arrives as it.
        return Single
            .fromCallable { readProcessReference() }
            .flatMapCompletable {
                requestDeviceAuthorization(
                    deviceId,
                    deviceReference,
                    isAlreadyAuthorized,
                    operationId,
                    operationReference,
                    scaAuthCode,
                    it
                )
            }
    }

    private fun readProcessReference(): String {
        val processReference = AuthScreenConfig.CurrentSessionHolder.session().processReference
        // Throws IllegalStateException when the session has no process reference, which becomes
        // the Completable's error.
        check(processReference != null) { "Invalid processReference" }

        return processReference
    }

    private fun requestDeviceAuthorization(
        deviceId: String,
        deviceReference: BigDecimal,
        isAlreadyAuthorized: Boolean,
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        processReference: String
    ): CompletableSource {
        // The repository takes processReference before scaAuthCode, which is the reverse of this
        // method's parameter order, so the two are swapped here when passed on.
        return loginRepository.authorizeDevice(
            deviceId,
            deviceReference,
            isAlreadyAuthorized,
            operationId,
            operationReference,
            processReference,
            scaAuthCode
        )
    }
}
