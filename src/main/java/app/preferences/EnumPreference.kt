/*
 * Delegate that stores a nullable enum as its name string and parses the stored name back on read,
 * falling back to defaultValue.
 */
package app.preferences

import androidx.core.content.edit
import app.preferences.PreferenceProperty.PreferencesOwner
import app.ui.ext.parseEnumOrNull
import kotlin.reflect.KProperty

class EnumPreference<T : Enum<T>>(
    key: String,
    private val defaultValue: T?,
    private val enumClass: Class<T>
) : PreferenceProperty<T?>(key) {

    override fun getValue(thisRef: PreferencesOwner, property: KProperty<*>): T? {
        val name = thisRef.preferences.getString(key, null)
        return parseEnumOrNull(name, enumClass) ?: defaultValue
    }

    override fun setValue(thisRef: PreferencesOwner, property: KProperty<*>, value: T?) {
        thisRef.preferences.edit {
            // Writing null passes a null string, which SharedPreferences treats as removing the
            // key, so the next read yields defaultValue.
            putString(key, value?.name)
        }
    }
}
