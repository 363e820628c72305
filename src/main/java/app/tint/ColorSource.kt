package app.tint

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import extensions.resolveColor
import kotlinx.parcelize.Parcelize

/**
 * A color given as a resource, theme attribute, raw ARGB int, state list or hex string, resolved
 * against a Context only when asked.
 */
sealed class ColorSource : Parcelable {
    @ColorInt
    fun getRawColor(context: Context): Int = when (this) {
        is ResourceColor -> {
            ContextCompat.getColor(context, resId)
        }
        is AttributeColor -> {
            resolveColor(context, attr)
        }
        is RawColor -> {
            value
        }
        is StateList -> {
            // Only the default color is kept; per-state colors are dropped.
            stateList.defaultColor
        }
        is Hex -> {
            // Unparseable hex strings fall back to transparent
            try {
                Color.parseColor(hex)
            } catch (e: Exception) {
                // Any parse failure, such as a malformed or unknown color string, yields 0 (fully
                // transparent) instead of throwing.
                0
            }
        }
    }

    /**
     * Builds the fallback first so a null from the resource lookup still returns a single-color
     * list.
     */
    fun getColorStateList(context: Context): ColorStateList {
        val fallback = ColorStateList.valueOf(getRawColor(context))
        val result = when (this) {
            is StateList -> {
                stateList
            }
            is ResourceColor -> {
                ContextCompat.getColorStateList(context, resId)
            }
            is AttributeColor -> {
                // The attribute is resolved to a resource id first, since the lookup takes a color
                // resource rather than an attribute. An attribute holding a plain colour has no
                // resource id (0) and takes the fallback below, as resolveColor reads it.
                context.resolveResAttr(attr).takeIf { it != 0 }?.let { ContextCompat.getColorStateList(context, it) }
            }
            is Hex,
            is RawColor
            -> fallback
        }

        // A null result falls back to a single-color list of getRawColor.
        return result ?: fallback
    }

    @Parcelize
    data class ResourceColor(
        @ColorRes @get:ColorRes val resId: Int
    ) : ColorSource()

    @Parcelize
    data class AttributeColor(
        @AttrRes @get:AttrRes val attr: Int
    ) : ColorSource()

    @Parcelize
    data class RawColor(
        @ColorInt @get:ColorInt val value: Int
    ) : ColorSource()

    @Parcelize
    data class StateList(
        val stateList: ColorStateList
    ) : ColorSource()

    @Parcelize
    data class Hex(
        val hex: String
    ) : ColorSource()
}
