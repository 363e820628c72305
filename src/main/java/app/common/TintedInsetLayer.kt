/*
 * Builds a layered drawable with a filled oval background and an optional inner drawable on top.
 * The inner drawable is tinted when tintColor is given and inset on every side by inset.
 */
package app.common

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.graphics.drawable.DrawableCompat

/* ===================== Drawable Utils ===================== */

fun createTintedInsetLayer(
  inner: Drawable?,
  backgroundColor: Int = Color.WHITE,
  tintColor: Int? = null,
  inset: Int = 0
): Drawable {
  val background = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    setColor(backgroundColor)
  }

  val tintedInner = inner
      ?.let {
        // Calling mutate keeps the tint from spreading to other drawables that share the same
        // constant state.
        tintColor?.let { color ->
          DrawableCompat.wrap(it.mutate()).also { tinted ->
            DrawableCompat.setTint(tinted, color)
            // SRC_ATOP paints the tint only over the inner drawable's opaque pixels, so its shape
            // is kept.
            DrawableCompat.setTintMode(tinted, PorterDuff.Mode.SRC_ATOP)
          }
        } ?: it
      }
      ?.let { InsetDrawable(it, inset) }

  // With a null inner drawable, the layer holds only the oval.
  return LayerDrawable(listOfNotNull<Drawable>(background, tintedInner).toTypedArray())
}
