/*
 * Component variant carrying two date titles, a payload format and a date pattern.
 */
package app.model

data class CalendarRangeComponent(
    val startDateTitle: String,
    val endDateTitle: String,
    val payloadFormat: String,
    val datePattern: String
): ComponentBase()
