/*
 * Declares the device onboarding operations as Rx Singles. They get a session token, check whether
 * a username is available, and register a device with its app, locale and public-key details to
 * get a DeviceIdentifier.
 */
package sso.flow

import ge.bog.sso_client.models.AppLocale
import ge.bog.sso_client.models.DeviceIdentifier
import io.reactivex.Single
import sso.type.DeviceType

interface DeviceRegistrationApi {
    fun getSessionToken(): Single<String>
    fun isUsernameAvailable(username: String): Single<Boolean>
    fun registerDevice(
        appVersion: String,
        deviceInfo: String,
        deviceModel: String,
        deviceType: DeviceType,
        locale: AppLocale,
        softVersion: String,
        recipientId: String,
        deviceId: String,
        devicePublicKey: String,
        devicePublicKeyAlgo: String
    ): Single<DeviceIdentifier>
}
