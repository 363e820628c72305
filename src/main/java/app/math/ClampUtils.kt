package app.math

/**
 * Keeps a value inside a closed range.
 */
object ClampUtils {

    /** [value] limited to [min]..[max], e.g. clamp(0.2f, 0.5f, 1f) is 0.5f. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
