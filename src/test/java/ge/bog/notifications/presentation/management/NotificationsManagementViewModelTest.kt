/*
 * Fakes MessageRepository with a concrete class. Categories is one fixed enabled preference,
 * setEnabled records the call and echoes it back, getSettingsSnapshot returns whatever Single the
 * test passes in, and the other inbox methods return failing Singles. The view model gets four use
 * cases over that same fake, and trampolined schedulers let setPreferenceEnabled finish before its
 * LiveData is read after one main-looper idle. The second test makes getSettingsSnapshot fail and
 * toggles with a null id, checking that the error still carries the requested toggle.
 */
package ge.bog.notifications.presentation.management

import android.app.Application
import android.os.Looper
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import message.api.MessageRepository
import notification.PreferenceUpdateResult
import notification.PublicMessage
import notification.PushPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecases.GetArchiveSettingsUseCase
import usecases.GetCategoriesUseCase
import usecases.GetSettingsListUseCase
import usecases.SetNotificationEnabledUseCase

/**
 * Push preferences over a fake MessageRepository: the list, a single toggle, and the
 * all-notifications toggle with its failure path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsManagementViewModelTest {

    /**
     * The enableAll Single is what getSettingsSnapshot returns, so each test picks success or
     * failure for that path.
     */
    private class FakeMessageRepository(private val enableAll: Single<PreferenceUpdateResult>) : MessageRepository {
        /**
         * Records every setEnabled call in order, as pairs of category id and requested state.
         */
        val updates = mutableListOf<Pair<Long, Boolean>>()
        override fun getCategories(): Single<List<PushPreference>> =
            Single.just(listOf(PushPreference(4L, "Transfers", true)))
        /**
         * Methods these tests don't expect return failing Singles instead of throwing, so a stray
         * call surfaces through Rx.
         */
        override fun getUnreadCount(): Single<Int> = Single.error(IllegalStateException("unused"))
        override fun getMessages(skip: Int?, take: Int?, search: String?, lastMessageId: Long?): Single<List<PublicMessage>> =
            Single.error(IllegalStateException("unused"))
        override fun markAllAsRead(): Single<Boolean> = Single.error(IllegalStateException("unused"))
        override fun markAsRead(messageId: Long): Single<Boolean> = Single.error(IllegalStateException("unused"))
        override fun deleteMessages(messageIds: List<Long>): Single<Boolean> = Single.error(IllegalStateException("unused"))
        override fun clearAll(): Single<Boolean> = Single.error(IllegalStateException("unused"))
        override fun delete(messageId: Long): Single<Boolean> = Single.error(IllegalStateException("unused"))
        override fun archive(messageId: Long): Single<Boolean> = Single.error(IllegalStateException("unused"))
        override fun getSettingsSnapshot(): Single<PreferenceUpdateResult> = enableAll
        override fun getSettings(): Single<PreferenceUpdateResult> = Single.just(PreferenceUpdateResult(null, false, true))
        override fun setEnabled(id: Long, enabled: Boolean): Single<PreferenceUpdateResult> {
            updates.add(id to enabled)
            // The echoed result carries the same id and state, with its last flag set to true.
            return Single.just(PreferenceUpdateResult(id, enabled, true))
        }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun viewModel(repository: MessageRepository) = NotificationsManagementViewModel(
        GetCategoriesUseCase(repository),
        SetNotificationEnabledUseCase(repository),
        GetArchiveSettingsUseCase(repository),
        GetSettingsListUseCase(repository)
    )

    @Test
    fun listsPreferencesAndUpdatesOneCategory() {
        // The snapshot succeeds here, so only the single-category path is checked.
        val repository = FakeMessageRepository(Single.just(PreferenceUpdateResult(null, true, true)))
        val viewModel = viewModel(repository)
        // Category 4 is turned off; the preference list is read from the same view model
        // afterwards.
        viewModel.setPreferenceEnabled(4L, false)
        shadowOf(Looper.getMainLooper()).idle()

        val preferences = viewModel.preferences.value as RequestResult.Success
        assertEquals("Transfers", preferences.data.single().categoryDesc)
        assertEquals(listOf(4L to false), repository.updates)
        // preferenceChanged holds exactly the result setEnabled echoed.
        assertEquals(PreferenceUpdateResult(4L, false, true), (viewModel.preferenceChanged.value as ViewResult.Success).data)
    }

    @Test
    fun failedEnableAllKeepsTheRequestedToggleForUndo() {
        // The snapshot fails with "offline".
        val viewModel = viewModel(FakeMessageRepository(Single.error(IllegalStateException("offline"))))
        viewModel.setPreferenceEnabled(null, true)
        shadowOf(Looper.getMainLooper()).idle()

        val error = viewModel.preferenceChanged.value as ViewResult.Error
        // The error's default value is the requested toggle, null id and true, with its last flag
        // false, unlike the true flag in successful results.
        assertEquals(PreferenceUpdateResult(null, true, false), error.requireDefaultValue<PreferenceUpdateResult>())
    }
}
