/*
 * Computes the wait before a retry from a base delay and an attempt number, which starts at 1 in
 * retryWithBackoff. With minDelay 3 and attempts 1 and 2, FIXED gives 3 and 3, LINEAR gives 3 and
 * 6, and EXPONENTIAL gives 6 and 12.
 */
package jy

import kotlin.math.pow

enum class BackoffStrategy {
    FIXED {
        override fun computeDelay(minDelay: Long, retryCount: Int) = minDelay
    },
    LINEAR {
        override fun computeDelay(minDelay: Long, retryCount: Int) = minDelay * retryCount
    },
    EXPONENTIAL {
        override fun computeDelay(minDelay: Long, retryCount: Int) = (minDelay * 2.0.pow(retryCount)).toLong()
    };

    abstract fun computeDelay(minDelay: Long, retryCount: Int): Long
}
