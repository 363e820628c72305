/*
 * Builds HomeActivity on the local server app and runs its startup. It then calls the private
 * openDeepLink method by reflection with two link types, and finally opens a transfer module
 * through a NavigationRouterImpl built from the Hilt component's launchers. Each step drains the
 * started intents with started(), so single() proves exactly one new activity start per step. The
 * intent's component and its transfer type and direction extras are then checked.
 */
package ge.bog.transfers.presentation.transfer

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.payment.TransferType
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.shared.domain.model.LauncherType
import java.time.Duration
import navigation.events.NavigationLauncherProvider
import navigation.events.NavigationRouterImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import app.templates.delete.TransferType as TransferDirection
import start.LocalServerApp

/**
 * Pick a transfer type or direction in the started program: the "all transfers" link on
 * Home asks for the direction (TransferDirectionFragment) and the one picked opens the transfer
 * screen for a within-bank transfer in that direction; the own-accounts link opens it for that
 * type straight away; the component's within-bank launcher opens it for that type.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class TransferDirectionLaunchTest : LocalServerApp() {

    @Test
    fun pickedDirectionOrTypeOpensTheTransferScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // In paused looper mode, idleFor moves the clock forward 3 seconds, so delayed startup
        // work runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val openDeepLink = HomeActivity::class.java.getDeclaredMethod("openDeepLink", String::class.java).apply { isAccessible = true }
        fun started(): List<Intent> = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        // Drains the intents started during startup, so each later check sees only its own.
        started()

        openDeepLink.invoke(home, "https://corp.example/business?type=transfer_all")
        shadowOf(Looper.getMainLooper()).idle()
        // This link starts no activity; it shows the direction picker fragment instead.
        assertEquals(emptyList<Intent>(), started())
        val picker = home.supportFragmentManager.fragments.single { it.javaClass.simpleName == "TransferDirectionFragment" }
        // The picker's second button yields a within-bank transfer with the personal-number
        // direction.
        picker.requireView().findViewById<View>(R.id.secondButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val byNumber = started().single()
        assertEquals(TransferActivity::class.java.name, byNumber.component?.className)
        assertEquals(TransferType.WITHIN_BANK, byNumber.getSerializableExtra("transfer_type_key"))
        assertEquals(TransferDirection.TRANSFER_WITH_PERSONAL_NUMBER, byNumber.getSerializableExtra("transfer_direction_key"))

        openDeepLink.invoke(home, "https://corp.example/business?type=transfer_own")
        shadowOf(Looper.getMainLooper()).idle()
        val own = started().single()
        assertEquals(TransferActivity::class.java.name, own.component?.className)
        assertEquals(TransferType.BETWEEN_MY_ACCOUNTS, own.getSerializableExtra("transfer_type_key"))

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Casts the application to Hilt's component holder and its component to
        // NavigationLauncherProvider; either cast throws if the app is not set up that way.
        val launchers = ((app as GeneratedComponentManagerHolder).generatedComponent() as NavigationLauncherProvider).navigationLaunchers
        // The launch passes a null final argument.
        NavigationRouterImpl(launchers).launch(home, LauncherType.MODULE_TRANSFER_OTHER, null)
        val withinBank = started().single()
        assertEquals(TransferActivity::class.java.name, withinBank.component?.className)
        assertEquals(TransferType.WITHIN_BANK, withinBank.getSerializableExtra("transfer_type_key"))
    }
}
