/*
 * Drives the dashboard screen by running seven independent reloads (header, signing permissions,
 * operations, product banners, offer banners, month chart and quick links), each built from a
 * use-case source and subscribed into its own LiveData, which the screen reads through read-only
 * getters. Every reload fires on onInit() or onRefresh(), and signing, offer-banner and quick-link
 * reloads also fire on their own event streams. A MediatorLiveData derives Google Pay banner
 * visibility from the header result and a stored preference. Navigation, wallet provisioning and
 * profiling calls are forwarded to the injected delegates through Kotlin interface delegation.
 */
package ge.bog.dashboard.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.chat.usecase.ObserveChatHistory
import app.chat.usecase.ObserveChatItems
import app.common.Tuple2
import app.ecommerce.model.CurrentMonthChart
import app.hilt.loans.LoanSubjects
import app.operations.Request
import app.operations.Transaction2
import app.operations.TransactionsPagedData
import app.prefs.BalanceVisibilityStore
import app.quicklinks2.QuickLinksUpdateNotifier
import app.query.GetAccountUseCase
import app.signing2.GetTemplatesUseCase
import app.usecase.GetNextStatementPageUseCase
import account.model.Account
import account.model.AccountsWithTotals
import banners.OfferBanner
import banners.ProductBanner
import documents.sign.SigningDocsCounter
import io.reactivex.Observable
import io.reactivex.rxkotlin.Singles
import quicklinks.usecase.GetActiveQuickLinksUseCase
import tmx.TmxProfiling
import loan.LoanInfoSource
import navigation.events.NavigationRouter
import app.statement.list.OperationsData
import app.statement.list.StatementRequestFactory
import payments.debitcards.usecases.GetProductsSummaryUseCase
import payments.googlepay.GooglePayAvailabilityChecker
import provisioning.ScreenType
import quicklinks.model.ActiveQuickLink
import app.signing.SigningPermissions
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import app.wallet.provisioning.WalletViewModelContract
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors

/**
 * Implements NavigationRouter, WalletViewModelContract and TmxProfiling by forwarding every member
 * of those interfaces to navigationController, googlePayPushProvisioningDelegate and solneDor. Use
 * cases are plain constructor parameters, reachable only from init, which passes them into the
 * load functions.
 */
