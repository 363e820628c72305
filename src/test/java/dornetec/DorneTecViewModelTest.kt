/*
 * Drives DorneTecViewModel through the app's BannerRepositoryImpl, BannerMapper and use cases,
 * over an ApplicationsRepository defined here that returns a given Single for the popup and
 * records updateAskAgain calls. Rx schedulers run on trampoline, and the main looper is idled
 * after construction and after markAsRead, so results can be read synchronously. The third test
 * calls BannerMapper directly, once with a popup that has no id and once with an UNKNOWN__ status.
 */
package dornetec

import android.app.Application
import android.os.Looper
import app.banking.input.ResultStatus
import app.banner.BannerRepositoryImpl
import app.fragment3.OperationMutationResult
import app.model.operation.OperationResult
import app.offers2.GetOffersQuery
import app.repository2.ApplicationsRepository
import app.statement.GetPopupQuery
import app.statement.GetProductBannersQuery
import bannermodel.BannerPopup
import bannerusecase.GetDorneTecUseCase
import bannerusecase.MarkPopupAsReadUseCase
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import mapper.BannerMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Marketing popup over Home: the popup the server returns reaches the view model's
 * LiveData through the banner repository and use cases, and "mark as read" goes back to the server
 * with the user's choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorneTecViewModelTest {

    /** Server side of the popup: returns [popup] or fails, and records mark-as-read calls. */
    private class FakeApplicationsRepository(private val popup: Single<GetPopupQuery.GetPopup>) : ApplicationsRepository {
        /**
         * Records the id and askAgain pairs in call order, for the test to compare against.
         */
        val marked = mutableListOf<Pair<Long, Boolean>>()

        override fun updateAskAgain(id: Long, askAgain: Boolean): Single<OperationMutationResult> {
            marked.add(id to askAgain)
            // Every call succeeds, so the mark-as-read path never fails in these tests.
            return Single.just(OperationMutationResult("MutationResult", true, "ok", 0, ResultStatus.SUCCESS, "done"))
        }

        override fun getArchivedApplications(): Single<List<GetOffersQuery.result>> = Single.just(emptyList())
        /**
         * Single.just emits the same popup to every subscriber, and Single.error fails every
         * subscriber.
         */
        override fun getSettings(): Single<GetPopupQuery.GetPopup> = popup
        override fun getBanners(): Single<List<GetProductBannersQuery.Result>> = Single.just(emptyList())
    }

    @Before
    fun setUp() {
        // Use-case work and main-thread delivery both complete on the test thread, as soon as they
        // are subscribed.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The view model loads the popup when it is built, since the tests only idle the looper and
     * then read the result.
     */
    private fun viewModelFor(repository: FakeApplicationsRepository): DorneTecViewModel {
        val banners = BannerRepositoryImpl(repository, BannerMapper())
        return DorneTecViewModel(GetDorneTecUseCase(banners), MarkPopupAsReadUseCase(banners))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun popupFromServerIsShownWithItsTextsAndLink() {
        val serverPopup = GetPopupQuery.GetPopup(
            "Popup", 42L, "New card", "Order a card today", "https://img/x.png", null, null,
            "Order", "bog://cards/order", "Don't show again"
        )
        val viewModel = viewModelFor(FakeApplicationsRepository(Single.just(serverPopup)))
        idle()

        val result = viewModel.dorneTecLiveData.value
        assertTrue(result is ViewResult.Success<*>)
        // Data-class equality compares every field, so one mismatched text, link or id fails the
        // test.
        assertEquals(
            BannerPopup(
                id = 42L, title = "New card", message = "Order a card today", imageUrl = "https://img/x.png",
                icon = null, buttonText = "Order", link = "bog://cards/order", declineButtonText = "Don't show again"
            ),
            (result as ViewResult.Success<*>).data
        )
    }

    @Test
    fun noPopupShowsErrorAndMarkAsReadSendsTheUsersChoice() {
        // A failing Single stands for the case where no popup comes back; the view model should
        // reach the Error state.
        val repository = FakeApplicationsRepository(Single.error(IllegalArgumentException("no popup")))
        val viewModel = viewModelFor(repository)
        idle()
        assertTrue(viewModel.dorneTecLiveData.value is ViewResult.Error)

        // markAsRead still reaches the repository after a failed load. Id 7 is passed straight
        // through and is unrelated to any popup.
        viewModel.markAsRead(7L, askAgain = false)
        idle()
        assertEquals(listOf(7L to false), repository.marked)
    }

    @Test
    fun popupWithoutIdIsRejectedAndUnknownStatusMapsToNone() {
        val mapper = BannerMapper()
        val noId = GetPopupQuery.GetPopup("Popup", null, "t", "x", null, null, null, null, null, null)
        // runCatching captures whatever the mapper throws for a null id; the test asserts only
        // that it fails, not the exception type.
        assertTrue(runCatching { mapper.toPopupBanner(noId) }.isFailure)

        val unknown = OperationMutationResult("MutationResult", false, "m", 1, ResultStatus.UNKNOWN__, "s")
        // Success, message, code and the last text pass straight through, and the UNKNOWN__ status
        // becomes null in the fourth position.
        assertEquals(OperationResult(false, "m", 1, null, "s"), mapper.toOperationResult(unknown))
    }
}
