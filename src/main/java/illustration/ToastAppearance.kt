/*
 * Sealed, parcelable set of toast looks that the toast fragment reads to style a toast: a
 * background colour, a stroke colour and an icon. Two fixed looks take their colours from
 * attribute ids and show a badge. Custom sets all three values freely. CustomAppearance also
 * carries a colour for the description text.
 */
package illustration

import android.os.Parcelable
import badges.StatusBadgeType
import kotlinx.parcelize.Parcelize
import app.resources.AttrIds
import app.tint.ColorSource
import app.tint.attrColor

sealed class ToastAppearance(
    open val backgroundColor: ColorSource,
    open val strokeColor: ColorSource,
    open val icon: VisualContent,
) : Parcelable {

    /**
     * Background, stroke and icon are set independently, so a visible border in a colour other
     * than the background is possible here, unlike in CustomAppearance.
     */
    @Parcelize
    data class Custom(
        override val icon: VisualContent,
        override val backgroundColor: ColorSource,
        override val strokeColor: ColorSource,
    ) : ToastAppearance(backgroundColor, strokeColor, icon)

    /**
     * A caller's own look: [visualContent] beside the text on a [replaceMessageBackgroundColor]
     * background, with the description in [additionTextColor]. The stroke takes the background
     * colour, so no separate border shows.
     */
    @Parcelize
    data class CustomAppearance(
        val visualContent: VisualContent,
        val replaceMessageBackgroundColor: ColorSource,
        val additionTextColor: ColorSource,
    ) : ToastAppearance(replaceMessageBackgroundColor, replaceMessageBackgroundColor, visualContent)

    /**
     * Fixed look built from the DEFAULT_BACKGROUND and DEFAULT_STROKE attribute colours and the
     * default badge token. As an object, every toast that uses it shares one instance.
     */
    @Parcelize
    object DefaultAppearance : ToastAppearance(
        backgroundColor = AttrIds.DEFAULT_BACKGROUND.attrColor(),
        strokeColor = AttrIds.DEFAULT_STROKE.attrColor(),
        icon = VisualContent.Badge(
            statusBadgeType = StatusBadgeType.IconTokens.DEFAULT_BADGE
        )
    )

    @Parcelize
    object AlternateAppearance : ToastAppearance(
        backgroundColor = AttrIds.ALTERNATE_BACKGROUND.attrColor(),
        strokeColor = AttrIds.ALTERNATE_STROKE.attrColor(),
        icon = VisualContent.Badge(
            statusBadgeType = StatusBadgeType.AlternateIconTokens.ALTERNATE_BADGE
        )
    )

}
