/*
 * Holds the state shared by all handlers of one sign-in flow: the company list, the chosen company
 * and the request extras. It also holds the LiveData events through which handlers tell screens
 * what to show. Every event is a SingleLiveEvent exposed as MutableLiveData, and handlers post to
 * it with postValue, which LiveData accepts from any thread.
 */
package app.flow

import androidx.lifecycle.MutableLiveData
import app.common.util.SingleLiveEvent
import app.res.ids.AuthScreenConfig.AuthRequest.Builder.AuthExtras
import app.company.CompanyProfile
import ge.bog.sso_client.models.RelatedCompany
import sso.type.AuthElementType

class AuthSessionState(
    var companies: List<RelatedCompany> = emptyList(),
    var selectedCompany: CompanyProfile? = null,
    var authExtras: AuthExtras = AuthExtras()
) {

    /**
     * Posted when the flow goes back to its first screen, from AuthElementHandler's handle,
     * navigateToDefault or cancel.
     */
    val defaultStepEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    val passwordEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    val otpParamsEvent: MutableLiveData<OtpParams> = SingleLiveEvent<OtpParams>()
    val biometryEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    val biometricEnabledEvent: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()
    val companySelectedEvent: MutableLiveData<CompanyProfile> = SingleLiveEvent<CompanyProfile>()
    val continueEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()

    /**
     * Pairs the companies to choose from with the element the user had just passed, which may be
     * null.
     */
    val companiesAndTypeEvent: MutableLiveData<Pair<List<RelatedCompany>, AuthElementType?>> = SingleLiveEvent<Pair<List<RelatedCompany>, AuthElementType?>>()
    val errorEvent: MutableLiveData<Exception> = SingleLiveEvent<Exception>()
    val companyEvent: MutableLiveData<RelatedCompany> = SingleLiveEvent<RelatedCompany>()

    val channelInactiveEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    val otpEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    val recoveryEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()

    val passwordChangeEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    val authRetryEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
    val passwordExpiredEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()
}
