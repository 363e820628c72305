package app.di

/**
 * The build's settings and the server URL sets of every environment, one set per channel (m4B and
 * i4B) and environment type. Each set holds the keys [ge.bog.shared.TargetEnvironment] reads.
 *
 * The real hosts are not part of this source: every set points at a host under the reserved
 * `.invalid` domain, so nothing real is called until the hosts are configured.
 */
object EnvironmentUrls {

    /**
     * The build's configuration version, which [FeatureGate] compares with 76. It is not the version
     * code (76, which SignInActivity hands the update check): the gate, when on, keeps the update
     * screen closed, so a build configured as 76 never offers an update. This build's configuration
     * is none of those, so the update screen opens when the server asks for an update.
     */
    const val CONFIG_VERSION: Int = 0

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

    /** Setting that gives the local environment's base address, e.g. `http://127.0.0.1:8080/`. */
    const val LOCAL_SERVER_URL_PROPERTY = "localserver.url"

    /** Setting that gives the local environment's chat socket, e.g. `ws://127.0.0.1:8081/chat/socket`. */
    const val LOCAL_CHAT_URL_PROPERTY = "localserver.chat.url"

    /**
     * The local environment (EnvironmentType.LOCAL): every service on the base address the
     * `localserver.url` setting gives (the stand-in of stubs/localserver serves them all under
     * one address, the chat socket on the address the `localserver.chat.url` setting gives); read
     * when the environment sets are built. Without the setting it points at a placeholder
     * `.invalid` host like the other sets. The files base is the server's files route (`files/`),
     * onto which file links (`.../files/X`) are mapped.
     */
    val localUrls: Map<String, Any>
        get() = System.getProperty(LOCAL_SERVER_URL_PROPERTY)?.let { localUrlSet(it.trimEnd('/') + "/") }
            ?: urlSet("local", CHANNEL_M4B)

    private fun localUrlSet(base: String): Map<String, Any> = mapOf(
        "serverUrl" to "${base}graphql",
        "ssoServerUrl" to "${base}sso/graphql",
        "ssoChannel" to CHANNEL_M4B,
        "ssoChannelSecret" to CHANNEL_SECRET_UNSET,
        "filesUrlBase" to "${base}files/",
        "documentExportUrl" to "${base}files/export/",
        "filesUploadUrl" to "${base}files/upload/",
        "openBankingAuthUrl" to "${base}openbanking/authorize",
        "openBankingCallbackUrl" to "${base}openbanking/callback",
        "solneDorFPServer" to base.substringAfter("://").trimEnd('/'),
        "solneDorOrgId" to "",
        "chatServiceUrl" to "${base}chat/",
        "chatSocketUrl" to (System.getProperty(LOCAL_CHAT_URL_PROPERTY) ?: "${base.replaceFirst("http", "ws")}chat/socket"),
    )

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
