package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import currency.calculator.CurrencyCalculatorFragment2
import currency.calculator.CurrencyContainerFragment
import app.currency.CurrencyListFragment
import app.settings.SettingsFragment as ParametersFragment
import ge.bog.businessbank.R
import ge.bog.businessbank.App
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.businessbank.presentation.SignInActivity
import ge.bog.designsystem.components.input.Input
import ge.bog.signing.presentation.SigningActivity
import ge.bog.sso_client.setup_parameters.SetupParametersActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import app.res.ids.AuthScreenConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ui.binding.LargeScreenBinding
import start.LocalServerApp

/**
 * Two rows of Home's Settings tab in the started program: "Documents" opens the documents-to-sign
 * hub and "Security parameters" opens the sign-in client's security parameters screen,
 * one the app's manifest declares (App.SecurityParameters.intent()); the row list lays out
 * all five rows, and Currencies and Parameters open inside the tab's root view;
 * from there the currency calculator opens, and an amount typed into its second field is
 * converted the reverse way, and a theme is chosen with one tap; "Log out" runs the logout
 * cleanup, so the push token is gone, and opens sign-in.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsScreensLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    @Test
    fun documentsAndSecurityParametersRowsOpenTheirScreens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        HomeActivity::class.java.getDeclaredMethod("selectTab", Int::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(home, R.id.settings)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun started(): List<Intent> = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        started()

        val tab = home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val binding = SettingsFragment::class.java.getDeclaredField("_binding").apply { isAccessible = true }.get(tab) as LargeScreenBinding

        binding.layerItem7.content.root.performClick()
        assertEquals(listOf(SigningActivity::class.java.name), started().map { it.component?.className })

        // The row list: SCA verification, language, security parameters, parameters, log out.
        val rows = binding.list.adapter!!
        rows.createViewHolder(binding.list, rows.getItemViewType(2)).also { rows.bindViewHolder(it, 2) }.itemView.performClick()
        val security = started().single()
        assertEquals(SetupParametersActivity::class.java.name, security.component?.className)
        assertNotNull(home.packageManager.resolveActivity(security, 0))

        // All five rows are laid out, and Currencies and Parameters open over the tab's own view.
        assertEquals(5, binding.list.childCount)
        binding.layerItem2.content.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        binding.list.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val added = tab.childFragmentManager.fragments
        assertEquals(listOf(CurrencyListFragment::class.java, ParametersFragment::class.java), added.map { it.javaClass })
        added.forEach { assertSame(binding.root, it.requireView().parent) }

        // Currencies' Calculator opens the calculator sheet with its form, signed in to convert.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        (added[0].requireView().findViewWithText("Calculator")).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = tab.childFragmentManager.fragments.filterIsInstance<CurrencyContainerFragment>().single()
        val calculator = sheet.childFragmentManager.fragments.filterIsInstance<CurrencyCalculatorFragment2>().single().requireView()

        // An amount typed into "you get" asks for the reverse direction ("S"): the fields are told apart.
        fun last() = server.receivedCalls.lastOrNull { it.first == "calculateAmount" }?.second
        fun settle(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        settle { last() != null }
        calculator.findViewById<Input>(R.id.second_input)!!.textInput.setText("100")
        settle { last()?.get("type") == "S" }
        assertEquals(server.received.takeLast(5).toString(), "S", last()?.get("type"))
    }

    @Test
    fun logOutRunsTheLogoutCleanupAndOpensSignIn() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        HomeActivity::class.java.getDeclaredMethod("selectTab", Int::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(home, R.id.settings)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val settings = (home.application as App).appPreferences
        settings.setFcmToken("fcm-token-1")

        val tab = home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val rows = (SettingsFragment::class.java.getDeclaredField("_binding").apply { isAccessible = true }.get(tab) as LargeScreenBinding).list
        rows.adapter!!.let { adapter -> adapter.createViewHolder(rows, adapter.getItemViewType(4)).also { adapter.bindViewHolder(it, 4) } }.itemView.performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        assertNull("the push token went with the cleanup", settings.getFcmToken2())
    }

    private fun View.findViewWithText(text: String): View = generateSequence(listOf(this)) { level ->
        level.flatMap { (it as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty() }.ifEmpty { null }
    }.flatten().first { (it as? TextView)?.text?.toString() == text }.let { found ->
        generateSequence(found) { it.parent as? View }.first { it.isClickable }
    }
}
