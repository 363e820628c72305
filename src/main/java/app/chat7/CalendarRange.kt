/*
 * Holds optional start and end dates, complete only when both are set.
 */
package app.chat7

data class CalendarRange(val startDate: Long? = null, val endDate: Long? = null) {
    fun isComplete(): Boolean = startDate != null && endDate != null
}
