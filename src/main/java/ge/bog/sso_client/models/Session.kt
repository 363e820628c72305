package ge.bog.sso_client.models

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import sso.type.AuthElementType

/**
 * The sign-in client's session: the tokens of the signed-in user, what the user set up for quick
 * sign-in and what the server reported for the running sign-in. Every change is written to
 * [prefs] at once, so the session survives a restart of the process.
 */
class Session(private val prefs: SharedPreferences) {

    /** Reference of the sign-in process on the server; later calls of the process send it. */
    var processReference: String? by stringPref("process_reference")

    /** Access token sent with the user's requests. */
    var token: String? by stringPref("access_token")

    var refreshToken: String? by stringPref("refresh_token")

    /** Token of the app's channel, got from the channel authentication before the user signs in. */
    var ssoToken: String? by stringPref("sso_token")

    var username: String? by stringPref("username")

    var avatarUrl: String? by stringPref("avatar_url")

    var firstName: String? by stringPref("first_name")

    var lastName: String? by stringPref("last_name")

    /** Whether the user name is kept for the next sign-in. */
    var saveUser: Boolean by booleanPref("save_user", true)

    var passCodeToken: String? by stringPref("passcode_token")

    var biometricToken: String? by stringPref("biometric_token")

    /** The quick sign-in ways set up on this device. */
    var availableAuthTypes: Set<AuthElementType> by authTypesPref("available_auth_types")

    /** The ways the user chose for the running sign-in. */
    var loginAuthTypes: Set<AuthElementType> by authTypesPref("login_auth_types")

    /** Whether the security parameters screen is offered after sign-in. */
    @set:JvmName("putOfferSecuritySettingsSetup")
    var offerSecuritySettingsSetup: Boolean by booleanPref("offer_security_setup", true)

    var isChannelActive: Boolean? by nullableBooleanPref("channel_active")

    var isPasswordExpired: Boolean? by nullableBooleanPref("password_expired")

    var isPasswordChangeRequired: Boolean? by nullableBooleanPref("password_change_required")

    var isUserNameChangeRequired: Boolean? by nullableBooleanPref("username_change_required")

    private var selectedCompanyKey: String? by stringPref("selected_company_client_key")

    private var savedCompanyKey: String? by stringPref("saved_company_client_key")

    /** Biometric sign-in is usable only while its token is stored and the way is still set up. */
    val biometricEnabled: Boolean
        get() = biometricToken != null && AuthElementType.BIOMETRY in availableAuthTypes

    val userInfo: SessionUserInfo
        get() = SessionUserInfo(username, avatarUrl, firstName, lastName)

    fun setOfferSecuritySettingsSetup(offer: Boolean) {
        offerSecuritySettingsSetup = offer
    }

    /** Stores the token pair; a missing part keeps the stored value. */
    fun put(accessToken: AccessToken) {
        accessToken.token?.let { token = it }
        accessToken.refreshToken?.let { refreshToken = it }
    }

    /** Stores the flags the server returned for a login. */
    fun put(logInInfo: LogInInfo) {
        isChannelActive = logInInfo.isChannelActive
        isPasswordExpired = logInInfo.isPasswordExpired
        isPasswordChangeRequired = logInInfo.isPasswordChangeRequired
        isUserNameChangeRequired = logInInfo.isUserNameChangeRequired
        logInInfo.processReference?.let { processReference = it }
    }

    /** The company picked in this sign-in is also kept as the one to offer next time. */
    fun selectCompany(clientKey: String?) {
        selectedCompanyKey = clientKey
        if (clientKey != null) savedCompanyKey = clientKey
    }

    fun getSelectedCompanyClientKey(): String? = selectedCompanyKey

    fun getSavedCompanyClientKey(): String? = savedCompanyKey

    /** Ends the running sign-in: the process, its tokens and its flags are dropped. */
    fun clearSignIn() {
        prefs.edit()
            .remove("process_reference")
            .remove("access_token")
            .remove("refresh_token")
            .remove("sso_token")
            .remove("login_auth_types")
            .remove("channel_active")
            .remove("password_expired")
            .remove("password_change_required")
            .remove("username_change_required")
            .remove("selected_company_client_key")
            .apply()
    }

    /** Forgets the user: the sign-in, the profile and the quick sign-in set up on this device. */
    fun clearAll() {
        prefs.edit().clear().apply()
    }

    private fun stringPref(key: String) = object : ReadWriteProperty<Session, String?> {
        override fun getValue(thisRef: Session, property: KProperty<*>): String? = prefs.getString(key, null)

        override fun setValue(thisRef: Session, property: KProperty<*>, value: String?) {
            prefs.edit().putString(key, value).apply()
        }
    }

    private fun booleanPref(key: String, default: Boolean) = object : ReadWriteProperty<Session, Boolean> {
        override fun getValue(thisRef: Session, property: KProperty<*>): Boolean = prefs.getBoolean(key, default)

        override fun setValue(thisRef: Session, property: KProperty<*>, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }
    }

    private fun nullableBooleanPref(key: String) = object : ReadWriteProperty<Session, Boolean?> {
        override fun getValue(thisRef: Session, property: KProperty<*>): Boolean? =
            if (prefs.contains(key)) prefs.getBoolean(key, false) else null

        override fun setValue(thisRef: Session, property: KProperty<*>, value: Boolean?) {
            prefs.edit().apply { if (value == null) remove(key) else putBoolean(key, value) }.apply()
        }
    }

    private fun authTypesPref(key: String) = object : ReadWriteProperty<Session, Set<AuthElementType>> {
        override fun getValue(thisRef: Session, property: KProperty<*>): Set<AuthElementType> =
            prefs.getStringSet(key, emptySet()).orEmpty().map { AuthElementType.safeValueOf(it) }.toSet()

        override fun setValue(thisRef: Session, property: KProperty<*>, value: Set<AuthElementType>) {
            prefs.edit().putStringSet(key, value.map { it.rawValue }.toSet()).apply()
        }
    }
}

/**
 * Applies a group of changes to a session.
 */
object SessionEditor {
    fun edit(session: Session, block: Session.() -> Unit) {
        session.block()
    }
}

/** Also takes a stored action such as `(Session) -> Unit`. */
fun Session.edit(block: Session.() -> Unit) = SessionEditor.edit(this, block)
