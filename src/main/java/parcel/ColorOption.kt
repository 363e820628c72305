/*
 * A Parcelable sealed set of color choices. Each option returns its ColorSource from getColor, and
 * DefaultColor takes its color from a theme attribute.
 */
package parcel

import android.os.Parcelable
import app.resources.ColorAttributes
import app.tint.ColorSource
import app.tint.attrColor
import kotlinx.parcelize.Parcelize

sealed class ColorOption(private val color: ColorSource) : Parcelable {
    open fun getColor(): ColorSource = color
    @Parcelize
    object DefaultColor : ColorOption(color = attrColor(ColorAttributes.defaultColor))
}
