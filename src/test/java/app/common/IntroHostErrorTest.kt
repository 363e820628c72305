/*
 * Shows errors through ActivityIntroHost on a real FragmentActivity, then reads the resulting
 * ConfirmationDialog's text views in layout order. The first text is checked against the error
 * title and the second against the expected message resource.
 */
package app.common

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import dialogs.ConfirmationDialog
import ge.bog.shared.ErrorCarrier
import ge.bog.shared.R
import ge.bog.sso_client.network.ConnectionFailedException
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen's error (the hosts every launcher and screen report through): shown in a dialog under
 * the error title; a failed connection always reads as the network error, whatever message the
 * screen passed, and a missing message falls back to the default one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroHostErrorTest {

    /**
     * Wraps any throwable as the ErrorCarrier that showError takes.
     */
    private fun error(throwable: Throwable) = object : ErrorCarrier {
        override val error: Throwable = throwable
    }

    /**
     * Idling the main looper lets the dialog's fragment transaction run. single() fails if no
     * ConfirmationDialog, or more than one, was added.
     */
    private fun shownTexts(activity: FragmentActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().single()
        val texts = mutableListOf<String>()
        // Depth-first, parent before children, so texts follow the order the views appear in the
        // dialog.
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(dialog.requireView())
        return texts
    }

    @Test
    fun failedConnectionIsShownAsTheNetworkError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The passed message is ignored for this error type.
        IntroHost.ActivityIntroHost(activity)
            .showError(error(ConnectionFailedException(IOException("timeout"))), "Transfer failed")

        val texts = shownTexts(activity)
        assertEquals(activity.getString(R.string.error_title), texts.first())
        assertEquals(activity.getString(R.string.common_network_error), texts[1])
    }

    @Test
    fun missingMessageFallsBackToTheDefaultError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // A null message triggers the fallback text.
        IntroHost.ActivityIntroHost(activity).showError(error(IllegalStateException()), null)

        val texts = shownTexts(activity)
        assertEquals(activity.getString(R.string.error_title), texts.first())
        assertEquals(activity.getString(R.string.default_error_message), texts[1])
    }
}
