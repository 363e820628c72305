/*
 * Range bounded by two Long timestamps; the millis properties default to those bounds.
 */
package app.daterange

import android.os.Parcelable

interface DateRange : Parcelable {

    val start: Long
    val end: Long

    val startMillis: Long
        get() = start
    val endMillis: Long
        get() = end
}
