/*
 * Declares a source of loan offers as live data of view results.
 */
package loan

import androidx.lifecycle.LiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import app.loan7.LoanOffer

interface LoanOffersSource : DisposableOwner {
    fun getLoanOffers(): LiveData<ViewResult<List<LoanOffer>>>
}
