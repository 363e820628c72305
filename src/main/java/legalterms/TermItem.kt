/*
 * Models legal term rows as a closed set of kinds, each of which fixes its icon and title
 * resources, so the caller supplies only the text.
 */
package legalterms

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import resources.DrawableResources
import resources.StringResources

sealed class TermItem(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    val text: String
) {

    class WarningTerm(text: String) : TermItem(
        DrawableResources.warningIcon,
        StringResources.warningTitle,
        text
    )

    class InfoTerm(text: String) : TermItem(
        DrawableResources.infoIcon,
        StringResources.infoTitle,
        text
    )
}
