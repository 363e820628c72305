package ge.bog.sso_client.models

import java.math.BigDecimal

/**
 * @param currentDevice indicates that the device is currently used
 * @param id          identifies device itself
**/

data class CustomerDevice(
    val appVersion: String? = null,
    val channelId: String? = null,
    val currentDevice: Boolean? = null,
    val deviceInfo: String? = null,
    val deviceModel: String? = null,
    val deviceType: String? = null,
    val id: BigDecimal? = null,
    val isTrusted: String? = null,
    val languageCode: String? = null,
    val lastLoginDate: BigDecimal? = null,
    val registrationDate: String? = null,
    val status: String? = null,
    val trustDate: BigDecimal? = null,
    val unTrustDate: BigDecimal? = null
)
