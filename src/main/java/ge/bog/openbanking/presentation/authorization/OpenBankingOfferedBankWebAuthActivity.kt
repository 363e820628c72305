/*
 * Shows a bank's web authorization page in a WebView and reports the outcome to the calling
 * activity. An AuthorizationViewModel is built from the auth mode in the launching intent, and the
 * activity observes two of its streams. authResult supplies the URL to load, or an error or
 * loading state. authorizationCallbackLiveData supplies the final result once a redirect is
 * caught. The WebView client passes each navigated URL to the view model, which decides whether to
 * intercept it. Success sets RESULT_OK and finishes; an error or a back press sets
 * RESULT_CANCELED.
 */
package ge.bog.openbanking.presentation.authorization

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.AnalyticsHelper
import androidx.activity.viewModels
import auth.flow.AuthorizationMode
import app.databinding.WebViewLayoutBinding
import app.di4.ComponentLocator
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import javax.inject.Inject
import ui.navigation.ActivityHost
import strings.StringResources
import app.common.viewModelFactory
import util.LinkOpener

class OpenBankingOfferedBankWebAuthActivity : BaseOpenBankingOfferedBankWebAuthActivity() {

    /**
     * Read lazily, so it is first read when the view model factory runs; a missing extra throws
     * IllegalArgumentException at that point.
     */
    private val authMode by lazy<AuthorizationMode> {
        intent?.getParcelableExtra("open_banking_auth_mode") ?: throw IllegalArgumentException("authMode == null")
    }

    @Inject
    lateinit var factory: AuthorizationViewModel.Factory

    @Inject
    lateinit var notificationDispatcher: ActivityHost

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * The factory lambda runs on the first access to viewModel, which happens when onCreate starts
     * observing it.
     */
    private val viewModel: AuthorizationViewModel by viewModels(factoryProducer = viewModelFactory {
        factory.create(authMode)
    })

    private var _binding: WebViewLayoutBinding? = null

    /**
     * Valid only from the inflation in onCreate until onDestroy clears it; access outside that
     * window throws NullPointerException.
     */
    private val binding get() = _binding!!

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ComponentLocator.resolve(newBase).dependencies.wrapContext(newBase))
    }

    /**
     * The result is set before super so that the caller sees cancellation when back closes the
     * activity.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = WebViewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding.toolbar) {
            ContactMenuSetup.setupContactMenu(this)
            setNavigationOnClickListener { onNavigationClicked() }
        }
        setupWebView()
        viewModel.authResult.observe(this, ::handleWebState)
        viewModel.authorizationCallbackLiveData.observe(this, ::handleAuthResult)
        notificationDispatcher.bindActivity(this)
        analyticsHelper.logUiEvent(
            event = "open_banking",
            action = "open_other_bank_web_view"
        )
    }

    override fun onDestroy() {
        // The WebView is destroyed while binding is still set; _binding is cleared only after
        // super.onDestroy().
        binding.webView.destroy()
        super.onDestroy()
        _binding = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key first steps through the WebView's page history, and only falls to default
        // handling when there is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    private fun loadRedirectUrl(redirectUrl: Uri) {
        binding.skeletonLoader.showContent()
        binding.webView.loadUrl(redirectUrl.toString())
    }

    private fun onNavigationClicked() = onBackPressed()

    private fun onRetryClicked() = viewModel.reload()

    /**
     * Replaces the page with the empty-state view, whose action button asks the view model to
     * reload.
     */
    private fun showErrorState() {
        with(binding) {
            includedLayout.description.setText(getString(StringResources.errorMessage))
            includedLayout.actionButton.setOnClickListener {
                onRetryClicked()
            }
            skeletonLoader.showEmptyPage()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webView) {
            // Passing true also drops cached disk files, so the bank page is fetched fresh.
            clearCache(true)
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = false
                useWideViewPort = false
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            webViewClient = WebAuthClient()
        }
    }

    private fun handleAuthResult(result: ViewResult<Uri>) {
        when (result) {
            is ViewResult.Success -> {
                // The redirect is opened before finish(), while this activity can still serve as
                // the context for LinkOpener.
                dispatchRedirect(result.data)
                setResult(Activity.RESULT_OK)
                finish()
            }

            is ViewResult.Error -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            is ViewResult.Loading -> {
                // A loading state on either stream shows the skeleton; the WebView stays hidden
                // until loadRedirectUrl shows content.
                binding.skeletonLoader.showSkeleton()
            }
        }
    }

    private fun handleWebState(state: RequestResult<Uri>) {
        when (state) {
            is RequestResult.Success -> {
                loadRedirectUrl(state.data)
            }

            is RequestResult.Error -> {
                showErrorState()
            }

            is RequestResult.Loading -> {
                binding.skeletonLoader.showSkeleton()
            }
        }
    }

    private fun dispatchRedirect(redirectUri: Uri) {
        // Only InApp mode opens the redirect URI; other modes just return RESULT_OK to the caller.
        if (viewModel.openBaningAuthMode is AuthorizationMode.InApp) {
            LinkOpener.openUri(this, redirectUri)
        }
    }

    // Lets the view model intercept URLs the bank page navigates to.
    private inner class WebAuthClient : WebViewClient() {

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (url == null) {
                false
            } else {
                viewModel.consumeRedirect(url)
            }
        }

        /**
         * This newer overload converts the request URL to a string and delegates, so both
         * overloads share the same interception logic.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return shouldOverrideUrlLoading(view, request?.url?.toString())
        }
    }
}
