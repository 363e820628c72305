/*
 * Converts nullable background fragments into the matching Background model variants: solid
 * colour, file and gradient. Each method returns null for null input and otherwise copies fields
 * across, resolving file paths against the base URL given at construction.
 */
package app.mapper4

import app.banking.input.ThemeMode
import app.fragment3.ColorBackground
import app.fragment3.FileBackground
import app.fragment3.GradientBackground
import app.model.operation.Background
import app.ui.ext.resolveRelativeUrl

class BackgroundMapper(
    private val filesUrlBase: String,
) {
    /**
     * Only DARK and LIGHT have model counterparts, so any other mode and a null mode both give a
     * null theme.
     */
    private fun mapThemeType(themeType: ThemeMode?): Background.Theme? =
        when (themeType) {
            ThemeMode.DARK -> Background.Theme.DARK
            ThemeMode.LIGHT -> Background.Theme.LIGHT
            else -> null
        }

    fun mapColorBackground(background: ColorBackground?): Background.ColorBackground? {
        return background?.let {
            Background.ColorBackground(
                background.color,
                mapThemeType(themeType = background.themeType),
            )
        }
    }

    /**
     * The default and user files are resolved independently, so one can be null while the other is
     * a full URL; the theme comes from themeTypeEnum.
     */
    fun mapImageBackground(background: FileBackground?): Background.FileBackground? {
        return background?.let {
            Background.FileBackground(
                background
                    .defaultFile
                    ?.resolveRelativeUrl(baseUrl = filesUrlBase),
                background
                    .userFile
                    ?.resolveRelativeUrl(baseUrl = filesUrlBase),
                mapThemeType(background.themeTypeEnum),
            )
        }
    }

    /**
     * Gradients carry no theme, so only the two colours reach the model.
     */
    fun mapGradientBackground(background: GradientBackground?): Background.GradientBackground? {
        return background?.let {
            Background.GradientBackground(
                background.startColor,
                background.endColor,
            )
        }
    }
}
