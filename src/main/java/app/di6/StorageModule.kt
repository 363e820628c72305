/*
 * Opens one app-private SharedPreferences file and wraps it in the typed stores the app uses:
 * settings, clip-data hashes, tooltips, and a Cleanable that clears preferences. Each provider
 * wraps whatever instance it is given, so the stores share data only when the same instance is
 * injected into all of them.
 */
package app.di6

import android.content.Context
import android.content.SharedPreferences
import app.cleanup.CleanupRunner.Cleanable
import app.preferences.ClearPreferences
import app.preferences2.AppSettings
import app.preferences2.ClipDataHashStore
import app.preferences2.SharedPrefsAppSettings
import app.preferences2.SharedPrefsClipDataHashStore
import app.preferences2.SharedPrefsTooltipStore
import app.preferences2.TooltipStore

class StorageModule {

    fun provideSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences("m4b_prefs", Context.MODE_PRIVATE)
    }

    fun provideKeyValueStore(preferences: SharedPreferences): AppSettings {
        return SharedPrefsAppSettings(preferences)
    }

    fun provideTypedStore(preferences: SharedPreferences): ClipDataHashStore {
        return SharedPrefsClipDataHashStore(preferences)
    }

    fun provideSettingsStore(preferences: SharedPreferences): Cleanable {
        return ClearPreferences(preferences)
    }

    fun provideRawStore(preferences: SharedPreferences): TooltipStore {
        return SharedPrefsTooltipStore(preferences)
    }
}
