/*
 * Each helper is a single scheduler call. subscribeOn(io) moves subscription and upstream work
 * onto the io pool, and observeOn(main) delivers downstream signals on the Android main thread.
 * Some helpers share a body under a type-suffixed name and an overloaded name, for example
 * subscribeOnIoSingle and subscribeOnIo.
 */
package jy

import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

fun Completable.observeOnMainCompletable(): Completable = observeOn(AndroidSchedulers.mainThread())

/**
 * When delayError is false, an upstream error can reach the main thread ahead of items still
 * queued there; when it is true, those queued items are delivered first.
 */
fun <T : Any> Observable<T>.observeOnMainDelayError(delayError: Boolean = false): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread(), delayError)
}

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.subscribeOnIoCompletable(): Completable = subscribeOn(Schedulers.io())

fun <T : Any> Observable<T>.subscribeOnIoObservable(): Observable<T> = subscribeOn(Schedulers.io())

fun <T : Any> Single<T>.subscribeOnIoSingle(): Single<T> = subscribeOn(Schedulers.io())

/**
 * Subscription work runs on the io scheduler, results are delivered on the Android main thread.
 */
fun <T : Any> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())

fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())
