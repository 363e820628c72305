package app.signing

import java.util.Date

/**
 * A range of days picked on the signing filter screen, from [start] to [end].
 */
data class DateRange(val start: Date, val end: Date)
