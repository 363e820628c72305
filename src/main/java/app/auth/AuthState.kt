/*
 * Exposes a readable and writable flag for whether authentication is enabled.
 */
package app.auth

interface AuthState {
    fun isEnabled(): Boolean
    fun setEnabled(isAuthEnabled: Boolean)
}
