package app.account.view

import androidx.lifecycle.LiveData
import ge.bog.sso_client.models.OnBoardingFlowStatus
import ge.bog.sso_client.models.PasswordRules
import ge.bog.sso_client.models.Result2
import r40.w_2
import r50.b_2
import u40.a_2

interface AccountStatementView {
	fun submitCredentials(
		username: String,
		password: String
	)
	
	fun onFailure(err: Throwable)
	
	val accountsState: LiveData<Result2<String>>
	
	val navigation: a_2
	
	fun confirmReference(reference: String): w_2<Unit>
	val userNameFlow: b_2<String>
	fun clearState()
	fun setUserName(userName: String)
	val loading: LiveData<Result2<Unit>>
	fun showError()
	val title: LiveData<String>
	val filterState: LiveData<Result2<OnBoardingFlowStatus>>
	val accountsResult: LiveData<Result2<PasswordRules>>
}
