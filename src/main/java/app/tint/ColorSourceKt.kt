package app.tint

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * Wraps this Int as a theme attribute; the caller must pass an attr id, not a color.
 */
fun @receiver:AttrRes Int.attrColor(): ColorSource = run {
    ColorSource.AttributeColor(this)
}
/**
 * Wraps this Int as an ARGB color value.
 */
fun @receiver:ColorInt Int.rawColor(): ColorSource = run {
    ColorSource.RawColor(this)
}
/**
 * Wraps this Int as a color resource id.
 */
fun @receiver:ColorRes Int.resColor(): ColorSource = run {
    ColorSource.ResourceColor(this)
}
fun ColorStateList.stateListColor(): ColorSource = run {
    ColorSource.StateList(this)
}

/** The called form of [Int.attrColor]: a theme colour attribute. */
@JvmName("attrColorOf")
fun attrColor(@AttrRes attr: Int): ColorSource = attr.attrColor()

/** The called form of [Int.rawColor]: an ARGB colour value. */
@JvmName("rawColorOf")
fun rawColor(@ColorInt color: Int): ColorSource = color.rawColor()

/** The called form of [Int.resColor]: a colour resource id. */
@JvmName("resColorOf")
fun resColor(@ColorRes resId: Int): ColorSource = resId.resColor()

/** The resource id a theme attribute points at in this context. */
internal fun Context.resolveResAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
