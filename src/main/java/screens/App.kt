package screens

import android.content.Intent
import ge.bog.sso_client.setup_parameters.SetupParametersActivity

/**
 * The app's screens that are opened by intent from other modules.
 */
object App {

    /** The app's package, as declared in AndroidManifest.xml. */
    private const val PACKAGE = "ge.bog.businessbank"

    /**
     * Security parameters: the quick sign-in ways set up on this device (the sign-in client's
     * [SetupParametersActivity]).
     */
    object SecurityParameters {
        fun intent(): Intent = Intent().setClassName(PACKAGE, SetupParametersActivity::class.java.name)
    }
}
