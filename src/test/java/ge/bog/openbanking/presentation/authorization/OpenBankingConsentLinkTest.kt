package ge.bog.openbanking.presentation.authorization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.databinding.WebViewLayoutBinding
import app.res.ids.AuthScreenConfig
import auth.flow.AuthorizationMode
import ge.bog.businessbank.App
import ge.bog.businessbank.presentation.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * A third-party open-banking consent arriving by link in the started program: a link
 * under the environment's openBankingAuthUrl opens the sign-in screen in open-banking mode; once
 * the user is signed in, the bank's consent page opens in the web auth screen with the session's
 * token as hint, and when that page redirects to the third party's redirect_uri the screen hands
 * the redirect on to the third party and ends with RESULT_OK.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class OpenBankingConsentLinkTest : LocalServerApp() {

    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun consentLinkSignsInThenOpensTheConsentPageAndReturnsTheRedirect() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val link = Uri.parse(app.environment.openBankingAuthUrl).buildUpon()
            .appendQueryParameter("consentId", "77").appendQueryParameter("redirect_uri", "https://tpp.example/callback").build()
        // The manifest hands the link, as a browser opens it, to the sign-in screen.
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        assertEquals(SignInActivity::class.java.name, app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, view).setup().get()
        settle()
        generateSequence { shadowOf(signIn).nextStartedActivity }.toList()

        // The sign-in screen's answer once the user has signed in (AUTH_ONLY).
        SignInActivity::class.java.getDeclaredMethod("handleAuthResult", AuthScreenConfig.AuthRequest.Result::class.java)
            .apply { isAccessible = true }
            .invoke(signIn, AuthScreenConfig.AuthRequest.Result.Success(false, "access-123"))
        val webAuth = shadowOf(signIn).nextStartedActivity
        assertEquals(OpenBankingOfferedBankWebAuthActivity::class.java.name, webAuth.component?.className)
        assertEquals(AuthorizationMode.InApp(link, "access-123"), webAuth.getParcelableExtra<AuthorizationMode>("open_banking_auth_mode"))
        assertTrue(signIn.isFinishing)

        val activity = Robolectric.buildActivity(OpenBankingOfferedBankWebAuthActivity::class.java, webAuth).setup().get()
        settle()
        val webView = WebViewLayoutBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).webView
        assertEquals(link.buildUpon().appendQueryParameter("accessTokenHint", "access-123").build().toString(), shadowOf(webView).lastLoadedUrl)

        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://tpp.example/callback?code=abc"))
        settle()
        val redirect = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, redirect.action)
        assertEquals("https://tpp.example/callback?code=abc", redirect.dataString)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
