/*
 * Persists the disabled tooltip set as a string set under disabled_tooltip_list. It reads and
 * writes through a delegate declared in this PreferencesOwner, whose preferences property returns
 * the injected SharedPreferences.
 */
package app.preferences2

import android.content.SharedPreferences
import app.preferences.PreferenceProperty
import app.preferences.stringSetPreference

class SharedPrefsTooltipStore(
    private val sharedPreferences: SharedPreferences,
) : TooltipStore, PreferenceProperty.PreferencesOwner {
    private var disabledTooltipSetDelegate by stringSetPreference(
        key = "disabled_tooltip_list"
    )

    override val preferences: SharedPreferences get() {
        return sharedPreferences
    }

    override fun getDisabledTooltipSet(): Set<String>? {
        return disabledTooltipSetDelegate
    }

    override fun setDisabledTooltipSet(set: Set<String>?) {
        disabledTooltipSetDelegate = set
    }
}
