/*
 * Turns an account's background file and gradient colors into the image and foreground theme that
 * an account card shows. resolveBackground wraps the resolved file in a URL image with a gradient
 * from createGradientDrawable behind it. It then picks BLACK or WHITE from the background's theme.
 * Without a file it returns a shared empty-URL image and the product card theme from
 * ThemeColorMapper.
 */
package accounts.overview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.common.ThemeColorMapper
import app.model.operation.Background
import app.tint.ImageSource
import ge.bog.designsystem.components.productcards.basecard.BaseCardView

object AccountCardBackgroundResolver {

    fun resolveBackground(
        context: Context,
        background: Background.FileBackground?,
        backgroundGradient: Background.GradientBackground?
    ): Pair<ImageSource, BaseCardView.CardTheme> {
        val cardBackgroundImage = background?.resolvedFile?.let { file ->
            ImageSource.UrlImage(
                url = file,
                gradientBackground = createGradientDrawable(
                    backgroundGradient = backgroundGradient
                )
            )
        }
        // The theme comes from the file background only when an image exists, so a theme on a
        // background whose resolvedFile is null is ignored.
        val cardForegroundColor = if (cardBackgroundImage != null) {
            if (background?.theme == Background.Theme.DARK) BaseCardView.CardTheme.BLACK else BaseCardView.CardTheme.WHITE
        } else {
            ThemeColorMapper.getProductCardTheme(context)
        }
        return Pair(
            first = cardBackgroundImage ?: emptyBackground,
            second = cardForegroundColor
        )
    }

    fun createGradientDrawable(
        backgroundGradient: Background.GradientBackground?
    ): Drawable? {
        // A null gradient, a missing start or end color, or an unparsable color string all throw
        // here and yield null. For example, a null startColor makes requireNotNull throw, so the
        // image gets no gradient.
        return try {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    Color.parseColor(requireNotNull(backgroundGradient?.startColor)),
                    Color.parseColor(requireNotNull(backgroundGradient?.endColor))
                )
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * One instance is shared by every card that has no resolved file.
     */
    private val emptyBackground: ImageSource = ImageSource.UrlImage(url = "", gradientBackground = null)
}
