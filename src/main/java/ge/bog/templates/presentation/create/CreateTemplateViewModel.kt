/*
 * Turns template-creation requests into results published on createTemplateLiveData.
 * createTemplate pushes the name, the visibility flag and the argument into a subject. The
 * pipeline built in init picks a use case from the argument's kind. Because it uses switchMap, a
 * new submission drops the result of any request still running. The subscription is handed to
 * addDisposable.
 */
package ge.bog.templates.presentation.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple3
import app.common.tuple3
import app.debts.GetTemplateByKeyUseCase
import app.debts.GetTemplateByProductGroupUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import app.payment.OperationResultCode as OperationResult
import io.reactivex.subjects.PublishSubject
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.subscribeWithCallbacks
import app.templates.create.CreateTemplateArgument

internal class CreateTemplateViewModel(
	private val createTemplateFromDocumentUseCase: GetTemplateByKeyUseCase,
	private val createTemplateFromStatementUseCase: GetTemplateByProductGroupUseCase,
) : BaseViewModel() {

	private val _createTemplateLiveData = MutableLiveData<ViewResult<OperationResult>>()
	val createTemplateLiveData: LiveData<ViewResult<OperationResult>> get() = _createTemplateLiveData

	private val onSubmitSubject = PublishSubject.create<Tuple3<String, Boolean, CreateTemplateArgument>>()

	init {
		val successObservable = onSubmitSubject
			.switchMap { (templateName, isOnlyForMe, templateArguments) ->
				val publicTemplate: Boolean = !isOnlyForMe

				// This when has no else branch, so it compiles only while these two subtypes cover
				// every CreateTemplateArgument. A new subtype needs its own branch here.
				when (templateArguments) {
					is CreateTemplateArgument.FromStatement -> createTemplateFromStatementUseCase.getTemplateByProductGroup(
						docKey = templateArguments.docKey,
						prodGroup = templateArguments.prodGroup,
						isDebit = templateArguments.isDebit,
						templateName = templateName,
						templateIsPublic = publicTemplate
					)

					is CreateTemplateArgument.FromDocument -> createTemplateFromDocumentUseCase.getTemplateByKey(
						docKey = templateArguments.docKey, templateName = templateName, templateIsPublic = publicTemplate
					)
				}.toObservable()
					.mapCompleteToResource(_createTemplateLiveData)
					.catchIntoResource(_createTemplateLiveData)
			}

		addDisposable(successObservable.subscribeWithCallbacks(_createTemplateLiveData))
	}

	fun createTemplate(templateName: String, isOnlyForMe: Boolean, templateArgument: CreateTemplateArgument) {
		onSubmitSubject.onNext(tuple3(templateName, isOnlyForMe, templateArgument))
	}
}
