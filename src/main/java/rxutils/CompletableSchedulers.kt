package rxutils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Subscription work of an RxJava 3 Completable runs on the io scheduler.
 */
fun Completable.subscribeOnIoCompletable(): Completable = subscribeOn(Schedulers.io())
