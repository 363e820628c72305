/*
 * Cleanable that removes every entry from the given SharedPreferences, applied asynchronously.
 */
package app.preferences

import android.content.SharedPreferences
import app.cleanup.CleanupRunner.Cleanable

class ClearPreferences(
    private val preferences: SharedPreferences
) : Cleanable {
    override fun clean() {
        preferences.edit().clear().apply()
    }
}
