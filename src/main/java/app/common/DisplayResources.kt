package app.common

import android.util.Size
import androidx.annotation.StringRes

/**
 * Access to display resources.
 *
 */
interface DisplayResources {

    /**
     * Current display size.
     *
     */
    val size: Size

    /**
     * Loads string resource.
     *
     */
    fun getString(@StringRes resId: Int): String
}
