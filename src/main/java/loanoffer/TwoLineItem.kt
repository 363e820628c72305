/*
 * One row: a string resource id for the label and the already formatted, non-blank text shown with
 * it.
 */
package loanoffer

import androidx.annotation.StringRes

internal data class TwoLineItem(@StringRes val title: Int, val text: String)
