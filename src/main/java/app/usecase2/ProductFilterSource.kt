package app.usecase2

import app.loan3.ApplicationModel
import app.loan3.ApplicationsFilter
import r40.w_2

/**
 * Each implementation chooses which repository query the filter goes to.
 */
interface ProductFilterSource {
    fun filterProducts(filter: ApplicationsFilter): w_2<List<ApplicationModel>>

}
