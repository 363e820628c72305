/*
 * Declares a source of loan info as live data of request results.
 */
package loan

import androidx.lifecycle.LiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.DisposableOwner
import app.loan7.LoanInfo

interface LoanInfoSource : DisposableOwner {
    fun getLoanInfo(): LiveData<RequestResult<LoanInfo>>
}
