package ge.bog.shared.base

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rule BaseActivity rests on when a maintenance message arrives: a soft redirect sends the
 * screen to sign in only when its session was reported expired; a forced one always does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedirectViewModelTest {

    @Test
    fun softRedirectLeavesOnlyAnExpiredSession() {
        val viewModel = RedirectViewModel()
        var redirects = 0
        viewModel.signInRedirect.observeForever { redirects++ }

        viewModel.redirect(hardForceRedirect = false)
        assertEquals(0, redirects)

        viewModel.update(isSessionExpired = true)
        viewModel.redirect(hardForceRedirect = false)
        assertEquals(1, redirects)

        viewModel.update(isSessionExpired = false)
        viewModel.redirect(hardForceRedirect = true)
        assertEquals(2, redirects)
    }
}
