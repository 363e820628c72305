package sso.flow

import android.content.SharedPreferences
import com.apollographql.apollo.ApolloClient
import ge.bog.sso_client.models.LogInInfo
import ge.bog.sso_client.models.Session
import ge.bog.sso_client.network.fetch
import io.reactivex.Single
import sso.queery.LoginWithPasswordQuery

/**
 * The sign-in client's own store and the sign-in request that starts a process on the server.
 * [preferences] holds the client's settings (its stored format version among them); the running
 * sign-in itself lives in [session], the client's current session.
 */
class Api(
    private val apolloClient: ApolloClient,
    private val preferences: SharedPreferences,
    private val session: Session,
) {

    fun preferences(): SharedPreferences = preferences

    fun session(): Session = session

    /** The passcode token set up for quick sign-in on this device, if any. */
    fun storedValue(): String? = session.passCodeToken

    /** Reference of the sign-in process the server started for this device, if one is running. */
    fun processReference(): String? = session.processReference

    /**
     * Brings a store written by an older client up to date: a sign-in process left unfinished in
     * the old format cannot be continued, so it is dropped; the user and quick sign-in stay.
     */
    fun upgrade() {
        session.clearSignIn()
    }

    /** Drops the running sign-in: its process reference, tokens and flags. */
    fun clear() {
        session.clearSignIn()
    }

    /**
     * Signs [username] in with [password]. A refused sign-in fails with the server's error
     * ([ge.bog.sso_client.network.ApiException]); an accepted one returns the started process and
     * what the server still requires.
     */
    fun login(username: String, password: String, continueAuth: Boolean, tmxSessionId: String): Single<LogInInfo> =
        apolloClient.fetch(LoginWithPasswordQuery(username, password, continueAuth, tmxSessionId))
            .map { data ->
                val info = data.loginServices?.loginWithPassword?.fragments?.loginInfo
                    ?: throw ge.bog.sso_client.network.ApiException("No sign-in answer in the response")
                LogInInfo(
                    isChannelActive = info.isChannelActive,
                    isPasswordExpired = info.isPasswordExpired,
                    isUserNameChangeRequired = info.isUsernameChangeRequired,
                    isPasswordChangeRequired = info.passwordChangeRequired,
                    processReference = info.processReference,
                )
            }
}
