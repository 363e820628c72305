/*
 * Parcelable wrapper that keeps a TMX session id private. extractTmxSessionId returns the id, or
 * null for any other object.
 */
package sca2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TmxSessionIdToken(
    private val tmxSessionId: String
) : Parcelable {
    companion object {
        fun extractTmxSessionId(obj: Any?): String? = (obj as? TmxSessionIdToken)?.tmxSessionId
    }
}
