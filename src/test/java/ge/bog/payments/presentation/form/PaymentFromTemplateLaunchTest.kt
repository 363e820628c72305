package ge.bog.payments.presentation.form

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.designsystem.components.fixedbutton.FixedButtonCardSelectorView
import ge.bog.payments.R
import ge.bog.payments.presentation.result.PaymentResultActivity
import ge.bog.shared.domain.model.LauncherType
import java.math.BigDecimal
import java.time.Duration
import navigation.events.NavigationLauncherProvider
import navigation.events.NavigationRouterImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Pay from a saved payment template in the started program: the templates list opens the
 * payment form through the component's launcher with the template under its key, the form asks the
 * server for that template and shows its subscriber, the subscriber's debt checked fills the amount,
 * and paying it from the default account makes a payment document to sign and opens the result
 * screen, whose receipt the server serves; signing it pays off the subscriber's debt.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentFromTemplateLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    @Test
    fun aPaymentTemplateOpensItsFormAndPaysFromIt() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

        // What TemplatesListFragment.onTemplateClicked sends for a payment template.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launchers = ((app as GeneratedComponentManagerHolder).generatedComponent() as NavigationLauncherProvider).navigationLaunchers
        NavigationRouterImpl(launchers).launch(home, LauncherType.MODULE_PAYMENT_FORM, bundleOf("payment_template_id_key" to 3101L))
        val form = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(PaymentFormActivity::class.java, form).setup().get()

        fun views() = generateSequence(listOf<View>(activity.window.decorView)) { level -> level.flatMap { (it as? ViewGroup)?.children.orEmpty().toList() }.ifEmpty { null } }
            .flatten().toList()
        fun await(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        fun asked(name: String) = server.receivedCalls.toList().firstOrNull { it.first == name }
        await { asked("GetPaymentTemplateDetailsQuery") != null && views().filterIsInstance<EditText>().size == 2 }
        assertEquals("3101", asked("GetPaymentTemplateDetailsQuery")?.second?.get("templateId")?.toString())
        // The loaded form shows no load-error header or retry button above its fields.
        assertTrue(!activity.findViewById<View>(R.id.formHeader)!!.isShown)
        // The template's subscriber fills its field; its debt, checked, fills the amount.
        val (subscriber, amount) = views().filterIsInstance<EditText>()
        assertEquals("100245", subscriber.text.toString())
        generateSequence<View>(views().filterIsInstance<TextView>().single { it.text.toString() == activity.getString(R.string.check_debt_button) }) {
            it.parent as? View
        }.first { it.isClickable }.performClick()
        await { amount.text.isNotEmpty() }
        assertEquals("84.35", amount.text.toString())
        // The debt details' lines are shown as text, not as their HTML markup.
        assertTrue(views().filterIsInstance<TextView>().any { it.text.toString().startsWith("Customer: Office, 12 Rustaveli Ave\nDebt: 84.35") })
        val pay = views().filterIsInstance<FixedButtonCardSelectorView>().single().mainButton
        await { pay.isEnabled }
        pay.performClick()
        await { asked("paymentCommand") != null && shadowOf(activity).peekNextStartedActivity() != null }

        val resultIntent = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentResultActivity::class.java.name, resultIntent?.component?.className)
        val document = server.state.documents.last()
        assertEquals(listOf("UTILITY_PAYMENT", "TO_SIGN", "3101", 5001L), listOf(document["type"], document["status"], document["templateId"],
            (document["sourceAccountKey"] as Number).toLong()))
        assertEquals(0, BigDecimal("84.35").compareTo(document["amount"] as BigDecimal))

        // The result offers the payment's receipt, a PDF the server serves; signing pays the subscriber's debt.
        val result = Robolectric.buildActivity(PaymentResultActivity::class.java, resultIntent).setup().get()
        val download = result.findViewById<View>(ge.bog.businessbank.R.id.actionButton)!!
        assertTrue(download.isEnabled)
        val receipt = result.intent.getParcelableExtra<app.form.model.PaymentResult>("payment_result")!!.pdfUrl
        assertTrue(java.net.URL(receipt).openStream().use { String(it.readBytes(), Charsets.ISO_8859_1) }.startsWith("%PDF"))
        fun shownOnResult() = generateSequence(listOf<View>(result.window.decorView)) { level -> level.flatMap { (it as? ViewGroup)?.children.orEmpty().toList() }.ifEmpty { null } }
            .flatten().filter { it.isShown }.toList()
        generateSequence<View>(shownOnResult().filterIsInstance<TextView>().first { it.text.toString() == "Sign" }) { it.parent as? View }
            .first { it.isClickable }.performClick()
        await { asked("SignObjectsMutation") != null && document["status"] != "TO_SIGN" }
        assertEquals(0, BigDecimal.ZERO.compareTo(server.state.list("templateDebts").first { it["templateId"].toString() == "3101" }["debtAmount"] as BigDecimal))
    }
}
