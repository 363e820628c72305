package ge.bog.shared.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.disposables.Disposable
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.mapCompleteToResource
import jy.pairWithRequestCode
import jy.subscribeOnIoObservable
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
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
 * The rules the screens' jobs rest on: a view model's load triggers and the clean-up when it is
 * cleared, and how the Rx-to-LiveData helpers turn a request into loading, success and error
 * states.
 */
@RunWith(RobolectricTestRunner::class)
// The base classes need no app: a plain Application keeps the app's own start-up out of these tests.
@Config(application = Application::class)
class BaseViewModelTest {

    /** Records what the view model's triggers emit and the subscriptions it owns. */
    class LoadingViewModel : BaseViewModel() {
        val requests = mutableListOf<Int>()
        var stopped = false
        val owned: Disposable = PublishSubject.create<Int>().subscribe()

        init {
            addDisposable(Observable.merge(onInit(), onRefresh()).subscribe { requests.add(it) })
            addDisposable(onStopRequested().subscribe { stopped = true })
            addDisposable(owned)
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> MutableLiveData<T>.recorded(): List<T> {
        val values = mutableListOf<T>()
        observeForever(Observer { values.add(it) })
        return values
    }

    @Test
    fun initEmitsOnceAndEveryRefreshReloadOrRetryEmitsTheRefreshCode() {
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoadingViewModel() as T
        }).get(LoadingViewModel::class.java)

        viewModel.refresh()
        viewModel.reload()
        viewModel.retry()

        assertEquals(
            listOf(
                BaseViewModel.REQUEST_CODE_INIT,
                BaseViewModel.REQUEST_CODE_REFRESH,
                BaseViewModel.REQUEST_CODE_REFRESH,
                BaseViewModel.REQUEST_CODE_REFRESH
            ),
            viewModel.requests
        )

        store.clear()

        assertTrue(viewModel.stopped)
        assertTrue(viewModel.owned.isDisposed)
        // Nothing is delivered once the view model is cleared.
        viewModel.refresh()
        assertEquals(4, viewModel.requests.size)
    }

    @Test
    fun requestGoesFromLoadingToErrorWithItsCodeAndDefault() {
        val liveData = MutableLiveData<RequestResult<String>>()
        val states = liveData.recorded()
        val source = PublishSubject.create<String>()
        val observer = TestObserver<String>()

        source.loadingOnSubscribe(liveData, 7)
            .catchIntoLiveData(liveData, 7) { "fallback" }
            .subscribe(observer)
        idle()
        assertEquals(listOf<RequestResult<String>>(RequestResult.Loading(7)), states)

        val failure = IllegalStateException("offline")
        source.onError(failure)
        idle()

        assertEquals(RequestResult.Error(failure, 7, "fallback"), states.last())
        // The error is posted instead of ending the stream with it.
        observer.assertNoErrors().assertComplete()
    }

    @Test
    fun pairedRequestPostsSuccessAndErrorUnderTheRequestCode() {
        val liveData = MutableLiveData<RequestResult<String>>()
        val states = liveData.recorded()

        Observable.just("accounts")
            .subscribeOnIoObservable()
            .pairWithRequestCode(3)
            .subscribeWithErrors(liveData)
        idle()
        assertEquals(RequestResult.Success("accounts", 3), states.last())

        val failure = RuntimeException("boom")
        Observable.error<String>(failure)
            .pairWithRequestCode(4) { emptyList<String>() }
            .subscribeWithErrors(liveData)
        idle()

        val error = states.last() as RequestResult.Error
        assertEquals(4, error.requestCode)
        assertEquals(failure, error.error.cause)
    }

    @Test
    fun viewResultGoesFromLoadingToSuccessAndErrorsCarryTheDefault() {
        val liveData = MutableLiveData<ViewResult<Int>>()
        val states = liveData.recorded()
        val source = PublishSubject.create<Int>()
        val seen = mutableListOf<Int>()

        source.mapCompleteToResource(liveData)
            .subscribeWithCallbacks(liveData, doOnNext = { seen.add(it) }, defaultProvider = { 0 })
        idle()
        assertEquals(listOf<ViewResult<Int>>(ViewResult.Loading), states)

        source.onNext(42)
        idle()
        assertEquals(ViewResult.Success(42), states.last())
        assertEquals(listOf(42), seen)

        val failure = IllegalArgumentException("bad input")
        source.onError(failure)
        idle()
        assertEquals(ViewResult.Error(failure, 0), states.last())
    }
}
