/*
 * Backs a Boolean property on any SharedPreferences receiver: each read queries the key with the
 * given default, and each write applies the new value through an edit block.
 */
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun booleanPreference(key: String, defaultValue: Boolean): ReadWriteProperty<SharedPreferences, Boolean> {
    return object : ReadWriteProperty<SharedPreferences, Boolean> {
        override fun getValue(thisRef: SharedPreferences, property: KProperty<*>): Boolean = thisRef.getBoolean(key, defaultValue)

        override fun setValue(thisRef: SharedPreferences, property: KProperty<*>, value: Boolean) = thisRef.edit { putBoolean(key, value) }
    }
}
