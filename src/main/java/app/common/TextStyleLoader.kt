/*
 * Reads font, text colour and text size from a style resource into a TextStyle. It queries one
 * attribute per typed array and recycles each array before obtaining the next.
 */
package app.common

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object TextStyleLoader {

  /**
   * Each array holds a single attribute, so every value is read at index 0.
   */
  private val FONT_FAMILY_ATTRS = intArrayOf(android.R.attr.fontFamily)
  private val TEXT_COLOR_ATTRS = intArrayOf(android.R.attr.textColor)
  private val TEXT_SIZE_ATTRS = intArrayOf(android.R.attr.textSize)

  fun loadTextStyle(context: Context, styleResId: Int): TextStyle {
    val fontArray = context.obtainStyledAttributes(styleResId, FONT_FAMILY_ATTRS)
    val typeface = try {
      // A missing font attribute yields resource id 0, and any exception from getFont leaves the
      // typeface null.
      ResourcesCompat.getFont(context, fontArray.getResourceId(0, 0))
    } catch (e: Exception) {
      null
    }
    fontArray.recycle()

    val colorArray = context.obtainStyledAttributes(styleResId, TEXT_COLOR_ATTRS)
    // A missing colour falls back to 0.
    val color = colorArray.getColor(0, 0)
    colorArray.recycle()

    val sizeArray = context.obtainStyledAttributes(styleResId, TEXT_SIZE_ATTRS)
    // getDimension returns pixels already scaled for density, and a missing size gives 0.
    val size = sizeArray.getDimension(0, 0f)
    sizeArray.recycle()

    return TextStyle(typeface, color, size)
  }

  /**
   * Represents extracted text style properties.
   */
  class TextStyle(
    val typeface: Typeface?,
    val textColor: Int,
    val textSize: Float
  )
}
