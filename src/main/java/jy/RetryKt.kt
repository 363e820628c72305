/*
 * Builds a SingleTransformer that resubscribes to the upstream Single while retryPredicate flags
 * its value, waiting between attempts as backoffStrategy computes. A flagged value becomes a
 * RetryableException, and retryWhen turns that into a timer followed by resubscription. Any other
 * error ends the chain.
 */
package jy

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleTransformer

fun <T: Any> retryWithBackoff(
    minDelaySec: Long,
    timeoutSec: Long = Long.MAX_VALUE,
    backoffStrategy: BackoffStrategy = BackoffStrategy.FIXED,
    retryPredicate: (T) -> Boolean
) = SingleTransformer<T, T> { upstream ->
    upstream
        .flatMap {
            if (retryPredicate(it)) Single.error(RetryableException())
            else Single.just(it)
        }.retryWhen { errors ->
            val retryCount = AtomicInteger(0)
            errors.flatMap {
                if (it is RetryableException) {
                    Flowable.timer(
                        backoffStrategy.computeDelay(minDelaySec, retryCount.incrementAndGet()),
                        TimeUnit.SECONDS)
                } else Flowable.error(it)
            }
        }
        .timeout(timeoutSec, TimeUnit.SECONDS)
}
