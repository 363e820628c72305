/*
 * Defines the styles a banner can take, each bundling an icon resource with icon, stroke and
 * background colours. Most colours are theme attributes wrapped by attrColor; only None uses a raw
 * transparent colour for its icon. The four severity-like styles and None are singletons, while
 * Neutral is a data class so callers can supply their own icon alongside the neutral colours.
 */
package ui.banner

import android.graphics.Color
import app.resources.ColorResources
import app.resources.ImageResources
import app.tint.ColorSource
import app.tint.attrColor
import app.tint.rawColor

sealed class BannerStyle(open val iconRes: Int,
                         open val iconResColor: ColorSource,
                         open val strokeColor: ColorSource,
                         open val backgroundColor: ColorSource) {

    object Negative : BannerStyle(
            ImageResources.iconNegative,
            attrColor(ColorResources.negativeIconColor),
            attrColor(ColorResources.negativeStrokeColor),
            attrColor(ColorResources.negativeBackgroundColor))

    object Positive : BannerStyle(
            ImageResources.iconPositive,
            attrColor(ColorResources.positiveIconColor),
            attrColor(ColorResources.positiveStrokeColor),
            attrColor(ColorResources.positiveBackgroundColor))

    object Warning : BannerStyle(
            ImageResources.iconWarning,
            attrColor(ColorResources.warningIconColor),
            attrColor(ColorResources.warningStrokeColor),
            attrColor(ColorResources.warningBackgroundColor))

    object Info : BannerStyle(
            ImageResources.iconInfo,
            attrColor(ColorResources.infoIconColor),
            attrColor(ColorResources.infoStrokeColor),
            attrColor(ColorResources.infoBackgroundColor))

    /**
     * Has -1 in place of an icon resource and a transparent icon colour, and reuses the neutral
     * stroke and background attributes.
     */
    object None : BannerStyle(
            -1,
            rawColor(Color.TRANSPARENT),
            attrColor(ColorResources.neutralStrokeColor),
            attrColor(ColorResources.neutralBackgroundColor))

    /**
     * Overriding iconRes puts the caller's icon into equals, hashCode and copy.
     */
    data class Neutral(override val iconRes: Int) : BannerStyle(
            iconRes,
            attrColor(ColorResources.neutralIconColor),
            attrColor(ColorResources.neutralStrokeColor),
            attrColor(ColorResources.neutralBackgroundColor))

}
