/*
 * Runs an open-banking authorization and then handles the URL that comes back from it. Two
 * pipelines are built once in init. The first turns each init or refresh request code into an
 * authorization Uri and posts it to _authResult. The second merges callback URLs from
 * OpenBankingUrlCallbackPoster with redirect URLs accepted by consumeRedirect and posts the parsed
 * outcome to _authorizationCallbackLiveData. In Web mode the redirect target is read back from
 * _authResult, so consumeRedirect can only match once an authorization Uri has been delivered.
 */
package ge.bog.openbanking.presentation.authorization

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.flow.AuthorizationMode
import app.bank.OfferedBankConsent
import app.common.SingleLiveEvent
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import app.remote.ConnectionChecker
import jy.loadingOnSubscribe
import jy.catchIntoResource
import jy.pairWithRequestCode
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMainCompletable
import jy.observeOnMainDelayError
import jy.subscribeOnIoCompletable
import jy.subscribeOnIoObservable
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import bank.usecases.GetBankDetailsUseCase

/**
 * openBaningAuthMode decides every branch below: InApp builds the Uri locally from the mode's own
 * data, while Web asks createOfferedBankConsentUseCase for a consent using the mode's bankId.
 */
class AuthorizationViewModel(
        val openBaningAuthMode: AuthorizationMode,
        private val createOfferedBankConsentUseCase: GetBankDetailsUseCase,
        private val httpGetUseCase: ConnectionChecker,
        private val openBankingUrlCallbackPoster: OpenBankingUrlCallbackPoster,
) : BaseViewModel() {

    /**
     * Besides feeding the view, this is the state that redirectUri reads in Web mode, which ties
     * authorization results to redirect matching.
     */
    private val _authResult = MutableLiveData<RequestResult<Uri>>()
    val authResult: LiveData<RequestResult<Uri>>
        get() = _authResult
    /**
     * Held as a SingleLiveEvent, unlike _authResult, so each callback or redirect outcome is kept
     * separate from the stored authorization result.
     */
    private val _authorizationCallbackLiveData = SingleLiveEvent<ViewResult<Uri>>()
    val authorizationCallbackLiveData: LiveData<ViewResult<Uri>>
        get() = _authorizationCallbackLiveData
    /**
     * Receives only URLs that consumeRedirect has matched, and feeds handleRedirectUrl through the
     * init pipeline.
     */
    private val redirectSubject: PublishSubject<String> = PublishSubject.create()

    // Redirect URI taken from the authorization URI; null when it cannot be determined
    private val redirectUri: Uri?
        get() {
            // Web mode has no authorization Uri up front, so it uses whatever result _authResult
            // currently holds; before one arrives the uri is null and so is the property.
            val uri = when (openBaningAuthMode) {
                is AuthorizationMode.InApp -> openBaningAuthMode.authorizationUri
                is AuthorizationMode.Web -> currentResultUri()
            }
            // A missing parameter and a parse failure both end in null rather than reaching the
            // caller.
            return try {
                uri?.getQueryParameter("redirect_uri")?.let(Uri::parse)
                ?: throw IllegalArgumentException("redirectUri == null")
            } catch (ex: Exception) {
                null
            }
        }

    init {
        // switchMap drops an in-flight authorization when a new request code arrives, so only the
        // latest request can write its Uri.
        val authRequests: Observable<Pair<Uri, Int>> = Observable
                .merge(onInit(), onRefresh())
                .switchMap(::startAuthorization)
        addDisposable(authRequests.subscribeWithErrors(_authResult))

        // Each source uses switchMap on its own, so a newer URL from the same source supersedes a
        // pending one, while the two sources never cancel each other.
        val authCallbackRequests: Observable<Uri> = Observable
                .merge(
                        openBankingUrlCallbackPoster.callbackStream.switchMap(::handleCallbackUrl),
                        redirectSubject.switchMap(::handleRedirectUrl)
                )
        addDisposable(authCallbackRequests.subscribeWithCallbacks(_authorizationCallbackLiveData))
    }

    /**
     * Errors from checkUrl are swallowed by onErrorComplete, so the URL is always parsed whatever
     * the request did. toSingleDefault(Unit) turns completion into a value for parseAuthResult.
     */
    private fun fetchRedirectUri(url: String): Observable<Uri> {
        return httpGetUseCase.checkUrl(url)
                .subscribeOnIoCompletable()
                .observeOnMainCompletable()
                .onErrorComplete()
                .toSingleDefault(Unit)
                .map { parseAuthResult(url, it) }
                .toObservable()
    }

    private fun postRedirectUrl(url: String) = redirectSubject.onNext(url)

    private fun currentResultUri() = _authResult.getValue()?.valueOr(null)

    /**
     * The check is a case-insensitive prefix match against redirectUri. Returning true tells the
     * caller that the URL was taken and queued on redirectSubject; false leaves it unhandled.
     */
    fun consumeRedirect(url: String): Boolean {
        val redirectUri = redirectUri
        if (url.startsWith(redirectUri.toString(), ignoreCase = true)) {
            postRedirectUrl(url)
            return true
        }
        return false
    }

    /**
     * requestCode is carried through the helpers and paired with the Uri, so the emitted result
     * identifies which init or refresh request produced it.
     */
    private fun startAuthorization(requestCode: Int): Observable<Pair<Uri, Int>> {
        val single = when (openBaningAuthMode) {
            is AuthorizationMode.InApp -> Single.fromCallable { buildAuthUri() }
            is AuthorizationMode.Web -> createOfferedBankConsentUseCase.invoke(
                    checkNotNull(openBaningAuthMode.bankId) { "bankId == null" }
            )
                    .map(::parseConsentUri)
        }
        return single.toObservable()
                .subscribeOnIoObservable()
                .observeOnMainDelayError()
                .loadingOnSubscribe(_authResult, requestCode)
                .catchIntoLiveData(_authResult, requestCode)
                .pairWithRequestCode(requestCode)
    }

    private fun handleCallbackUrl(callbackUrl: String): Observable<Uri> {
        return fetchRedirectUri(callbackUrl)
                .mapCompleteToResource(_authorizationCallbackLiveData)
                .catchIntoResource(_authorizationCallbackLiveData)
    }

    /**
     * InApp redirects are only parsed, with no network call or error-parameter check; Web
     * redirects go through fetchRedirectUri, which rejects URLs carrying an error parameter.
     */
    private fun handleRedirectUrl(redirectUrl: String): Observable<Uri> {
        val redirectUrlObservable = when (openBaningAuthMode) {
            is AuthorizationMode.InApp -> Observable
                    .fromCallable { parseRedirectUrl(redirectUrl) }
            is AuthorizationMode.Web -> fetchRedirectUri(redirectUrl)
        }
        return redirectUrlObservable
                .mapCompleteToResource(_authorizationCallbackLiveData)
                .catchIntoResource(_authorizationCallbackLiveData)
    }

    /**
     * The unit argument lets this be used directly as a map over the Unit emitted by
     * fetchRedirectUri. Any error parameter, whatever its value, fails the stream: a URL with
     * "?error=x" throws, and one with only "?code=1" comes back parsed.
     */
    private fun parseAuthResult(url: String, unit: Unit): Uri {
        val uri = Uri.parse(url)
        val error = uri.getQueryParameter("error")
        if (error != null) {
            throw IllegalStateException("Operation Failed.")
        }
        return uri
    }

    private fun buildAuthUri(): Uri {
        // The cast holds because startAuthorization calls this only in the InApp branch. A null
        // authorizationUri or accessToken throws inside fromCallable, so it becomes a stream
        // error.
        openBaningAuthMode as AuthorizationMode.InApp
        val authUri = checkNotNull(openBaningAuthMode.authorizationUri) { "authUri == null" }
        return authUri.buildUpon()
                .appendQueryParameter(
                        "accessTokenHint",
                        checkNotNull(openBaningAuthMode.accessToken) { "accessToken == null" }
                )
                .build()
    }

    private fun parseConsentUri(consent: OfferedBankConsent): Uri {
        // A consent without authorizationUrl throws inside map, which turns it into an error of
        // the authorization request.
        return Uri.parse(consent.authorizationUrl ?: throw IllegalStateException("authorizationUrl == null"))
    }

    private fun parseRedirectUrl(redirectUrl: String) = Uri.parse(redirectUrl)

    /**
     * Lets the authorization mode be supplied when the view model is created.
     */
    interface Factory {
        fun create(openBaningAuthMode: AuthorizationMode): AuthorizationViewModel
    }

    companion object
}
