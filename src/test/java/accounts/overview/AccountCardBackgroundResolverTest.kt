package accounts.overview

import android.app.Application
import app.model.operation.Background
import app.tint.ImageSource
import ge.bog.designsystem.components.productcards.basecard.BaseCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Account cards (accounts overview) take their image and text colour from the account's
 * background: the user's file wins over the default one, a dark image gets black texts, and
 * without a file the app theme decides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountCardBackgroundResolverTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun fileBackgroundGivesItsImageAndTheme() {
        val gradient = Background.GradientBackground("#000000", "#FFFFFF")
        val (image, theme) = AccountCardBackgroundResolver.resolveBackground(
            context,
            Background.FileBackground("default.png", "user.png", Background.Theme.DARK),
            gradient
        )
        image as ImageSource.UrlImage
        assertEquals("user.png", image.url)
        assertNotNull(image.gradientBackground)
        assertEquals(BaseCardView.CardTheme.BLACK, theme)

        val (_, lightTheme) = AccountCardBackgroundResolver.resolveBackground(
            context, Background.FileBackground("default.png", null, Background.Theme.LIGHT), null
        )
        assertEquals(BaseCardView.CardTheme.WHITE, lightTheme)
    }

    @Test
    fun withoutFileTheAppThemeDecidesAndBadGradientIsDropped() {
        val (image, theme) = AccountCardBackgroundResolver.resolveBackground(context, null, null)
        assertEquals("", (image as ImageSource.UrlImage).url)
        // Day mode: black texts.
        assertEquals(BaseCardView.CardTheme.BLACK, theme)
        assertNull(AccountCardBackgroundResolver.createGradientDrawable(Background.GradientBackground("red?", null)))
    }
}
