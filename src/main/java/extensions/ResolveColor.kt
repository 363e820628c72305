package extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The colour a theme attribute or a colour resource stands for in this context.
 */
@ColorInt
fun resolveColor(context: Context, colorId: Int): Int {
    if (context.resources.getResourceTypeName(colorId) != "attr") {
        return ContextCompat.getColor(context, colorId)
    }
    val value = TypedValue()
    check(context.theme.resolveAttribute(colorId, value, true)) {
        "Theme attribute ${context.resources.getResourceName(colorId)} is not set"
    }
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}
