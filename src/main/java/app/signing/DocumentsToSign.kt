/*
 * Bundles documents awaiting signature: an optional count, sign levels and signable objects.
 */
package app.signing

import signing.SignLevel

data class DocumentsToSign(
    val quantity: Int?,
    val signLevels: List<SignLevel>,
    val signableObjects: List<SignableObject>,
)
