package app.ui.ext

import android.graphics.Color

/**
 * Any failure to parse, including null input, gives null.
 */
fun String?.parseColorOrNull(): Int? = try {
    Color.parseColor(this)
} catch (e: Exception) {
    null
}

fun String?.parseColorOrDefault(defColor: Int): Int {
    if (this != null) {
        try {
            return Color.parseColor(this)
        } catch (e: Exception) {
            // not a valid color string, fall back to the default
        }
    }
    return defColor
}

fun String.toHexColor() = "#$this"

/**
 * Prefixes an alpha byte of 0x40, about 25% opacity, so "FF0000" becomes "#40FF0000".
 */
fun String.toTranslucentHexColor() = "#40$this"
