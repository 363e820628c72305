/*
 * Delegate that reads and writes an Int under key in the owner's SharedPreferences, returning
 * defaultValue while the key is missing.
 */
package app.preferences

import androidx.core.content.edit
import app.preferences.PreferenceProperty.PreferencesOwner
import kotlin.reflect.KProperty

class IntPreference(
    prefKey: String,
    private val defaultValue: Int
) : PreferenceProperty<Int>(prefKey) {

    override fun getValue(thisRef: PreferencesOwner, property: KProperty<*>): Int {
        // getInt throws ClassCastException if the key already holds a value of another type.
        return thisRef.preferences.getInt(key, defaultValue)
    }

    override fun setValue(thisRef: PreferencesOwner, property: KProperty<*>, value: Int) {
        thisRef.preferences.edit {
            putInt(key, value)
        }
    }
}
