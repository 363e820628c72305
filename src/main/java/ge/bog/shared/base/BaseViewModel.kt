package ge.bog.shared.base

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Base of the screens' view models: owns their subscriptions, disposing them when the view model
 * is cleared, and offers the load triggers the streams start from. [onInit] emits the initial
 * request code once to each subscriber; [refresh], [reload] and [retry] (the view's "load again")
 * emit the refresh request code through [onRefresh], [onReload] and [onRetry].
 */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    private val refreshRequests = PublishSubject.create<Int>()

    private val stopRequests = PublishSubject.create<Unit>()

    /** Ties [disposable] to this view model, so it is disposed in [onCleared]. */
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Ties this subscription to the view model's lifetime. */
    protected fun Disposable.autoDispose() {
        addDisposable(this)
    }

    /**
     * Binds a delegate to this view model: the delegate's streams start from this view model's
     * init and refresh requests, and it is disposed together with the view model.
     */
    protected fun <T : DisposableOwner> bindDelegate(delegate: T): T {
        val base = delegate as DisposableOwner.DisposableBase
        base.setPagingCallbacks(onInit(), onRefresh())
        addDisposable(base)
        return delegate
    }

    /** Binds a delegate, the same as [bindDelegate]. */
    protected fun <T : DisposableOwner> addDelegate(delegate: T): T = bindDelegate(delegate)

    /** Same as [bindDelegate], handing [args] on to the delegate with the requests. */
    protected fun <T : DisposableOwner> bindDelegate(delegate: T, args: Any): T {
        val base = delegate as DisposableOwner.DisposableBase
        base.setPagingCallbacksWithArgs(onInit(), onRefresh(), args)
        addDisposable(base)
        return delegate
    }

    /** Emits [REQUEST_CODE_INIT] once to every subscriber. */
    protected fun onInit(): Observable<Int> = Observable.just(REQUEST_CODE_INIT)

    /** Emits [REQUEST_CODE_REFRESH] on every [refresh], [reload] or [retry]. */
    protected fun onRefresh(): Observable<Int> = refreshRequests.hide()

    protected fun onReload(): Observable<Int> = onRefresh()

    protected fun onRetry(): Observable<Int> = onRefresh()

    /** Emits once when the view model is cleared; streams end with `takeUntil(onStopRequested())`. */
    protected fun onStopRequested(): Observable<Unit> = stopRequests.hide()

    /** Ends the streams that take `takeUntil(onStopRequested())` now, before the view model is cleared. */
    protected fun requestStop() {
        stopRequests.onNext(Unit)
    }

    open fun refresh() {
        refreshRequests.onNext(REQUEST_CODE_REFRESH)
    }

    fun reload() {
        refresh()
    }

    /** Like [reload], with the request code the streams on [onReload] receive. */
    fun reload(requestCode: Int) {
        refreshRequests.onNext(requestCode)
    }

    open fun retry() {
        refresh()
    }

    override fun onCleared() {
        stopRequests.onNext(Unit)
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        const val REQUEST_CODE_INIT = 1
        const val REQUEST_CODE_REFRESH = 2
    }
}
