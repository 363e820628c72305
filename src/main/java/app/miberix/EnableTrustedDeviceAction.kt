/*
 * Adds TRUSTED_DEVICE to a session's available auth types and leaves its tokens as they are.
 */
package app.miberix

import ge.bog.sso_client.models.Session
import sso.type.AuthElementType

internal object EnableTrustedDeviceAction : (Session) -> Unit {
    override fun invoke(s: Session) {
        s.availableAuthTypes = s.availableAuthTypes + AuthElementType.TRUSTED_DEVICE
    }
}
