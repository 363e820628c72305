/*
 * Property delegates that read and write SharedPreferences entries taken from the owning object,
 * which must implement PreferencesHolder or every access throws IllegalStateException. The String
 * and Boolean delegates go to storage on each get and set. The JSON delegate decodes a Gson string
 * once, caches it, and drops the cache after every write. Writes use commit, so they are persisted
 * before setValue returns.
 */
package app.common.util

import androidx.core.content.edit
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object PreferenceDelegates {

    fun stringPreference(name: String, defaultValue: String?): StringPreference {
        return StringPreference(name, defaultValue)
    }

    fun booleanPreference(name: String, defaultValue: Boolean): BooleanPreference {
        return BooleanPreference(name, defaultValue)
    }

    class StringPreference(
        private val name: String,
        private val defaultValue: String?
    ) : ReadWriteProperty<Any, String?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            val prefs = (thisRef as? PreferencesHolder)?.preferences
                ?: throw IllegalStateException("SharedPreferences not found")
            return prefs.getString(name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            val prefs = (thisRef as? PreferencesHolder)?.preferences
                ?: throw IllegalStateException("SharedPreferences not found")
            prefs.edit(commit = true) { putString(name, value) }
        }
    }

    class BooleanPreference(
        private val name: String,
        private val defaultValue: Boolean
    ) : ReadWriteProperty<Any, Boolean> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            val prefs = (thisRef as? PreferencesHolder)?.preferences
                ?: throw IllegalStateException("SharedPreferences not found")
            return prefs.getBoolean(name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            val prefs = (thisRef as? PreferencesHolder)?.preferences
                ?: throw IllegalStateException("SharedPreferences not found")
            prefs.edit(commit = true) { putBoolean(name, value) }
        }
    }

    /**
     * Holds a Gson-decoded value of the given reflective type; reads and writes synchronize on the
     * delegate instance.
     */
    internal class JsonPreference<T>(
        private val name: String,
        private val defaultValue: T?,
        private val type: Type,
        private val gson: Gson
    ) : ReadWriteProperty<Any, T?> {

        /**
         * Sentinel distinct from every real value, including null, so a cached null still counts
         * as loaded.
         */
        private object UninitializedMarker

        /**
         * The marker stands in until the first read loads the stored value.
         */
        @Volatile
        private var cachedValue: Any? = UninitializedMarker

        override fun getValue(thisRef: Any, property: KProperty<*>): T? {
            // Lock-free fast path for a cached non-null value; a cached null fails the let check
            // and falls through to the locked block, which returns it without rereading storage.
            cachedValue
                .takeIf { it !== UninitializedMarker }
                ?.let {
                    @Suppress("UNCHECKED_CAST")
                    return it as T?
                }

            return synchronized(this) {
                // Rechecked under the lock so that concurrent first reads load storage only once.
                if (cachedValue === UninitializedMarker) {
                    val prefs = (thisRef as? PreferencesHolder)?.preferences
                        ?: throw IllegalStateException("SharedPreferences not found")
                    val raw = prefs.getString(name, null)
                    // Missing or unparseable JSON yields the default, which is then cached, so
                    // later reads skip storage.
                    cachedValue = runCatching { gson.fromJson<T?>(raw, type) }.getOrNull() ?: defaultValue
                }
                @Suppress("UNCHECKED_CAST")
                cachedValue as T?
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            synchronized(this) {
                // A serialization failure yields null, and putString with null removes the key, so
                // the next read returns the default.
                val serialized = runCatching { gson.toJson(value, type) }.getOrNull()
                val prefs = (thisRef as? PreferencesHolder)?.preferences
                    ?: throw IllegalStateException("SharedPreferences not found")
                prefs.edit(commit = true) { putString(name, serialized) }
                // Resets the cache instead of storing value, so the next read decodes what was
                // actually saved.
                cachedValue = UninitializedMarker
            }
        }
    }
}
