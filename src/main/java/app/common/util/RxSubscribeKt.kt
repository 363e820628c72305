/*
 * Runs a Completable on the IO scheduler and delivers its results on the Android main thread,
 * invoking each optional callback only when it is non-null.
 */
package app.common.util

fun io.reactivex.Completable.subscribeWithCallbacks(
    onLoading: (() -> Unit)?,
    onSuccess: (() -> Unit)?,
    onError: ((Throwable) -> Unit)?
): io.reactivex.disposables.Disposable {
    return subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnSubscribe { onLoading?.invoke() }
        .subscribe(
            { onSuccess?.invoke() },
            { onError?.invoke(it) }
        )
}
