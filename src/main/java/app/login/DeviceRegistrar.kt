/*
 * Registers a device with the login repository under the current session's process reference. The
 * reference is read when the Completable is subscribed, so registration sees whatever session is
 * current at that moment.
 */
package app.login

import sso.flow.ClientConfig
import app.res.ids.AuthScreenConfig
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class DeviceRegistrar(
    private val loginRepository: ClientConfig
) {

    fun registerDevice(deviceId: String): Completable {
        return Single
            .fromCallable { readProcessReference() }
            .flatMapCompletable { requestDeviceRegistration(deviceId, it) }
    }

    private fun readProcessReference(): String {
        // This reads from CurrentSessionHolder, not ProcessReferenceHolder. A null reference fails
        // the Completable with IllegalStateException before the repository is called.
        val processReference = AuthScreenConfig.CurrentSessionHolder.session().processReference
        check(processReference != null) { "Invalid processReference" }

        return processReference
    }

    private fun requestDeviceRegistration(deviceId: String, processReference: String): CompletableSource {
        return loginRepository.registerDevice(deviceId, processReference)
    }
}
