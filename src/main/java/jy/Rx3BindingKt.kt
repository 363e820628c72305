package jy

import androidx.lifecycle.LifecycleOwner
import ge.bog.shared.rx.RxLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * RxJava 3 forms of the scheduler and lifecycle helpers, for the use cases that return RxJava 3
 * types (dynamic links, FCM token). An RxJava 3 disposable joins an [RxLifecycle] through an
 * RxJava 2 disposable that disposes it.
 */
fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun <T : Any> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnMainCompletable(): Completable = observeOn(AndroidSchedulers.mainThread())

fun Disposable.bindToLifecycleOwner(owner: LifecycleOwner) {
        RxLifecycle.create(owner).add(io.reactivex.disposables.Disposables.fromAction(::dispose))
}

fun Disposable.bindToRxLifecycle(rxLifecycle: RxLifecycle) {
        rxLifecycle.add(io.reactivex.disposables.Disposables.fromAction(::dispose))
}
