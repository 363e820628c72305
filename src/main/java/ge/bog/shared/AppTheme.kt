package ge.bog.shared

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate

/**
 * Describes available application themes, that
 * can be configured in settings.
 *
 * Click the literals to read more about their properties.
 */
@Keep enum class AppTheme constructor(
        val nightModeFlag: Int
){

    /**
     * Synonymous to [AppCompatDelegate.MODE_NIGHT_YES]
     *
     * The app will be always shown in dark theme
     */
    DARK(AppCompatDelegate.MODE_NIGHT_YES),

    /**
     * Synonymous to [AppCompatDelegate.MODE_NIGHT_NO]
     *
     * The app will be always shown in light theme
     */
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),

    /**
     * Synonymous to [AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM]
     *
     * The app theme will follow the system theme settings
     */
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    /**
     * The semicolon ends the entry list; any member added to this enum must go after it, and no
     * entry may follow.
     */
    ;
}
