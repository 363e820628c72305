/*
 * Declares a source that loads company details as a single Rx result.
 */
package api

import company.CompanyDetails
import io.reactivex.Single

interface ItemsProvider {

    fun loadItems(): Single<List<CompanyDetails>>
}
