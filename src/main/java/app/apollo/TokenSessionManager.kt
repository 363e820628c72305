/*
 * Refreshes the current session's tokens through Apollo queries, so that callers who ask at the
 * same time share one refresh request. refreshToken hands off to RefreshTokenSource. That class
 * reads the process reference and refresh token from the current session, sends RefreshTokenQuery,
 * checks that both returned tokens are present and writes them back to the session. Errors in that
 * chain are swallowed, so the Completable returned to callers completes whether or not the refresh
 * worked. AuthTokenSource builds a separate AuthQuery from the channel config and stores the
 * returned token as the session's ssoToken.
 */
package app.apollo

import app.di5.ChannelConfig
import api.ApolloRxFactory
import app.res.ids.AuthScreenConfig
import ge.bog.sso_client.models.AccessToken
import ge.bog.sso_client.models.SessionEditor
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import sso.queery.AuthQuery
import sso.queery.RefreshTokenQuery
import com.apollographql.apollo.api.Response
import java.util.concurrent.atomic.AtomicReference

class TokenSessionManager(
    private val apolloRxFactory: ApolloRxFactory,
    private val serverEndpointConfig: ChannelConfig
) {

    private val refreshTokenSource = RefreshTokenSource()
    private val authTokenSource = AuthTokenSource()

    fun refreshToken(): Completable {
        return refreshTokenSource.getOrCreateRefreshTokenSource()
    }

    private inner class RefreshTokenSource {

        private val refreshTokenSourceRef = AtomicReference<Completable>()

        /**
         * Deferring means the chain is rebuilt on each subscription, so session values are read at
         * refresh time rather than when this object is created.
         */
        private val refreshTokenSource = Completable.defer {
            buildRefreshTokenSource()
        }

        // One refresh is shared by all callers; the reference is cleared once it finishes.
        fun getOrCreateRefreshTokenSource(): Completable {
            // If two threads race here, compareAndSet installs only one chain and the loser reads
            // back the winner's. The chain is wrapped in three steps: onErrorComplete turns any
            // failure into completion, doFinally clears the reference once the refresh ends so the
            // next call starts a fresh one, and cache runs the upstream once and replays the
            // result to every subscriber.
            if (refreshTokenSourceRef.get() == null) {
                refreshTokenSourceRef.compareAndSet(
                    null,
                    refreshTokenSource
                        .onErrorComplete()
                        .doFinally { clearRefreshTokenRef() }
                        .cache()
                )
            }
            // The reference can already be null again if a previous cached chain finished and its
            // doFinally cleared it after the check above; recursing then installs a new chain.
            return refreshTokenSourceRef.get() ?: getOrCreateRefreshTokenSource()
        }

        private fun clearRefreshTokenRef() {
            refreshTokenSourceRef.set(null)
        }

        private fun buildRefreshTokenSource(): Completable {
            // The steps run in order: read the stored credentials, query the server, validate the
            // response, then persist the tokens. A failure at any step skips the rest.
            return Single
                .fromCallable { readProcessAndRefreshToken() }
                .flatMap { requestRefreshToken(it) }
                .map { mapRefreshTokenResponse(it) }
                .doOnSuccess { saveAccessTokenToSession(it) }
                .ignoreElement()
        }

        private fun readProcessAndRefreshToken(): Pair<String, String> {
            val processReference = AuthScreenConfig.CurrentSessionHolder.session().processReference
            // require throws IllegalArgumentException inside fromCallable, which becomes the
            // chain's error and is then swallowed by onErrorComplete.
            require(processReference != null) { "Invalid processReference" }

            val refreshToken = AuthScreenConfig.CurrentSessionHolder.session().refreshToken
            require(refreshToken != null) { "Invalid refreshToken" }

            return Pair(processReference, refreshToken)
        }

        private fun requestRefreshToken(pair: Pair<String, String>): SingleSource<Response<RefreshTokenQuery.Data>> {
            val (processReference, refreshToken) = pair
            return apolloRxFactory.query(RefreshTokenQuery(processReference, refreshToken), false)
        }

        private fun mapRefreshTokenResponse(response: Response<RefreshTokenQuery.Data>): AccessToken {
            // A null anywhere along this path, from data to token, fails with the same "Invalid
            // tokens" message.
            val tokens = response.data?.loginServices?.refreshToken?.fragments?.token
            require(tokens != null) { "Invalid tokens" }

            val keycloakRefreshToken = tokens.keycloakRefreshToken
            require(keycloakRefreshToken != null) { "Invalid refreshToken" }

            val keycloakToken = tokens.keycloakToken
            require(keycloakToken != null) { "Invalid token" }

            return AccessToken(keycloakRefreshToken, keycloakToken)
        }

        private fun saveAccessTokenToSession(accessToken: AccessToken) {
            // Only reached after both tokens are validated, so the session is never written with a
            // partial pair.
            SessionEditor.edit(AuthScreenConfig.CurrentSessionHolder.session()) { put(accessToken) }
        }
    }

    private inner class AuthTokenSource {

        private val authTokenSourceRef = AtomicReference<Completable>()

        /**
         * Deferred like the refresh source, so the channel and secret are read when the query is
         * subscribed.
         */
        private val authTokenSource = Completable.defer {
            buildAuthTokenSource()
        }

        private fun buildAuthTokenSource(): Completable {
            return apolloRxFactory
                .query(
                    AuthQuery(
                        serverEndpointConfig.channel,
                        serverEndpointConfig.channelSecret
                    ),
                    false
                )
                .map { mapAuthToken(it) }
                .doOnSuccess { saveSsoToken(it) }
                .ignoreElement()
        }

        private fun mapAuthToken(response: Response<AuthQuery.Data>): String {
            val token = response.data?.auth?.token
            // A missing token fails the Completable before anything is stored.
            require(token != null) { "Invalid token" }

            return token
        }

        private fun saveSsoToken(token: String) {
            // The token is assigned directly on the session object, unlike the refresh path, which
            // goes through SessionEditor.
            AuthScreenConfig.CurrentSessionHolder.session().ssoToken = token
        }
    }
}
