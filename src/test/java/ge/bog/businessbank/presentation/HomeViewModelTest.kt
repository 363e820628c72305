/*
 * Tests HomeViewModel against a fake FeedbackApi and a real NotificationCountStore. Every other
 * collaborator is a stub that does nothing or fails the test if it is used. The Rx io and
 * main-thread schedulers are swapped for the trampoline, so each request runs inline on the test
 * thread. Idling the Robolectric main looper then delivers whatever the view model posted to its
 * LiveData. The tests only build the view model and idle before reading its values.
 */
package ge.bog.businessbank.presentation

import android.app.Application
import android.os.Looper
import app.auth.session.AuthUserManager
import app.clipboard.ClipboardPresenter
import app.deeplink.NotificationCountStore
import app.feedback.FeatureFeedbackRequest
import app.feedback.FeatureFeedbackResult
import app.feedback.FeedbackDestination
import app.feedback.ZalbetiaData
import app.preferences2.ClipDataHashStore
import app.templates.delete.TemplateDebtsStore
import dornetec.DorneTecContract
import feedback.FeedbackApi
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import navigation.events.NavigationRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zenvefen.FeedbackConfigUseCase
import zenvefen.FeedbackFormUseCase
import java.lang.reflect.Proxy

/**
 * Home shell: what the server says about feedback reaches Home, and the unread
 * notification count feeds the Settings tab badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    /**
     * Only getFeedbackOptions is set by each test. The categories call always errors, which is why
     * the first test expects zalbetiaData to end up as an Error.
     */
    private class FakeFeedbackApi(private val destination: Single<FeedbackDestination>) : FeedbackApi {
        override fun getFeedbackOptions(): Single<FeedbackDestination> = destination
        override fun getFeedbackCategories(): Single<ZalbetiaData> = Single.error(IllegalStateException("no form"))
        override fun sendFeedback(feedbackRequest: FeatureFeedbackRequest): Single<FeatureFeedbackResult> =
            Single.error(IllegalStateException("not sent"))
    }

    /** The popup delegate is not under test here: it owns nothing and shows nothing. */
    private class NoPopup : DisposableOwner.DisposableBase(), DorneTecContract {
        /**
         * Does nothing, and its LiveData is never given a value, so no popup can reach the view
         * model.
         */
        override fun markAsRead(id: Long, askAgain: Boolean) = Unit
        override val dorneTecLiveData = androidx.lifecycle.MutableLiveData<ViewResult<bannermodel.BannerPopup>>()
    }

    @Before
    fun setUp() {
        // The trampoline runs work scheduled on io at once on the current thread, so
        // subscribeOn(io) does not leave the test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resets both handlers so the trampoline does not carry over into other tests in the same
        // JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun homeViewModel(api: FeedbackApi, counts: NotificationCountStore): HomeViewModel {
        // Navigation is not used by these jobs; any call to it would fail the test.
        val router = Proxy.newProxyInstance(
            NavigationRouter::class.java.classLoader, arrayOf(NavigationRouter::class.java)
        ) { _, method, _ -> throw AssertionError("unexpected navigation: ${method.name}") } as NavigationRouter
        // Reports a stored hash of 0 and drops every write, so the clipboard presenter has no real
        // storage.
        val clipboard = ClipboardPresenter(object : ClipDataHashStore {
            override fun getLatestClipDataTextHash2(): Int = 0
            override fun setLatestClipDataTextHash(hash: Int) = Unit
        })
        return HomeViewModel(
            router, FeedbackFormUseCase(api), FeedbackConfigUseCase(api), counts, TemplateDebtsStore(),
            clipboard, NoPopup(), AuthUserManager { throw AssertionError("no user component needed") }
        )
    }

    /**
     * Runs every task already queued on the main looper, such as LiveData posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun feedbackDestinationAndUnreadCountReachHome() {
        val counts = NotificationCountStore()
        val viewModel = homeViewModel(FakeFeedbackApi(Single.just(FeedbackDestination.STORE)), counts)
        // The count is updated after the view model is built and still reads 3 at the end, so the
        // view model picks up later changes and not only the value at construction.
        counts.updateCount(3)
        idle()

        val permission = viewModel.feedbackPermission.value
        assertTrue(permission is ViewResult.Success<*>)
        assertEquals(FeedbackDestination.STORE, (permission as ViewResult.Success<*>).data)
        assertEquals(3, viewModel.notificationsCount.value)
        // The form request failed, so the feedback user data shows the error.
        assertTrue(viewModel.zalbetiaData.value is ViewResult.Error)
    }

    @Test
    fun feedbackCheckFailureIsShownAsError() {
        // The options Single fails at once, and this failure alone decides the expected Error.
        val viewModel = homeViewModel(FakeFeedbackApi(Single.error(RuntimeException("offline"))), NotificationCountStore())
        idle()
        assertTrue(viewModel.feedbackPermission.value is ViewResult.Error)
    }
}
