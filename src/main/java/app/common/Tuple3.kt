/*
 * Immutable typed triple with value equality and destructuring.
 */
package app.common

data class Tuple3<out A, out B, out C>(val first: A, val second: B, val third: C)
