/*
 * Parcelable pair of optional offer and response numbers, so it can be passed through Android
 * bundles.
 */
package app.offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Input(
    val offerNo: Long?,
    val responseId: Long?
) : Parcelable
