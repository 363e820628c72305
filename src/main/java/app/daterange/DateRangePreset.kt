/*
 * Offers ranges that end today and reach back a set number of months or years, each with a string
 * resource title. Both bounds are recomputed from DateRangeUtils.getTodayCalendar on every read,
 * so they move as the day changes.
 */
package app.daterange

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ge.bog.shared.PreferenceKeys
import java.util.Calendar

enum class DateRangePreset(
    private val amount: Int,
    private val calField: Int,
    @get:StringRes @field:StringRes val titleResId: Int
) : DateRange {
    LAST_THREE_MONTH(3, Calendar.MONTH, PreferenceKeys.lastThreeMonths),
    LAST_SIX_MONTH(6, Calendar.MONTH, PreferenceKeys.lastSixMonths),
    LAST_ONE_YEAR(1, Calendar.YEAR, PreferenceKeys.lastOneYear),
    LAST_TWO_YEAR(2, Calendar.YEAR, PreferenceKeys.lastTwoYears),
    LAST_THREE_YEAR(3, Calendar.YEAR, PreferenceKeys.lastThreeYears);

    /**
     * Subtracts amount in calField from today's calendar; for LAST_SIX_MONTH that gives six months
     * before end.
     */
    override val start: Long
        get() {
            val calendar = DateRangeUtils.getTodayCalendar()
            calendar.add(calField, -amount)
            return calendar.timeInMillis
        }

    override val end: Long
        get() = DateRangeUtils.getTodayCalendar().timeInMillis

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant name is written, so the receiver recomputes the bounds from its own
     * current day; PresetCreator maps the name back with valueOf, which throws on an unknown name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateRangePreset> = PresetCreator()
    }

    class PresetCreator : Parcelable.Creator<DateRangePreset> {
        override fun createFromParcel(parcel: Parcel): DateRangePreset {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DateRangePreset?> {
            return arrayOfNulls(size)
        }
    }
}
