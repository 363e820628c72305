/*
 * Carries a date-range component's start and end titles, payload format and date pattern, and
 * hands all four to CalendarRangeComponent.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.model.CalendarRangeComponent

@Keep
data class CalendarRangeComponentApiModel(
    @SerializedName("start_date_title")
    val startDateTitle: String,
    @SerializedName("end_date_title")
    val endDateTitle: String,
    @SerializedName("payload_format")
    val payloadFormat: String,
    @SerializedName("date_pattern")
    val datePattern: String
) : ComponentApiModel() {
    override fun toComponent(): CalendarRangeComponent {
        // The arguments are passed by position, so their order must match CalendarRangeComponent's
        // constructor. Swapping two of these Strings would still compile.
        return CalendarRangeComponent(
            startDateTitle,
            endDateTitle,
            payloadFormat,
            datePattern
        )
    }

}
