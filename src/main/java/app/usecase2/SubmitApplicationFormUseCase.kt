package app.usecase2

import app.loan3.ApplicationCreateOperationResult
import app.order.OrderCardApplicationForm
import app.ordercard.api.OrderCardApi
import r40.w_2

class SubmitApplicationFormUseCase(private val repository: OrderCardApi) {

    fun submitApplicationForm(applicationForm: OrderCardApplicationForm): w_2<ApplicationCreateOperationResult> {
        // Submits the form once; the draft is not cleared here.
        return repository.submitApplication(applicationForm = applicationForm)
    }

}
