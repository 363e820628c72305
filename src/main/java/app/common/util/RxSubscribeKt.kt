package app.common.util

fun io.reactivex.Completable.subscribeWithCallbacks(
    onLoading: (() -> Unit)?,
    onSuccess: (() -> Unit)?,
    onError: ((Throwable) -> Unit)?
): io.reactivex.disposables.Disposable {
    // Work runs on the scheduler from q50 and callbacks on the one from t40; each callback may be
    // null and is then skipped.
    return C(io.reactivex.schedulers.Schedulers.io())
        .t(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .o { onLoading?.invoke() }
        .A(
            { onSuccess?.invoke() },
            { onError?.invoke(it) }
        )
}
