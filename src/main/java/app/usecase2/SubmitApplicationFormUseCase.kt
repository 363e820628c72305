/*
 * Submits a completed card order form to the order card API and returns the creation result as a
 * Single, leaving the form unchanged.
 */
package app.usecase2

import app.loan3.ApplicationCreateOperationResult
import app.order.OrderCardApplicationForm
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class SubmitApplicationFormUseCase(private val repository: OrderCardApi) {

    fun submitApplicationForm(applicationForm: OrderCardApplicationForm): Single<ApplicationCreateOperationResult> {
        return repository.submitApplication(applicationForm = applicationForm)
    }

}
