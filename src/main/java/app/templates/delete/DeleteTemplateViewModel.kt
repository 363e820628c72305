/*
 * Turns a delete action into a reactive request for the template id the view model was built with,
 * and publishes the outcome as LiveData. deleteTemplate pushes the id into a subject. The
 * subscription made at construction switch-maps that id to the use case call. The result lands in
 * deleteTemplateResultLiveData, which the fragment reads through deleteResult.
 */
package app.templates.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.debts.GetTemplateByIdUseCase
import app.model.operation.OperationResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

internal class DeleteTemplateViewModel(
    private val templateId: Long,
    private val deleteTemplateUseCase: GetTemplateByIdUseCase
) : BaseViewModel() {

    private val deleteTemplateResultLiveData = MutableLiveData<ViewResult<OperationResult>>()
    private val deleteTemplateSubject = PublishSubject.create<Long>()

    /**
     * The chain is added to the base class's disposables, so it lives as long as the view model.
     * switchMap drops an earlier call that is still running when a new id arrives.
     */
    init {
        addDisposable(
            deleteTemplateSubject
                .switchMap(::performDelete)
                .subscribeWithCallbacks(deleteTemplateResultLiveData)
        )
    }

    private fun performDelete(templateId: Long): Observable<OperationResult> {
        return deleteTemplateUseCase.getTemplateById(templateId).toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(deleteTemplateResultLiveData)
            .catchIntoResource(deleteTemplateResultLiveData)
    }

    fun deleteTemplate() = deleteTemplateSubject.onNext(templateId)

    val deleteResult: LiveData<ViewResult<OperationResult>> get() = deleteTemplateResultLiveData

    fun interface Factory {
        fun create(templateId: Long): DeleteTemplateViewModel
    }
}
