/*
 * Stores the map of module logs, keyed by launcher type, in SharedPreferences as Gson-serialized
 * JSON under "modules_logs". Reads and writes of moduleLogs go through the delegate, and it reads
 * as null when nothing is stored.
 */
package app.preferences3

import android.content.SharedPreferences
import app.preferences.PreferenceObjectDelegate
import app.preferences.PreferenceProperty
import com.google.gson.Gson
import ge.bog.analytics.domain.model.ModuleLog
import ge.bog.shared.domain.model.LauncherType
import com.google.gson.reflect.TypeToken

class ModuleLogPreferences(
    override val preferences: SharedPreferences,
    gson: Gson,
) : ModuleLogStore, PreferenceProperty.PreferencesOwner {
    override var moduleLogs: Map<LauncherType, ModuleLog>? by
        PreferenceObjectDelegate<Map<LauncherType, ModuleLog>?>(
            "modules_logs",
            null,
            ModuleLogTypeToken().type,
            gson,
        )

    /**
     * The subclass captures the full generic map type so that Gson can rebuild both the keys and
     * the values.
     */
    class ModuleLogTypeToken : TypeToken<Map<LauncherType, ModuleLog>>()

    companion object
}
