package jy

import jy.Schedulers
import r40.Completable
import r40.Observable
import r40.Single
import t40.AndroidSchedulers

/**
 * Delivers completion on the Android main thread.
 */
fun Completable.observeOnMainCompletable(): Completable = observeOn(AndroidSchedulers.mainThread())

/**
 * With delayError false, an error can cut ahead of items still queued for the main thread.
 */
fun <T : Any> Observable<T>.observeOnMainDelayError(delayError: Boolean = false): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread(), delayError)
}

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Subscription work runs on the io scheduler.
 */
fun Completable.subscribeOnIoCompletable(): Completable = subscribeOn(Schedulers.io())

fun <T : Any> Observable<T>.subscribeOnIoObservable(): Observable<T> = subscribeOn(Schedulers.io())

fun <T : Any> Single<T>.subscribeOnIoSingle(): Single<T> = subscribeOn(Schedulers.io())
