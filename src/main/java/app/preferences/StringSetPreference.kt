/*
 * Delegate that stores a set of strings under key and returns defaultValue while the key is
 * absent.
 */
package app.preferences

import androidx.core.content.edit
import app.preferences.PreferenceProperty.PreferencesOwner
import kotlin.reflect.KProperty

class StringSetPreference(
    prefKey: String,
    private val defaultValue: Set<String>
) : PreferenceProperty<Set<String>?>(prefKey) {

    override fun getValue(thisRef: PreferencesOwner, property: KProperty<*>): Set<String>? {
        // Callers must not modify the returned set, because SharedPreferences forbids changing the
        // instance it hands back.
        return thisRef.preferences.getStringSet(key, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: PreferencesOwner, property: KProperty<*>, value: Set<String>?) {
        thisRef.preferences.edit {
            // Assigning null removes the key, so the next read returns defaultValue.
            putStringSet(key, value)
        }
    }
}
