/*
 * Declares what a loan screen uses: one LiveData carries a generated HTML document with an
 * optional id, and another carries the results of submitting or confirming the loan.
 */
package loan.evvavia

import androidx.lifecycle.LiveData
import app.loan7.EvvaVia
import app.loan7.ProcessLoanResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import pdf.document.HtmlDocumentFile
import sca2.ScaOperationResult
import signing.ConfirmationModel
import signing.SignOperation
import kotlin.Pair

interface LoanEvvaViaViewModel : DisposableOwner {

    fun getEvvaViaId(): Long?
    fun getEvvaViaLiveData(): LiveData<ViewResult<Pair<HtmlDocumentFile, Long?>>>
    /**
     * Results of this call and of confirmAndProcessLoan both arrive on getProcessLoanLiveData.
     */
    fun startProcessLoan(evvaViaRequest: EvvaVia.LoanEvvaVia)
    fun getProcessLoanLiveData(): LiveData<ScaOperationResult<SignOperation<ProcessLoanResult>>>
    fun confirmAndProcessLoan(evvaViaRequest: EvvaVia.LoanEvvaVia, confirmationModel: ConfirmationModel, tag: String?)
}
