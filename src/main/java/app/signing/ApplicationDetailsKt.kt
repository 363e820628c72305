/*
 * Decides whether an application can be signed.
 */
package app.signing

/**
 * Returns true only when at least one sign row exists.
 */
fun ApplicationDetails.canSign(): Boolean = signRows.isNotEmpty()
