package ge.bog.sso_client.setup_parameters

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import app.miberix.MibeRixFragment
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.sso_client.models.Session
import ge.bog.sso_client.models.edit
import sso.type.AuthElementType

/**
 * Security parameters: the quick sign-in ways set up on this device (passcode, biometrics,
 * trusted device). A way is set up during sign-in; here it can be turned off, which removes it and
 * its stored token from the device. Turning the passcode off also turns off biometrics and the
 * trusted device, which rely on it. The trusted device row opens the trusted-devices screen.
 */
class SetupParametersActivity : AppCompatActivity() {

    private lateinit var passcode: SwitchCompat
    private lateinit var biometry: SwitchCompat
    private lateinit var trustedDevice: SwitchCompat
    private lateinit var offer: SwitchCompat

    private val session: Session
        get() = AuthScreenConfig.CurrentSessionHolder.session

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup_parameters)
        passcode = ActivityCompat.requireViewById<SwitchCompat>(this, R.id.setup_passcode)
        biometry = ActivityCompat.requireViewById<SwitchCompat>(this, R.id.setup_biometry)
        trustedDevice = ActivityCompat.requireViewById<SwitchCompat>(this, R.id.setup_trusted_device)
        offer = ActivityCompat.requireViewById<SwitchCompat>(this, R.id.setup_offer)
        // The trusted-devices screen opens over these rows; once it is closed they show again, as
        // the session now has them.
        supportFragmentManager.addOnBackStackChangedListener {
            (passcode.parent as View).isVisible = supportFragmentManager.backStackEntryCount == 0
            render()
        }
        render()
    }

    private fun render() {
        val types = session.availableAuthTypes
        bind(passcode, AuthElementType.PASSCODE in types) {
            session.edit {
                passCodeToken = null
                biometricToken = null
                availableAuthTypes = availableAuthTypes - AuthElementType.PASSCODE - AuthElementType.BIOMETRY - AuthElementType.TRUSTED_DEVICE
                offerSecuritySettingsSetup = true
            }
        }
        bind(biometry, AuthElementType.BIOMETRY in types) {
            session.edit {
                biometricToken = null
                availableAuthTypes = availableAuthTypes - AuthElementType.BIOMETRY
            }
        }
        // The server keeps which devices are trusted: the row opens the trusted-devices screen,
        // which trusts or untrusts this device there and in the session.
        trustedDevice.setOnCheckedChangeListener(null)
        trustedDevice.isChecked = AuthElementType.TRUSTED_DEVICE in types
        trustedDevice.setOnCheckedChangeListener { _, _ ->
            render()
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MibeRixFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
        offer.setOnCheckedChangeListener(null)
        offer.isChecked = session.offerSecuritySettingsSetup
        offer.setOnCheckedChangeListener { _, checked -> session.setOfferSecuritySettingsSetup(checked) }
    }

    /** A way that is on can be turned off; one that is off can only be set up from sign-in. */
    private fun bind(switch: SwitchCompat, enabled: Boolean, turnOff: () -> Unit) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = enabled
        switch.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                Toast.makeText(this, R.string.sso_setup_not_set_up, Toast.LENGTH_LONG).show()
            } else {
                turnOff()
            }
            render()
        }
    }
}
