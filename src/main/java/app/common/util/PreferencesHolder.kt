/*
 * Supplies the SharedPreferences that the PreferenceDelegates delegates read and write.
 */
package app.common.util

import android.content.SharedPreferences

interface PreferencesHolder {
    val preferences: SharedPreferences
}
