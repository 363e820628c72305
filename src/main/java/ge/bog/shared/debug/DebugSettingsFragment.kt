/*
 * Lists debug options stored in a separate shared preferences file: an environment picker that
 * also records the chosen type in app settings, buttons that reset first-open and release-notes
 * state, and the app version. The selected environment is hashed when the screen opens. On back, a
 * changed hash shows a blocking progress message, resets a view model factory, opens the home
 * screen and kills the process, so the next launch starts with the new environment.
 */
package ge.bog.shared.debug

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.res.ids.AuthScreenConfig
import ge.bog.shared.DimenResourceIds
import ge.bog.shared.EnvironmentPropertiesMap
import ge.bog.shared.EnvironmentType
import ge.bog.shared.PreferenceKeys
import ge.bog.shared.TargetEnvironment
import app.preferences2.AppSettings
import util.AppInfo
import java.util.Objects
import javax.inject.Inject

public class DebugSettingsFragment : Hilt_DebugSettingsFragment() {

    @Inject
    public lateinit var appPreferences: AppSettings

    public lateinit var targetEnvironment: TargetEnvironment
        @Inject public set

    @Inject
    public lateinit var environments: EnvironmentPropertiesMap

    /**
     * Hash of the environment value taken at the end of onCreate; back compares against it to
     * detect a change.
     */
    private var initialHash = 0

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Resolved lazily, after super.onCreate has run onCreatePreferences and loaded the hierarchy;
     * throws if the key is absent from it.
     */
    private val environmentPreference: ListPreference by lazy {
        requireNotNull(findPreference<ListPreference>(getString(PreferenceKeys.environmentKey)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        environmentPreference.apply {
            val names = environments.getKeyNames()
            val currentKey = targetEnvironment.type.name

            // The key names serve as both labels and stored values, so a picked value can be
            // mapped back to a type by its name.
            @Suppress("UNCHECKED_CAST")
            val entries = names as Array<CharSequence>
            setEntries(entries)
            setEntryValues(entries)
            setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance())
            // Preselects the environment currently in use, so the starting hash reflects it.
            setValue(currentKey)

            // Returning true lets the preference store the new value as well, which the hash
            // computed on back then sees.
            setOnPreferenceChangeListener { _, newValue ->
                appPreferences.setDebugServerEnvironmentType(EnvironmentType.fromName(newValue.toString()))
                true
            }
        }

        // Reset First Open state
        findPreference<Preference>(getString(PreferenceKeys.resetFeaturesKey))?.apply {
            setOnPreferenceClickListener {
                appPreferences.setFirstOpen(true)
                Toast.makeText(context, "App features reset successfully", Toast.LENGTH_SHORT).show()
                true
            }
        }

        // Reset Release Notes
        findPreference<Preference>(getString(PreferenceKeys.resetReleaseNotesKey))?.apply {
            setOnPreferenceClickListener {
                appPreferences.setReleaseNotesVersion(null)
                Toast.makeText(context, "Release notes reset successfully", Toast.LENGTH_SHORT).show()
                true
            }
        }

        // App Version
        findPreference<Preference>(getString(PreferenceKeys.appVersionKey))?.apply {
            val appInfo = AppInfo.create(requireContext())
            setSummary("Version %s (%s)".format(appInfo.getAppVersion(), appInfo.getAppVersionCode()))
        }

        initialHash = calculateConfigurationHash()

        // Registered with the fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (initialHash != calculateConfigurationHash()) {
                    showApplyingProgress()
                } else {
                    // Disabling this callback first keeps the activity's back call from looping
                    // into it and lets the default back behaviour run.
                    setEnabled(false)
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before loading the XML so these preferences persist in their own file rather than
        // the default one.
        preferenceManager.setSharedPreferencesName("debug_settings_prefs")
        setPreferencesFromResource(DimenResourceIds.debugSettings, rootKey)
    }

    /**
     * Nothing dismisses the dialog; it stays up until the process dies. If it cannot be created, a
     * toast shows the same text instead.
     */
    private fun showApplyingProgress() {
        @Suppress("DEPRECATION")
        try {
            val progressDialog = ProgressDialog(requireActivity())
            progressDialog.apply {
                isIndeterminate = true
                setCancelable(false)
                @Suppress("SetTextI18n")
                setMessage("Applying changes, please wait ...")
            }.show()
        } catch (t: Throwable) {
            @Suppress("SetTextI18n")
            Toast.makeText(requireActivity(), "Applying changes, please wait ...", Toast.LENGTH_SHORT).show()
        }

        // Starts a chain on the main-thread handler: the reset runs 500 ms later, then the restart
        // 500 ms after that, about one second in total.
        handler.postDelayed({ resetAppData() }, 500)
    }

    private fun resetAppData() {
        AuthScreenConfig.ViewModelFactory.reset()
        handler.postDelayed({ restartToHome() }, 500)
    }

    /**
     * Launching home is best effort; finally kills the process even if startActivity throws.
     */
    private fun restartToHome() {
        try {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(startMain)
        } catch (e: Exception) {
        } finally {
            killProcess()
        }
    }

    /**
     * The exit call is reached only if killProcess returns before the process ends; any throwable
     * is ignored.
     */
    private fun killProcess() {
        try {
            Process.killProcess(Process.myPid())
            Runtime.getRuntime().exit(0)
        } catch (t: Throwable) {
        }
    }

    /**
     * Only the environment value feeds the hash, so only changing it triggers the restart; a
     * one-value Objects.hash is 31 plus that value's hash, or 31 for null.
     */
    private fun calculateConfigurationHash(): Int = Objects.hash(
        environmentPreference.getValue()
    )
}
