/*
 * Stores and reads the requested AuthMode in a serializable intent extra.
 */
package auth.flow

import android.content.Intent

internal fun Intent.getAuthMode(): AuthMode? {
    // This is null when the extra is absent or holds another type.
    return getSerializableExtra("ge.bog.shared.intent.extra.AUTH_REQUEST_MODE") as? AuthMode
}

internal fun Intent.setAuthMode(value: AuthMode?)  {
    putExtra("ge.bog.shared.intent.extra.AUTH_REQUEST_MODE", value)
}
