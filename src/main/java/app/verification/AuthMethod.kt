/*
 * Enumerates the six authentication methods defined for verification.
 */
package app.verification

enum class AuthMethod {
    PHONE,
    EMAIL,
    DIGIPASS,
    HARD_DIGIPASS,
    PHONE_ONLY,
    EMAIL_ONLY,
}
