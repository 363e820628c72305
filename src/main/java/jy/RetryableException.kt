/*
 * Marker error raised by retryWithBackoff when its predicate asks for another attempt.
 */
package jy

internal class RetryableException : RuntimeException()
