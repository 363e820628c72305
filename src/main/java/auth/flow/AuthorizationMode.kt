/*
 * A parcelable choice of how open banking authorization proceeds, passed between screens as an
 * intent extra.
 */
package auth.flow

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AuthorizationMode : Parcelable {
    /**
     * Both fields may be null, for example when the caller's intent data lacks the expected URL
     * prefix.
     */
    @Parcelize
    data class InApp(
        val authorizationUri: Uri?,
        val accessToken: String?
    ) : AuthorizationMode()

    @Parcelize
    data class Web(
        val bankId: Int?
    ) : AuthorizationMode()
}
