package sessiondata

import io.reactivex.Single

/**
 * Where the device-profiling (ThreatMetrix) session id comes from for the screens that send it
 * along with their requests.
 */
interface SessionRepository {
    /** The id of the current profiling session. */
    fun getSessionId(): Single<String>
}
