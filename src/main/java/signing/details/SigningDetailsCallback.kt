/*
 * Declares one callback that receives a SigningDetailsArguments value.
 */
package signing.details

interface SigningDetailsCallback {
    fun onSigningDetails(signingDetails: SigningDetailsArguments)
}
