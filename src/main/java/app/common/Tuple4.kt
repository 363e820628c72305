/*
 * Immutable typed four-value tuple with value equality and destructuring.
 */
package app.common

data class Tuple4<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
