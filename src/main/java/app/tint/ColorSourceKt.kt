package app.tint

import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * Wraps this Int as a theme attribute; the caller must pass an attr id, not a color.
 */
fun @receiver:AttrRes Int.attrColor(): ColorSource = run {
    ColorSource.Attribute(this)
}
/**
 * Wraps this Int as an ARGB color value.
 */
fun @receiver:ColorInt Int.rawColor(): ColorSource = run {
    ColorSource.Raw(this)
}
/**
 * Wraps this Int as a color resource id.
 */
fun @receiver:ColorRes Int.resColor(): ColorSource = run {
    ColorSource.Resource(this)
}
fun ColorStateList.stateListColor(): ColorSource = run {
    ColorSource.StateList(this)
}
