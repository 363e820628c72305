/*
 * Immutable typed five-value tuple with value equality and destructuring.
 */
package app.common

data class Tuple5<out A, out B, out C, out D, out E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)
