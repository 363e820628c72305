/*
 * Removes trusted device, passcode and biometry from a session's auth types, and clears its
 * biometric and passcode tokens.
 */
package app.miberix

import ge.bog.sso_client.models.Session
import sso.type.AuthElementType

internal object DisableTrustedDeviceAction : (Session) -> Unit {
    override fun invoke(s: Session) {
        s.availableAuthTypes = s.availableAuthTypes - setOf(AuthElementType.TRUSTED_DEVICE, AuthElementType.PASSCODE, AuthElementType.BIOMETRY)
        s.biometricToken = null
        s.passCodeToken = null
    }
}
