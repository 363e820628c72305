/*
 * Contract for turning a FilterRequest into a Single of DocumentsToSign.
 */
package app.signing2

import app.signing.DocumentsToSign
import app.signing.FilterRequest
import io.reactivex.Single

interface ItemFilter {
    fun filterItems(filterRequest: FilterRequest): Single<DocumentsToSign>
}
