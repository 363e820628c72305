package sso.flow

import android.content.SharedPreferences
import com.apollographql.apollo.ApolloClient
import ge.bog.sso_client.models.LogInInfo
import ge.bog.sso_client.models.Session
import ge.bog.sso_client.network.fetch
import ge.bog.sso_client.network.ApiException
import io.reactivex.Completable
import io.reactivex.Single
import sso.fragment.LoginInfo
import sso.queery.LoginWithBiometricQuery
import sso.queery.LoginWithPassCodeQuery
import sso.queery.LoginWithPasswordQuery
import sso.queery.RequestOtpQuery
import sso.queery.VerifyOtpQuery

/**
 * The sign-in client's own store and its sign-in requests: the ways of signing in that start a
 * process on the server (password, passcode, biometric) and the one-time-password steps.
 * Every request is one of the operations in sso.queery.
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
            .map { it.loginServices?.loginWithPassword?.fragments?.loginInfo.toLogInInfo() }

    /** Signs [username] in with the device's [passCodeToken] and the [passCode] the user typed. */
    fun loginWithPassCode(username: String, passCodeToken: String, passCode: String, tmxSessionId: String): Single<LogInInfo> =
        apolloClient.fetch(LoginWithPassCodeQuery(username, passCodeToken, passCode, tmxSessionId))
            .map { it.loginServices?.loginWithPassCode?.fragments?.loginInfo.toLogInInfo() }

    /** Signs [username] in with the device's [biometricToken] after the biometric check passed. */
    fun loginWithBiometric(username: String, biometricToken: String, tmxSessionId: String): Single<LogInInfo> =
        apolloClient.fetch(LoginWithBiometricQuery(username, biometricToken, tmxSessionId))
            .map { it.loginServices?.loginWithBiometric?.fragments?.loginInfo.toLogInInfo() }

    /** Has a one-time password sent to the contact [hashId] of the running process. */
    fun requestOtp(processReference: String, hashId: String): Completable =
        apolloClient.fetch(RequestOtpQuery(processReference, hashId))
            .flatMapCompletable { requireTrue(it.loginServices?.requestOtp, "requestOtp") }

    /** Checks the one-time password [otp]; a wrong code fails with the server's error. */
    fun verifyOtp(processReference: String, otp: String, tmxSessionId: String): Completable =
        apolloClient.fetch(VerifyOtpQuery(processReference, otp, tmxSessionId))
            .flatMapCompletable { requireTrue(it.loginServices?.verifyOtp, "verifyOtp") }

    private fun LoginInfo?.toLogInInfo(): LogInInfo {
        val info = this ?: throw ApiException("No sign-in answer in the response")
        return LogInInfo(
            isChannelActive = info.isChannelActive,
            isPasswordExpired = info.isPasswordExpired,
            isUserNameChangeRequired = info.isUsernameChangeRequired,
            isPasswordChangeRequired = info.passwordChangeRequired,
            processReference = info.processReference,
        )
    }

    private fun requireTrue(value: Boolean?, call: String): Completable =
        if (value == true) Completable.complete() else Completable.error(ApiException("$call was refused"))
}
