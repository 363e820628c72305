package app.common.util

fun r40.b_2.subscribeWithCallbacks(
    onLoading: (() -> Unit)?,
    onSuccess: (() -> Unit)?,
    onError: ((Throwable) -> Unit)?
): u40.b_2 {
    // Work runs on the scheduler from q50 and callbacks on the one from t40; each callback may be
    // null and is then skipped.
    return C(q50.a_2.b())
        .t(t40.a_2.a())
        .o { onLoading?.invoke() }
        .A(
            { onSuccess?.invoke() },
            { onError?.invoke(it) }
        )
}
