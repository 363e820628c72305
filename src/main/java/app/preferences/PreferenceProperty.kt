/*
 * Base delegate that binds one key to the SharedPreferences each PreferencesOwner exposes;
 * subclasses supply the typed read and write.
 */
package app.preferences

import android.content.SharedPreferences
import app.preferences.PreferenceProperty.PreferencesOwner
import kotlin.properties.ReadWriteProperty

abstract class PreferenceProperty<T>(
    prefKey: String
) : ReadWriteProperty<PreferencesOwner, T> {

    val key = prefKey

    interface PreferencesOwner {
        val preferences: SharedPreferences
    }
}
