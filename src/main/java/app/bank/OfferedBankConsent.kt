/*
 * Holds a consent id together with the authorization URL offered for it.
 */
package app.bank

data class OfferedBankConsent(val authorizationUrl: String?, val consentId: String?)
