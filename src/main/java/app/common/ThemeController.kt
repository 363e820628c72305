/*
 * Reads the saved theme and falls back to light when none is saved, or when SYSTEM is chosen on a
 * device below Android 10. Passes the theme's night-mode flag to AppCompatDelegate, through
 * applyNightMode at startup or through setTheme when the user changes it.
 */
package app.common

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.preferences2.AppSettings
import ge.bog.shared.AppTheme
import kotlin.jvm.JvmStatic

private val defaultTheme = AppTheme.LIGHT

class ThemeController(private val appPreferences: AppSettings) {

    /**
     * Applies night mode.
     *
     */
    fun applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(currentTheme.nightModeFlag)
    }

    /**
     * Current theme.
     *
     */
    val currentTheme: AppTheme
        get() = (appPreferences.getAppTheme2() ?: defaultTheme).let {
            when {
                // SYSTEM is kept only on API 29 and above.
                !supportsSystemTheme && it == AppTheme.SYSTEM -> {
                    /*
                     * System theme is requested but not supported, fallback to default.
                     */
                    defaultTheme
                }

                else -> it
            }
        }

    /**
     * Sets theme.
     *
     */
    fun setTheme(theme: AppTheme) {
        appPreferences.setAppTheme(theme)
        // Stores and applies the theme as given, so the SYSTEM fallback happens only when
        // currentTheme is read.
        AppCompatDelegate.setDefaultNightMode(theme.nightModeFlag)
    }

    companion object {

        /**
         * Whether this device supports system theming.
         *
         */
        val supportsSystemTheme: Boolean
            @JvmStatic get() {
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            }

        /**
         * Checks is night mode active.
         *
         */
        fun isNightMode(context: Context): Boolean {
            // uiMode holds several fields. Masking keeps only the night bits before they are
            // compared with UI_MODE_NIGHT_YES.
            val nightModeFlags = context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
        }
    }
}