class DashboardViewModel(
    getAccountsWithTotalsUseCase: GetProductsSummaryUseCase,
    getSigningPermissionsUseCase: GetTemplatesUseCase,
    getOperationsUseCase: GetNextStatementPageUseCase,
    getProductBannersUseCase: ObserveChatHistory,
    getOfferBannersUseCase: ObserveChatItems,
    getCurrentMonthChartUseCase: GetAccountUseCase,
    isGooglePayAvailableUseCase: GooglePayAvailabilityChecker,
    getActiveQuickLinksUseCase: GetActiveQuickLinksUseCase,
    private val dashboardPreferences: BalanceVisibilityStore,
    navigationController: NavigationRouter,
    signingEventsPoster: SigningDocsCounter,
    quickLinksUpdateEventPoster: QuickLinksUpdateNotifier,
    selveViaEventPoster: LoanSubjects,
    googlePayPushProvisioningDelegate: WalletViewModelContract,
    loanInfoDelegate: LoanInfoSource,
    solneDor: TmxProfiling
) : BaseViewModel(), NavigationRouter by navigationController,
    WalletViewModelContract by googlePayPushProvisioningDelegate,
    TmxProfiling by solneDor {

    /**
     * Codes given to reloads started by events instead of by onInit() or onRefresh(). A
     * signing-count update reloads with code 0, and a loan-offer activation reloads offer banners
     * with code 6.
     */
    companion object {
        //Request codes
        private const val REQUEST_CODE_SIGNING: Int = 0
        private const val REQUEST_CODE_OFFER_BANNERS: Int = 6
    }

//Live Data
    private val headerLiveData = MutableLiveData<RequestResult<Tuple2<AccountsWithTotals, Boolean>>>()
    private val operationsLiveData = MutableLiveData<RequestResult<OperationsData>>()
    private val signingPermissionsLiveData = MutableLiveData<RequestResult<SigningPermissions>>()
    private val productBannersLiveData = MutableLiveData<RequestResult<List<ProductBanner>>>()
    private val offerBannersLiveData = MutableLiveData<RequestResult<List<OfferBanner>>>()
    private val currentMonthChartLiveData = MutableLiveData<RequestResult<CurrentMonthChart>>()
    /**
     * Quick links use ViewResult instead of RequestResult, so their chain goes through
     * mapCompleteToResource and catchIntoResource and carries no request code.
     */
    private val quickLinksLiveData = MutableLiveData<ViewResult<List<ActiveQuickLink>>>()

    /**
     * Recomputed on every header emission. As with any MediatorLiveData, it only follows
     * headerLiveData while it has an active observer.
     */
    private val googlePayVisibleLiveData =
        MediatorLiveData<Boolean>().apply {
            addSource(headerLiveData) { result ->
                updateGooglePayVisibility(this, result)
            }
        }

    private fun updateGooglePayVisibility(
        tmp: MediatorLiveData<Boolean>,
        result: RequestResult<Tuple2<AccountsWithTotals, Boolean>>
    ) {
        // Elvis binds tighter than &&, so this reads as pref && (second ?: false). For example,
        // preference true with a header value whose second is true gives true. While valueOr(null)
        // yields null, the result is false whatever the preference says.
        tmp.value = dashboardPreferences.isGooglePayBannerVisible() && result.valueOr(null)?.second ?: false
    }

    init {
        bindDelegate(googlePayPushProvisioningDelegate)
        bindDelegate(solneDor)
        bindDelegate(loanInfoDelegate)

        // Each subscription is handed to addDisposable. flatMap keeps earlier loads running, so
        // overlapping triggers each deliver a result in completion order. The emitted trigger
        // value becomes the requestCode of the load.
        addDisposable(Observable.merge(onInit(),onRefresh())
            .flatMap { loadAccountsHeader(getAccountsWithTotalsUseCase, isGooglePayAvailableUseCase, this, it) }
            .subscribeWithErrors(headerLiveData))

        // Signing-docs count updates join the init and refresh triggers, mapped to
        // REQUEST_CODE_SIGNING so the load can be told apart from lifecycle triggers.
        addDisposable(Observable.merge(onInit(),onRefresh(),signingEventsPoster
            .observeSigningDocsCountUpdates()
            .map { REQUEST_CODE_SIGNING }).flatMap { loadSigningPermissions(getSigningPermissionsUseCase, this, it) }
            .subscribeWithErrors(signingPermissionsLiveData))

        addDisposable(Observable.merge(onInit(),onRefresh()).flatMap { loadOperations(getOperationsUseCase, this, it) }
            .subscribeWithErrors(operationsLiveData))

        addDisposable(Observable.merge(onInit(),onRefresh()).flatMap { loadProductBanners(getProductBannersUseCase, this, it) }
            .subscribeWithErrors(productBannersLiveData))

        // Loan-offer activation from selveViaEventPoster also reloads offer banners, with
        // REQUEST_CODE_OFFER_BANNERS as its code.
        addDisposable(Observable.merge(onInit(),onRefresh(),selveViaEventPoster.getLoanOfferActivatedStream()
            .map { REQUEST_CODE_OFFER_BANNERS }
        ).flatMap { loadOfferBanners(getOfferBannersUseCase, this, it) }
            .subscribeWithErrors(offerBannersLiveData))

        addDisposable(Observable.merge(onInit(),onRefresh()).flatMap { loadCurrentMonthChart(getCurrentMonthChartUseCase, this, it) }
            .subscribeWithErrors(currentMonthChartLiveData))

        // Quick-link update events are passed to loadQuickLinks as they are, since its requestCode
        // is typed Any. This chain ends in subscribeWithCallbacks, not subscribeWithErrors.
        addDisposable(
            Observable.merge(
                onInit(),
                onRefresh(),
                quickLinksUpdateEventPoster.observeQuickLinksUpdated()
            ).flatMap { loadQuickLinks(getActiveQuickLinksUseCase, this, it) }
                .subscribeWithCallbacks(quickLinksLiveData)
        )
    }

    /**
     * Repacks the zipped Pair into the Tuple2 the header LiveData holds: first is the accounts
     * summary, second the Google Pay availability flag.
     */
    private fun combineAccountsAndGooglePay(
        pair: Pair<AccountsWithTotals, Boolean>,
    ): Tuple2<AccountsWithTotals, Boolean> {
        val (accountWithTotals, isGooglePayAvailable) = pair
        return Tuple2 (accountWithTotals, isGooglePayAvailable)
    }

    /**
     * Singles.zip emits only after both the summary and the dashboard Google Pay check succeed,
     * and fails if either fails. The liveData parameter receives the view model itself, whose
     * private headerLiveData the operators write to.
     */
    private fun loadAccountsHeader(getAccountsWithTotalsUseCase: GetProductsSummaryUseCase,
                                   isGooglePayAvailableUseCase: GooglePayAvailabilityChecker,
                                   liveData : DashboardViewModel,
                                   requestCode : Int) =
        Singles.zip(
            getAccountsWithTotalsUseCase.execute(),
            isGooglePayAvailableUseCase.isAvailable(ScreenType.DASHBOARD)
        ).map { combineAccountsAndGooglePay(it) }
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(liveData.headerLiveData, requestCode)
            .catchIntoLiveData(liveData.headerLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    /**
     * Requests one statement page through StatementRequestFactory and converts it into
     * OperationsData. Like the other loaders, it subscribes on the io helper, observes on main,
     * and then applies the loading, catching and request-code operators bound to its LiveData and
     * code.
     */
    private fun loadOperations(getOperationsUseCase: GetNextStatementPageUseCase, liveData: DashboardViewModel, requestCode : Int) =
        getOperationsUseCase.execute(StatementRequestFactory.createOperationsRequest(10))
            .map { pagedData -> pagedData.toOperationsList() }
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(liveData.operationsLiveData, requestCode)
            .catchIntoLiveData(liveData.operationsLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    /**
     * Reads the chatHistory property of the injected source and feeds it through the same chain as
     * the other RequestResult loaders, bound to productBannersLiveData.
     */
    private fun loadProductBanners(productBannersUseCase: ObserveChatHistory, liveData: DashboardViewModel, requestCode : Int) =
        productBannersUseCase.chatHistory
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(liveData.productBannersLiveData, requestCode)
            .catchIntoLiveData(liveData.productBannersLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    private fun loadOfferBanners(offerBannersUseCase: ObserveChatItems, liveData: DashboardViewModel, requestCode : Int) =
        offerBannersUseCase.getChatItems()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(liveData.offerBannersLiveData, requestCode)
            .catchIntoLiveData(liveData.offerBannersLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    private fun loadSigningPermissions(getSigningPermissionsUseCase: GetTemplatesUseCase, liveData: DashboardViewModel, requestCode : Int) =
        getSigningPermissionsUseCase.getTemplates()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(liveData.signingPermissionsLiveData, requestCode)
            .catchIntoLiveData(liveData.signingPermissionsLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    private fun loadCurrentMonthChart(getCurrentMonthChartUseCase: GetAccountUseCase, liveData: DashboardViewModel, requestCode : Int) =
        getCurrentMonthChartUseCase.getAccount()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(liveData.currentMonthChartLiveData, requestCode)
            .catchIntoLiveData(liveData.currentMonthChartLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    /**
     * Unlike the other loaders, this chain never receives the request code, and it reports only
     * into quickLinksLiveData.
     */
    private fun loadQuickLinks(getActiveQuickLinksUseCase: GetActiveQuickLinksUseCase, liveData: DashboardViewModel, requestCode : Any) =
        getActiveQuickLinksUseCase.execute()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(liveData.quickLinksLiveData)
            .catchIntoResource(liveData.quickLinksLiveData)

    /**
     * Sets isMoreDataAvailable to false whatever the page held, so the dashboard operations list
     * never offers further pages.
     */
    private fun TransactionsPagedData<List<Transaction2>, Request.LastTransactions>.toOperationsList(): OperationsData = OperationsData(transactions = transactions, isMoreDataAvailable = false)

    /**
     * Saves the preference first, so that later header emissions recompute false through
     * updateGooglePayVisibility. Setting the value directly hides the banner without waiting for a
     * reload.
     */
    fun dismissGooglePay() {
        dashboardPreferences.setGooglePayBannerVisible(false)
        googlePayVisibleLiveData.value = false
    }

    /**
     * Returns the accountKey of each account in the last header result, for example [5, 9] for two
     * accounts with those keys. If there is no value yet, or valueOr(null) gives null, the list is
     * empty.
     */
    fun getAccountIds(): List<Long> = headerLiveData.value?.valueOr(null)?.first?.accounts?.map(Account::accountKey).orEmpty()

    /**
     * The getters below expose the mutable fields as read-only LiveData, so only this class can
     * post to them.
     */
    fun getQuickLinksLiveData(): LiveData<ViewResult<List<ActiveQuickLink>>> = quickLinksLiveData

    fun getProductBannersLiveData(): LiveData<RequestResult<List<ProductBanner>>> = productBannersLiveData

    fun getCurrentMonthChartLiveData(): LiveData<RequestResult<CurrentMonthChart>> = currentMonthChartLiveData

    fun getHeaderLiveData(): LiveData<RequestResult<Tuple2<AccountsWithTotals, Boolean>>> = headerLiveData

    fun getOperationsLiveData(): LiveData<RequestResult<OperationsData>> = operationsLiveData

    fun getOfferBannersLiveData(): LiveData<RequestResult<List<OfferBanner>>> = offerBannersLiveData

    fun getSigningPermissionsLiveData(): LiveData<RequestResult<SigningPermissions>> = signingPermissionsLiveData

    fun isGooglePayDismissed(): Boolean = dashboardPreferences.isAmountVisible()

    fun getGooglePayVisibleLiveData(): LiveData<Boolean> = googlePayVisibleLiveData

    fun setGooglePayDismissed(isDismissed: Boolean) = dashboardPreferences.setAmountVisible(isDismissed)
}
