package app.preferences

import androidx.core.content.edit
import app.preferences.PreferenceProperty.PreferencesOwner
import kotlin.reflect.KProperty

class StringPreference(
    prefKey: String,
    private val defaultValue: String?
) : PreferenceProperty<String?>(prefKey) {

    /**
     * A missing key yields defaultValue; a key stored under another type makes getString throw.
     */
    override fun getValue(thisRef: PreferencesOwner, property: KProperty<*>): String? {
        return thisRef.preferences.getString(key, defaultValue)
    }

    /**
     * Writing null removes the stored string, so the next read returns defaultValue.
     */
    override fun setValue(thisRef: PreferencesOwner, property: KProperty<*>, value: String?) {
        thisRef.preferences.edit {
            putString(key, value)
        }
    }
}
