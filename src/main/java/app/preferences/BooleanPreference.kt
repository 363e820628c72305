/*
 * Property delegate that reads and writes a Boolean under key in the owner's SharedPreferences,
 * returning defaultValue while the key is absent.
 */
package app.preferences

import androidx.core.content.edit
import app.preferences.PreferenceProperty.PreferencesOwner
import kotlin.reflect.KProperty

class BooleanPreference(
    prefKey: String,
    private val defaultValue: Boolean
) : PreferenceProperty<Boolean>(prefKey) {

    override fun getValue(thisRef: PreferencesOwner, property: KProperty<*>): Boolean {
        return thisRef.preferences.getBoolean(key, defaultValue)
    }

    override fun setValue(thisRef: PreferencesOwner, property: KProperty<*>, value: Boolean) {
        // The edit extension applies the change asynchronously by default.
        thisRef.preferences.edit {
            putBoolean(key, value)
        }
    }
}
