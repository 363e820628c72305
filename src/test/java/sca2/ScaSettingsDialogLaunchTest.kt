/*
 * Hosts ScaSettingsDialogFragment in a real TransferScaSettingsActivity built by Robolectric on
 * the local-server app. A signed-in session is set before each test and its active flag is cleared
 * after. The result listener is registered through observeSettingsResult before the dialog is
 * shown, and the callbacks record one string per answer. The looper is paused, so idle() is needed
 * after show() for the dialog's view to exist, and again after the click for the result to be
 * delivered.
 */
package sca2

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.designsystem.components.pagedescription.PageDescriptionView
import ge.bog.settings.presentation.sca.TransferScaSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import signing.ScaSettingsDialogInfo
import signing.TransferType
import start.LocalServerApp

/**
 * Set up SCA while transferring: the dialog that asks whether a transfer type should need
 * the one-time code shows, on its own surface, its title and the bank's question with its two answers, and "Yes" reports the type with
 * SCA switched on to the screen that observes it.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class ScaSettingsDialogLaunchTest : LocalServerApp() {

    /**
     * Set before the activity is built, because setup() runs its onCreate with this session
     * already active.
     */
    @Before
    fun signIn() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
    }

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    @Test
    fun yesSwitchesScaOnForTheTransferType() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TransferScaSettingsActivity::class.java)
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show a dialog.
        val host = Robolectric.buildActivity(TransferScaSettingsActivity::class.java, intent).setup().get()
        val answers = mutableListOf<String>()
        // Registered before the dialog is shown, so the answer posted on the click finds a
        // receiver.
        ScaSettingsDialogFragment.observeSettingsResult(host.supportFragmentManager, host,
            object : ScaSettingsDialogFragment.ScaSettingsDialogCallback {
                override fun onScaEnabled(otpRequired: Boolean, askAgain: Boolean, documentType: TransferType) {
                    answers += "on $documentType"
                }

                override fun onScaDisabled(askAgain: Boolean, documentType: TransferType) {
                    answers += "off $documentType"
                }
            })
        val dialog = ScaSettingsDialogFragment.newInstance(
            ScaSettingsDialogInfo(true, TransferType.WITHIN_BANK, "Ask for the code on transfers within the bank?"))
        dialog.show(host.supportFragmentManager, null)
        // The dialog's view exists only after the looper runs the pending fragment transaction.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        val description = view.findViewById<PageDescriptionView>(R.id.descriptionView)!!
        assertEquals("Ask for the code on transfers within the bank?", description.text.toString())
        assertEquals(host.getString(R.string.sca_settings_dialog_title), description.title.toString())
        // The dialog's root view must have a background of its own.
        assertNotNull(view.background)
        // In this dialog the secondary button is the "Yes" answer, as the single recorded callback
        // shows.
        view.findViewById<View>(R.id.layerSecondaryButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one callback, onScaEnabled, carrying the type given in the dialog info.
        assertEquals(listOf("on WITHIN_BANK"), answers)
    }
}
