/*
 * Replaces the card repository with a java.lang.reflect.Proxy that records each renameCard call.
 * For a blank name the proxy answers with an error, and otherwise with the trimmed name. The Rx io
 * and main-thread schedulers are switched to trampoline, so the use case runs synchronously on the
 * test thread. After each test the plugins are reset so the trampoline does not leak into other
 * tests.
 */
package ge.bog.products.presentation.accounts.cards.changename

import android.app.Application
import android.os.Looper
import card.service.CardRepository
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.debitcards.usecases.RenameCardUseCase
import java.lang.reflect.Proxy

/**
 * Card rename: the new name goes to the card repository and the screen gets the saved name, or an
 * error while later renames still run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeCardNameViewModelTest {

    private val calls = mutableListOf<Pair<Long, String>>()

    /**
     * A Proxy routes every interface method, including toString, equals and hashCode, to this
     * handler, and check() throws for all of them except renameCard.
     */
    private val repository = Proxy.newProxyInstance(
        CardRepository::class.java.classLoader, arrayOf(CardRepository::class.java)
    ) { _, method, args ->
        check(method.name == "renameCard")
        // The arguments arrive in declared order, id then name, and the name is recorded exactly
        // as passed, untrimmed.
        val (cardId, name) = args[0] as Long to args[1] as String
        calls.add(cardId to name)
        if (name.isBlank()) Single.error<String>(IllegalArgumentException("empty name")) else Single.just(name.trim())
    } as CardRepository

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

    @Test
    fun renameShowsSavedNameAndErrorsDoNotStopLaterRenames() {
        val viewModel = ChangeCardNameViewModel(RenameCardUseCase(repository))

        // " " is blank, so the proxy fails and the LiveData must hold an Error.
        viewModel.changeCardName(7L, " ")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.getCardNameLiveData().value is ViewResult.Error)

        // A rename after the error still runs; "Travel " comes back trimmed, while the recorded
        // calls show both names reached the repository unchanged.
        viewModel.changeCardName(7L, "Travel ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Travel", (viewModel.getCardNameLiveData().value as ViewResult.Success).data)
        assertEquals(listOf(7L to " ", 7L to "Travel "), calls)
    }
}
