package ge.bog.payments.presentation.form

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.shared.domain.model.LauncherType
import java.time.Duration
import navigation.events.NavigationLauncherProvider
import navigation.events.NavigationRouterImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Pay from a saved payment template (job 72) in the started program: the templates list opens the
 * payment form through the component's launcher with the template under its key, and the form asks
 * the server for that template.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentFromTemplateLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    @Test
    fun aPaymentTemplateOpensTheFormOfThatTemplate() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

        // What TemplatesListFragment.onTemplateClicked sends for a payment template.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launchers = ((app as GeneratedComponentManagerHolder).generatedComponent() as NavigationLauncherProvider).navigationLaunchers
        NavigationRouterImpl(launchers).launch(home, LauncherType.MODULE_PAYMENT_FORM, bundleOf("payment_template_id_key" to 3001L))
        val form = shadowOf(home).nextStartedActivity
        Robolectric.buildActivity(PaymentFormActivity::class.java, form).setup()

        val until = System.currentTimeMillis() + 10_000
        fun asked() = server.receivedCalls.toList().firstOrNull { it.first == "GetPaymentTemplateDetailsQuery" }
        while (asked() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("3001", asked()?.second?.get("templateId")?.toString())
    }
}
