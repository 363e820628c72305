/*
 * Delegate that stores any object as a Gson JSON string under key. It passes the given Type to
 * Gson so generic types serialize and parse correctly. A missing key, a failed parse or a null
 * parse result all read as defaultValue.
 */
package app.preferences

import androidx.core.content.edit
import app.preferences.PreferenceProperty.PreferencesOwner
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.reflect.KProperty

class PreferenceObjectDelegate<T>(
    prefKey: String,
    private val defaultValue: T,
    private val type: Type,
    private val gson: Gson
) : PreferenceProperty<T>(prefKey) {

    override fun getValue(thisRef: PreferencesOwner, property: KProperty<*>): T {
        val json = thisRef.preferences.getString(key, null)
            ?: return defaultValue
        // Unparsable JSON yields the default value
        return runCatching { gson.fromJson<T>(json, type) }
            .getOrNull() ?: defaultValue
    }

    override fun setValue(thisRef: PreferencesOwner, property: KProperty<*>, value: T) {
        // If serialization throws, json is null, and putString with null removes the key, so later
        // reads return defaultValue.
        val json = runCatching { gson.toJson(value, type) }.getOrNull()

        thisRef.preferences.edit {
            putString(key, json)
        }
    }
}
