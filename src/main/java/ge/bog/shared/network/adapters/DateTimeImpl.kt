/*
 * A Date that also holds the exact server text it was decoded from, which dateTimeString exposes.
 * An instant too large for a millisecond count throws IllegalArgumentException.
 */
package ge.bog.shared.network.adapters

import androidx.annotation.Keep
import java.time.Instant
import java.util.Date

@Keep
internal class DateTimeImpl(
    epochMillis: Long,
    val dateTime: String?,
) : Date(epochMillis) {
    constructor(instant: Instant, dateTime: String?) : this(instant.epochMillis(), dateTime)

    companion object {
        private const val serialVersionUID = 7995371327242013283L

        private fun Instant.epochMillis() = try {
            this.toEpochMilli()
        } catch (e: ArithmeticException) {
            throw IllegalArgumentException(e)
        }
    }

    /**
     * Overridden so that a copy stays a DateTimeImpl and keeps dateTime.
     */
    override fun clone() = DateTimeImpl(time, dateTime)
}
