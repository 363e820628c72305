package app.deposit4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.model.application.ApplicationType
import app.res.ids.AuthScreenConfig
import depositform.DepositFormFragment
import ge.bog.applications.presentation.newapplication.NewApplicationActivity
import ge.bog.businessbank.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Opening a deposit as the program opens it: the deposit types are listed, a type's sheet
 * opens on a tap, and its button (which logs the choice through the injected analytics helper)
 * leads to the deposit form with the product's terms; the sheet's button and the form's Continue have
 * their words, and the form is opaque over the types it opens from.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class DepositOpenLaunchTest : LocalServerApp() {

    @Before
    fun signIn() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
    }

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun <T> settle(find: () -> T?): T? {
        val until = System.currentTimeMillis() + 10_000
        var found: T? = null
        while (found == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            found = find()
        }
        return found
    }

    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickable(view: View): View = if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    @Test
    fun depositTypeSheetLeadsToTheDepositForm() {
        val intent = NewApplicationActivity.createIntent(ApplicationProvider.getApplicationContext(), ApplicationType.OPEN_DEPOSIT, false)
        val activity = Robolectric.buildActivity(NewApplicationActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView

        val type = settle { withText(root, "Term deposit") }
        assertNotNull("the deposit types are listed", type)
        clickable(type!!).performClick()
        val sheet = settle { fragments(activity.supportFragmentManager.fragments).filterIsInstance<DepositCardSheet>().firstOrNull()?.view }
        assertNotNull("the type's sheet opens", sheet)
        assertNotNull("the sheet's button has its word", withText(sheet!!, "Open a deposit"))
        sheet.findViewById<View>(R.id.pageButton)!!.performClick()

        assertNotNull("the deposit form shows the product's terms", settle { withText(root, "12 months") })
        val form = fragments(activity.supportFragmentManager.fragments).filterIsInstance<DepositFormFragment>().single().requireView()
        assertNotNull("the form is opaque over the deposit types", form.background)
        assertNotNull("the form's button reads Continue", withText(form, "Continue"))
        // The amount and end-date fields have their words; the term label and note wait for the terms.
        assertTrue(withText(form, "Amount")!!.isShown && withText(form, "End date")!!.isShown)
        assertFalse(form.findViewById<View>(R.id.emptyWidget)!!.isShown || form.findViewById<View>(R.id.inlineFeedback)!!.isShown)
    }
}
