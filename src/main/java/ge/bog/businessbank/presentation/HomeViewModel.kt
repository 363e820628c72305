/*
 * Backs the home screen with four LiveData streams, all started in init. Two one-shot loads, the
 * zalbetia data and the feedback destination, run on IO, are observed on main and arrive wrapped
 * as ViewResult. The notification count and the templates with debts are mirrored from their
 * stores as plain values. Navigation, clipboard and DorneTec calls are forwarded to constructor
 * arguments through interface delegation, and every subscription goes to addDisposable.
 */
package ge.bog.businessbank.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dornetec.DorneTecContract
import app.clipboard.ClipboardView
import app.feedback.FeedbackDestination
import app.feedback.ZalbetiaData
import zenvefen.FeedbackConfigUseCase
import zenvefen.FeedbackFormUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import navigation.events.NavigationRouter
import app.deeplink.NotificationCountStore
import app.payment.TemplateDebtResult
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData
import jy.subscribeWithCallbacks
import app.auth.session.AuthUserManager
import app.templates.delete.TemplateDebtsStore

class HomeViewModel(
    private val navigationController: NavigationRouter,
    getZalbetiaDataUseCase: FeedbackFormUseCase,
    checkFeedbackPermissionUseCase: FeedbackConfigUseCase,
    notificationsCountEventPoster: NotificationCountStore,
    templatesWithDebtsEventPoster: TemplateDebtsStore,
    private val transferToastNotificationController: ClipboardView,
    private val dorneTecDelegate: DorneTecContract,
    authUserManager: AuthUserManager
) : BaseViewModel(), NavigationRouter by navigationController, ClipboardView by transferToastNotificationController,
    DorneTecContract by dorneTecDelegate {

    /**
     * Each private MutableLiveData is exposed below only as LiveData, so observers can read but
     * not post.
     */
    private val _zalbetiaDataLiveData = MutableLiveData<ViewResult<ZalbetiaData>>()
    private val _feedbackPermissionLiveData = MutableLiveData<ViewResult<FeedbackDestination>>()
    private val notificationsCountLiveData = MutableLiveData<Int>()
    private val templatesWithDebtsLiveData = MutableLiveData<List<TemplateDebtResult>>()

    val feedbackPermission: LiveData<ViewResult<FeedbackDestination>>
        get() = _feedbackPermissionLiveData

    val zalbetiaData: LiveData<ViewResult<ZalbetiaData>>
        get() = _zalbetiaDataLiveData

    val notificationsCount: LiveData<Int>
        get() = notificationsCountLiveData

    val templatesWithDebts: LiveData<List<TemplateDebtResult>>
        get() = templatesWithDebtsLiveData

    init {
        // The Disposable from scheduleClear() is registered like the streams below, tying its work
        // to this view model's disposables.
        addDisposable(authUserManager.scheduleClear())

        bindDelegate(dorneTecDelegate)

        // Zalbetia data and feedback permission load as independent subscriptions, so neither
        // waits for the other and their results may arrive in either order.
        addDisposable(
            getZalbetiaDataUseCase.loadForm()
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(_zalbetiaDataLiveData)
                .subscribeWithCallbacks(_zalbetiaDataLiveData)
        )

        addDisposable(
            checkFeedbackPermissionUseCase.loadConfig()
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(_feedbackPermissionLiveData)
                .subscribeWithCallbacks(_feedbackPermissionLiveData)
        )

        // Unlike the two loads above, these streams carry raw values without ViewResult wrapping,
        // so observers get no loading or error state for them.
        addDisposable(notificationsCountEventPoster.canUpdateNotifications().subscribeToLiveData(notificationsCountLiveData))

        addDisposable(templatesWithDebtsEventPoster.getDebts().subscribeToLiveData(templatesWithDebtsLiveData))
    }
}
