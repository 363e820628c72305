package app.tint

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts [sp] scaled pixels to whole pixels with the system display metrics (density and font
 * scale), as the auto-size configuration of EditTextWrapper takes pixel sizes.
 */
fun spToPx(sp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).toInt()
