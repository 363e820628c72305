package app.di

/**
 * The build's settings and the server URL sets of every environment, one set per channel (m4B and
 * i4B) and environment type. Each set holds the keys [ge.bog.shared.TargetEnvironment] reads.
 *
 * The real hosts are not part of this source: every set points at a host under the reserved
 * `.invalid` domain, so nothing real is called until the hosts are configured.
 */
object EnvironmentUrls {

    /** Version code of this build; the app's update and feature checks compare against it. */
    const val CONFIG_VERSION: Int = 76

    /** Release build: debug-only screens and notes stay off. */
    const val isDebug: Boolean = false

    private const val CHANNEL_M4B = "m4B"
    private const val CHANNEL_I4B = "i4B"

    /** The channel secret is handed out with the real hosts; none is kept in the source. */
    private const val CHANNEL_SECRET_UNSET = ""

    val m4bUrls: Map<String, Any> = urlSet("prod", CHANNEL_M4B)
    val preUrls: Map<String, Any> = urlSet("pre", CHANNEL_M4B)
    val betaUrls: Map<String, Any> = urlSet("beta", CHANNEL_M4B)
    val devUrls: Map<String, Any> = urlSet("dev", CHANNEL_M4B)
    val stagingUrls: Map<String, Any> = urlSet("staging", CHANNEL_M4B)

    val i4bUrls: Map<String, Any> = urlSet("prod", CHANNEL_I4B)
    val i4bPreUrls: Map<String, Any> = urlSet("pre", CHANNEL_I4B)
    val betaLegacyUrls: Map<String, Any> = urlSet("beta-legacy", CHANNEL_I4B)
    val i4bDevUrls: Map<String, Any> = urlSet("dev", CHANNEL_I4B)
    val i4bStagingUrls: Map<String, Any> = urlSet("staging", CHANNEL_I4B)

    /** One environment's set: every service of [environment] under its own placeholder host. */
    private fun urlSet(environment: String, channel: String): Map<String, Any> {
        val host = "${channel.lowercase()}.$environment.invalid"
        return mapOf(
            "serverUrl" to "https://api.$host/graphql",
            "ssoServerUrl" to "https://sso.$host/graphql",
            "ssoChannel" to channel,
            "ssoChannelSecret" to CHANNEL_SECRET_UNSET,
            "filesUrlBase" to "https://files.$host/",
            "documentExportUrl" to "https://files.$host/export/",
            "filesUploadUrl" to "https://files.$host/upload/",
            "openBankingAuthUrl" to "https://openbanking.$host/authorize",
            "openBankingCallbackUrl" to "https://openbanking.$host/callback",
            "solneDorFPServer" to "fp.$host",
            "solneDorOrgId" to "",
            "chatServiceUrl" to "https://chat.$host/",
            "chatSocketUrl" to "wss://chat.$host/socket",
        )
    }
}
