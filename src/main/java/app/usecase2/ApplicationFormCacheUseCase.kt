/*
 * Passes clearing, reading and saving of a draft card order form straight through to the order
 * card API, adding no logic of its own.
 */
package app.usecase2

import app.order.OrderCardApplicationForm
import app.ordercard.api.OrderCardApi

class ApplicationFormCacheUseCase(private val repository: OrderCardApi) {

    fun clearApplicationForm() {
        repository.clearDraft()
    }

    fun getApplicationForm(): OrderCardApplicationForm {
        return repository.getDraftForm()
    }

    fun saveApplicationForm(form: OrderCardApplicationForm) {
        repository.saveDraft(form = form)
    }

}
