/*
 * Fetches the related companies, leaves out the one whose clientKey equals companyKey, and can
 * finish authentication for a given client key. Each outcome is published to LiveData as a Result2
 * success or error. Both Rx chains work on the io scheduler and deliver on the main thread, so
 * setValue is called on that thread. Both are added to one CompositeDisposable that onCleared
 * disposes. The list is requested only once, from init. A selected company goes only to the
 * store's choice handler, and finishing is a separate call.
 */
package company2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.util.SingleLiveEvent
import app.company.CompanyProfile
import app.flow.AuthChain
import app.flow.AuthSessionState
import app.login.FinishAuthenticationUseCase
import app.login.GetCompaniesUseCase
import app.login.GetUserContactsForAuthUseCase
import app.res.ids.AuthScreenConfig
import ge.bog.sso_client.models.RelatedCompany
import ge.bog.sso_client.models.Result2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.component.get
import sso.ui.UserContactsViewModel

class CompanySelectViewModel(
    private val companyKey: String?,
    private val getCompaniesUseCase: GetCompaniesUseCase,
    private val finishAuthenticationUseCase: FinishAuthenticationUseCase,
    private val getUserContactsForAuthUseCase: GetUserContactsForAuthUseCase,
) : UserContactsViewModel() {

    private val _companies = MutableLiveData<Result2<List<RelatedCompany>>>()
    val companies: LiveData<Result2<List<RelatedCompany>>> = _companies

    private val _finishResult = SingleLiveEvent<Result2<Unit>>()
    val finishResult: LiveData<Result2<Unit>> = _finishResult

    val store = AuthChain(AuthSessionState())

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Kotlin runs property initialisers and init blocks in declaration order, so this must
        // stay below the disposables field; moved above it, addTo would get a null.
        subscribeToCompanies()
    }

    private fun subscribeToCompanies() {
        getCompaniesUseCase()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(
                { error ->
                    _companies.setValue(Result2.Error(error))
                },
                { companies ->
                    // The company that is currently signed in is not offered again
                    _companies.setValue(
                        Result2.Success(companies.filter { it.clientKey != companyKey })
                    )
                }
            )
            .addTo(disposables)
    }

    fun selectCompany(company: RelatedCompany) {
        store.companyChoiceHandler.selectCompany(CompanyProfile(company, false))
    }

    /**
     * companyId gets the same value as clientKey, and rememberUser is always false. Each call
     * builds a new AuthSettingsHolder, so the settings are looked up from Koin again; the company
     * channel flag is true only when the channel equals "m4B".
     */
    fun finishAuthentication(clientKey: String) {
        finishAuthenticationUseCase.finish(
            clientKey = clientKey,
                companyId = clientKey,
                isCompanyChannel = AuthSettingsHolder().settings.channel == "m4B",
                rememberUser = false,
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    timber.log.Timber.e(it)
                    _finishResult.setValue(Result2.Error(it))
                },
                {
                    _finishResult.setValue(Result2.Success(Unit))
                }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposing cancels any pending chain, so no result is set after the view model is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }

    // Looks the auth settings up from the Koin root scope when created
    class AuthSettingsHolder : org.koin.core.component.KoinComponent {
        /**
         * The settings are resolved once, when the holder is constructed.
         */
        val settings: AuthScreenConfig.AuthSettings = get()
    }
}
