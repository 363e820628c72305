/*
 * Stores the clipboard text hash under the key latest_clip_data in the injected SharedPreferences.
 * It goes through an int preference delegate, and the PreferencesOwner preferences property
 * returns the constructor's instance.
 */
package app.preferences2

import android.content.SharedPreferences
import app.preferences.PreferenceProperty
import app.preferences.intPreference

class SharedPrefsClipDataHashStore(
    private val sharedPreferences: SharedPreferences,
) : ClipDataHashStore, PreferenceProperty.PreferencesOwner {
    private var latestClipDataTextHashDelegate by intPreference(
        key = "latest_clip_data"
    )

    override val preferences: SharedPreferences get() {
        return sharedPreferences
    }

    override fun getLatestClipDataTextHash2(): Int {
        return latestClipDataTextHashDelegate
    }

    override fun setLatestClipDataTextHash(hash: Int) {
        latestClipDataTextHashDelegate = hash
    }
}
