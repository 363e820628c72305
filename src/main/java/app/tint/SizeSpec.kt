/*
 * Gives a size either as a dimension resource or as a raw layout value such as WRAP_CONTENT, and
 * resolves both to an Int.
 */
package app.tint

import android.content.Context
import android.view.ViewGroup

sealed class SizeSpec {
    data class Dimen(val dimen: Int) : SizeSpec()
    data class LayoutFit(val fitInt: Int = ViewGroup.LayoutParams.WRAP_CONTENT) : SizeSpec()

    fun resolvePixelSize(context: Context): Int {
        return when (this) {
            is Dimen -> context.resources.getDimensionPixelSize(this.dimen)
            is LayoutFit -> this.fitInt
        }
    }
}
