package app.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import auth.flow.AuthMode
import auth.flow.getAuthMode
import dialogs.ConfirmationDialog
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.businessbank.presentation.SignInActivity
import ge.bog.designsystem.components.buttons.Button
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ui.binding.BadgeListItemBinding
import ui.binding.CoordinatorListBinding
import start.LocalServerApp

/**
 * Parameters screen in the started program (App with its Hilt component, shown in Home
 * as the More tab's Parameters row shows it): no row shows a "New" badge, the privacy-policy row opens
 * the policy page for the app's language, and confirming "clear data" signs the user out to the
 * sign-in screen.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class ParametersScreenTest : LocalServerApp() {

    @Test
    fun privacyPolicyOpensThePolicyPageAndClearDataSignsOut() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence { shadowOf(home).nextStartedActivity }.toList()
        val rows = CoordinatorListBinding.bind(home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single().requireView()).list
        // The row at [index] as the list binds it.
        fun row(index: Int) = (rows.adapter as SettingsRowAdapter).let { adapter ->
            adapter.onCreateViewHolder(rows, 0).also { adapter.onBindViewHolder(it, index) }.itemView
        }

        // No row of the screen asks for the "New" badge.
        (0 until rows.adapter!!.itemCount).forEach { assertEquals(View.GONE, BadgeListItemBinding.bind(row(it)).newBadge.visibility) }

        row(2).performClick()
        val policy = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://www.company.example/mobile/privacy_policy_ka.html", policy.dataString)

        row(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().last()
        (dialog.requireView() as ViewGroup).let { root -> (0 until root.childCount).map(root::getChildAt) }
            .filterIsInstance<Button>().first().performClick()

        val signIn = shadowOf(home).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, signIn.component?.className)
        assertEquals(AuthMode.AUTH_AFTER_LOGOUT, signIn.getAuthMode())
        assertTrue(home.isFinishing)
    }
}
