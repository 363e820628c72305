/*
 * Exposes one environment's settings as typed properties that read their values by property name
 * from the given map.
 */
package ge.bog.shared

import androidx.annotation.Keep

@Keep class TargetEnvironment(
    val type: EnvironmentType,
    properties: Map<String, Any>
) {

    /**
     * Each read looks up the map again. A missing key throws NoSuchElementException, and a
     * non-String value fails the cast, but only when that property is first read.
     */
    val serverUrl: String by properties

    val ssoServerUrl: String by properties

    val ssoChannel: String by properties

    val ssoChannelSecret: String by properties

    val filesUrlBase: String by properties

    val documentExportUrl: String by properties

    val filesUploadUrl: String by properties

    val openBankingAuthUrl: String by properties

    val openBankingCallbackUrl: String by properties

    val solneDorFPServer: String by properties

    val solneDorOrgId: String by properties

    val chatServiceUrl: String by properties

    val chatSocketUrl: String by properties

}
