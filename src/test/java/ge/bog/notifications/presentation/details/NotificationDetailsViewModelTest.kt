/*
 * Fakes MessageRepository with a reflective Proxy that records each call as "method:firstArgument"
 * and fails the test on any method other than markAsRead or delete. Both Rx io and main-thread
 * schedulers are trampolined, so opening and deleting run synchronously. The test then checks the
 * call order, the delete result in resultLiveData, and the count of badge update requests from the
 * NotificationCountStore.
 */
package ge.bog.notifications.presentation.details

import android.app.Application
import android.os.Looper
import app.deeplink.NotificationCountStore
import message.api.MessageRepository
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecases.IsMessageFlaggedUseCase
import usecases.IsMessageReadUseCase
import java.lang.reflect.Proxy

/**
 * Notification details: opening marks the message read, and deleting it reports the
 * result and refreshes the unread badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationDetailsViewModelTest {

    @Before
    fun setUp() {
        // io() work runs on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Main-thread observeOn also runs inline, so results land in LiveData before the idle.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun opensAsReadAndDeletes() {
        val calls = mutableListOf<String>()
        // The handler reads args[0], so it only fits methods called with at least one argument.
        val repository = Proxy.newProxyInstance(
            MessageRepository::class.java.classLoader, arrayOf(MessageRepository::class.java)
        ) { _, method, args ->
            calls.add("${method.name}:${args[0]}")
            when (method.name) {
                "markAsRead" -> Single.just(true)
                "delete" -> Single.just(false)
                else -> throw AssertionError("unexpected call: ${method.name}")
            }
        } as MessageRepository
        val store = NotificationCountStore()
        // The TestObserver subscribes before the view model exists, so it counts update requests
        // from both opening and deleting.
        val badgeRequests = store.observeUpdates().test()

        // Building the view model with id 12 is what produces the first recorded call,
        // markAsRead:12.
        val viewModel = NotificationDetailsViewModel(12L, IsMessageFlaggedUseCase(repository), IsMessageReadUseCase(repository), store)
        viewModel.deleteMessage(12L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("markAsRead:12", "delete:12"), calls)
        // A refused delete comes back as Success(false); the screen shows it as an error.
        assertEquals(false, (viewModel.resultLiveData.value as ViewResult.Success).data)
        // Counts every emission since the subscription, across marking read and deleting.
        badgeRequests.assertValueCount(2)
    }
}
