package app.theme

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.common.ThemeController
import app.di6.StorageModule
import ge.bog.shared.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Choose the theme: the theme picked on the theme screen is applied, stored in the
 * app's preferences, and read back as the current theme on the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeSettingTest {

    private fun themeController(): ThemeController {
        val storage = StorageModule()
        val preferences = storage.provideSharedPreferences(ApplicationProvider.getApplicationContext())
        return ThemeController(storage.provideKeyValueStore(preferences))
    }

    @Test
    fun chosenThemeIsAppliedAndReadBackAfterRestart() {
        assertEquals(AppTheme.LIGHT, themeController().currentTheme)

        themeController().setTheme(AppTheme.DARK)

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppTheme.DARK, themeController().currentTheme)
    }
}
