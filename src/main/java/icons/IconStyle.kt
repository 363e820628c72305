/*
 * Defines a closed set of parcelable icon styles, each bundling an image source, a style resource,
 * a tint color and a background color. Each of the four subclasses gives all four properties
 * defaults, so callers can override any subset by name. Colors default to theme attribute lookups
 * through attrColor.
 */
package icons

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.resources.AttrIds
import resources.DefaultImages
import app.resources.DefaultValues
import app.resources.ImageResources
import app.tint.ColorSource
import app.tint.ImageSource
import app.tint.attrColor

/**
 * Sealed, so a when over its four direct subclasses can be exhaustive.
 */
sealed class IconStyle : Parcelable {

    /**
     * Every style supplies these; subclasses below provide defaults for each.
     */
    abstract val image: ImageSource
    abstract val styleRes: Int
    abstract val imageTintColor: ColorSource
    abstract val imageBackgroundColor: ColorSource

    @Parcelize
    open class PrimaryStyle(
        override val image: ImageSource = ImageSource.ColorResSource(DefaultImages.Placeholder),
        override val styleRes: Int = DefaultValues.primaryStyle,
        override val imageTintColor: ColorSource = attrColor(AttrIds.primaryTint),
        override val imageBackgroundColor: ColorSource = attrColor(AttrIds.primaryBackground)
    ) : IconStyle() {
        /**
         * Empty companion object, giving extension members a place to attach to PrimaryStyle
         * itself.
         */
        companion object
    }

    @Parcelize
    open class SecondaryStyle(
        override val image: ImageSource = ImageSource.ColorResSource(
            ImageResources.secondaryIcon
        ),
        override val styleRes: Int = DefaultValues.secondaryStyle,
        override val imageTintColor: ColorSource = attrColor(AttrIds.secondaryTint),
        override val imageBackgroundColor: ColorSource = attrColor(AttrIds.secondaryBackground)
    ) : IconStyle() {
        companion object
    }

    /**
     * Follows the same pattern, differing only in its default resources and attributes.
     */
    @Parcelize
    open class TertiaryStyle(
        override val image: ImageSource = ImageSource.ColorResSource(
            ImageResources.tertiaryIcon
        ),
        override val styleRes: Int = DefaultValues.tertiaryStyle,
        override val imageTintColor: ColorSource = attrColor(AttrIds.tertiaryTint),
        override val imageBackgroundColor: ColorSource = attrColor(AttrIds.tertiaryBackground)
    ) : IconStyle() {
        companion object
    }

    @Parcelize
    open class CompactStyle(
        override val image: ImageSource = ImageSource.ColorResSource(
            ImageResources.compactIcon
        ),
        override val styleRes: Int = DefaultValues.compactStyle,
        override val imageTintColor: ColorSource = attrColor(AttrIds.compactTint),
        override val imageBackgroundColor: ColorSource = attrColor(AttrIds.compactBackground)
    ) : IconStyle() {
        companion object
    }
}
