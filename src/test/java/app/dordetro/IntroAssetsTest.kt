package app.dordetro

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.remote.AssetReader
import app.resources2.IntroType
import ge.bog.intro.domain.model.Intro
import ge.bog.shared.ViewResult
import ge.bog.shared.data.model.M4BLocaleType
import intro.IntroLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The intro on first launch: the intro's view model, joined as the app component joins it
 * (IntroLoader over the app's AssetReader on the real context), reads the intro config assets
 * (src/main/assets/intro) and gives each slide a title and text in both languages and an image
 * that resolves to an asset the app ships.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroAssetsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun load(type: IntroType): List<Intro> {
        val viewModel = IntroViewModel(type, IntroLoader(AssetReader(context)))
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            when (val result = viewModel.getIntros().value) {
                is ViewResult.Success -> return result.data
                is ViewResult.Error -> throw AssertionError("Intro $type failed", result.error)
                else -> Thread.sleep(20)
            }
        }
        throw AssertionError("No intros for $type")
    }

    private fun assertShowable(intro: Intro) {
        for (locale in M4BLocaleType.values()) {
            assertTrue(intro.title[locale].orEmpty().isNotBlank())
            assertTrue(intro.description?.get(locale).orEmpty().isNotBlank())
            val image: Uri = intro.image[locale]!!
            assertEquals("file:///android_asset/", image.toString().substringBefore("intro/"))
            // The image the pager's Glide load opens is an asset of the app.
            context.assets.open(image.path!!.removePrefix("/android_asset/")).use { assertTrue(it.read() >= 0) }
        }
    }

    @Test
    fun appFeaturesAndReleaseNotesAreReadFromTheAppsAssets() {
        val features = load(IntroType.APP_FEATURES)
        assertEquals(2, features.size)
        features.forEach(::assertShowable)
        assertTrue(features[0].title[M4BLocaleType.EN] != features[1].title[M4BLocaleType.EN])

        val notes = load(IntroType.RELEASE_NOTES)
        assertEquals(1, notes.size)
        notes.forEach(::assertShowable)
    }
}
