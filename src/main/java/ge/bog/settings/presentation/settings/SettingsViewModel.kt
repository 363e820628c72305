package ge.bog.settings.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.NotificationCountStore
import app.remote.RemoteDataSource
import app.settings2.CompanyAndUserDetails
import business.usecase.BusinessStatusUseCase
import ge.bog.packages.presentation.checkout.PackageActivatedSignal
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function5
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData
import jy.subscribeWithCallbacks
import jy.toOptionalSingle
import navigation.events.NavigationRouter
import sca.usecase.GetSummaryUseCase
import settings.usecases.GetSettingsUseCase
import settings.usecases.MerchantPosUseCase
import usecases.GetUnreadCountUseCase

/**
 * The settings ("More") tab: the current company and signed-in user, the merchant, offers and
 * package rows, and the unread notifications badge.
 */
class SettingsViewModel internal constructor(
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getUserDetails: RemoteDataSource,
    private val merchantPosUseCase: MerchantPosUseCase,
    private val businessStatusUseCase: BusinessStatusUseCase,
    private val getActivePackageInfoUseCase: GetSummaryUseCase,
    private val getUnreadCountUseCase: GetUnreadCountUseCase,
    private val notificationCountStore: NotificationCountStore,
    packageActivatedSignal: PackageActivatedSignal,
    navigationController: NavigationRouter
) : BaseViewModel(), NavigationRouter by navigationController {

    private val _companyAndUserLiveData = MutableLiveData<ViewResult<CompanyAndUserDetails>>()
    private val _unreadNotificationsCountLiveData = MutableLiveData<Int>()

    val companyAndUserLiveData: LiveData<ViewResult<CompanyAndUserDetails>>
        get() = _companyAndUserLiveData

    val unreadNotificationsCountLiveData: LiveData<Int>
        get() = _unreadNotificationsCountLiveData

    /**
     * Key of the company signed in now, as the company switch sheet takes it; null until the
     * companies have loaded.
     */
    var balanceText: String? = null
        private set

    init {
        // A package bought elsewhere changes the header, so its activation reloads the tab.
        val loadTrigger = Observable.merge(onInit(), onRefresh(), packageActivatedSignal.onPackageActivated.map { REQUEST_CODE_REFRESH })
            .switchMap { loadCompanyAndUser() }
        addDisposable(loadTrigger.subscribeWithCallbacks(_companyAndUserLiveData))

        // The count is fetched on open and whenever a screen asks for an update (a message read
        // or deleted); the store passes it on to the home badge too.
        addDisposable(
            notificationCountStore.observeUpdates()
                .startWith(Unit)
                .switchMap {
                    getUnreadCountUseCase.execute()
                        .toObservable()
                        .subscribeOnIo()
                        .onErrorResumeNext(Observable.empty())
                }
                .doOnNext { notificationCountStore.updateCount(it) }
                .subscribeToLiveData(_unreadNotificationsCountLiveData)
        )
    }

    private fun loadCompanyAndUser(): Observable<CompanyAndUserDetails> {
        return Single.zip(
            getSettingsUseCase(),
            getUserDetails.load(),
            merchantPosUseCase.observeHasPos().onErrorReturnItem(false),
            businessStatusUseCase.isBusiness(),
            getActivePackageInfoUseCase.fetchSummary().toOptionalSingle(),
            Function5 { companies, user, isMerchant, isBusinessOfferAvailable, packageInfo ->
                val current = companies.first { it.isCurrentCompany }
                balanceText = current.companyKey.toPlainString()
                CompanyAndUserDetails(
                    // With one company there is nothing to switch to.
                    canNotChangeCompany = companies.size <= 1,
                    companyDetails = current,
                    userDetails = user,
                    isMerchant = isMerchant,
                    isBusinessOfferAvailable = isBusinessOfferAvailable,
                    activePackageInfo = packageInfo.getOrNull()
                )
            }
        )
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_companyAndUserLiveData)
            .catchIntoResource(_companyAndUserLiveData)
    }
}
