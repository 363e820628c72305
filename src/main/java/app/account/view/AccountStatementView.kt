/*
 * Declares what a statement view must provide: credential submission, failure and error hooks,
 * LiveData streams of Result2 values, and Rx members for reference confirmation, user name events
 * and navigation disposables.
 */
package app.account.view

import androidx.lifecycle.LiveData
import ge.bog.sso_client.models.OnBoardingFlowStatus
import ge.bog.sso_client.models.PasswordRules
import ge.bog.sso_client.models.Result2
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable

interface AccountStatementView {
	fun submitCredentials(
		username: String,
		password: String
	)
	
	fun onFailure(err: Throwable)
	
	val accountsState: LiveData<Result2<String>>
	
	val navigation: CompositeDisposable
	
	fun confirmReference(reference: String): Single<Unit>
	/**
	 * A PublishSubject delivers a name only to subscribers attached when it is emitted.
	 */
	val userNameFlow: PublishSubject<String>
	fun clearState()
	fun setUserName(userName: String)
	val loading: LiveData<Result2<Unit>>
	fun showError()
	val title: LiveData<String>
	val filterState: LiveData<Result2<OnBoardingFlowStatus>>
	val accountsResult: LiveData<Result2<PasswordRules>>
}
