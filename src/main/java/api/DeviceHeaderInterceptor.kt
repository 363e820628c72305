package api

import app.res.ids.DeviceInfo
import app.res.ids.LocaleManager
import ge.bog.sso_client.models.Session
import network.RequestInterceptor
import okhttp3.Request

/**
 * Adds the sign-in client's headers to every request to its server: the language of the current
 * locale, a user agent naming the device and app version, and the session's access token once
 * there is one. A header the request already carries is kept.
 */
class DeviceHeaderInterceptor(
    private val storage: Session,
    private val localeManager: LocaleManager,
    private val deviceInfo: DeviceInfo,
) : RequestInterceptor {

    override fun prepareRequest(request: Request): Request {
        val builder = request.newBuilder()
        if (request.header(HEADER_LANGUAGE) == null) {
            builder.header(HEADER_LANGUAGE, localeManager.locale.langCode)
        }
        if (request.header(HEADER_USER_AGENT) == null) {
            builder.header(HEADER_USER_AGENT, userAgent())
        }
        // Read on every request, so a token stored after sign-in is sent from the next call on.
        val token = storage.token
        if (token != null && request.header(HEADER_AUTHORIZATION) == null) {
            builder.header(HEADER_AUTHORIZATION, "Bearer $token")
        }
        return builder.build()
    }

    private fun userAgent(): String =
        "${deviceInfo.manufacturer} ${deviceInfo.model}; Android ${deviceInfo.osVersion}; " +
            "${deviceInfo.appVersionName ?: ""} (${deviceInfo.appVersionCode})"

    private companion object {
        const val HEADER_LANGUAGE = "Accept-Language"
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_AUTHORIZATION = "Authorization"
    }
}
