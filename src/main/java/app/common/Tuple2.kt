/*
 * Immutable typed pair with value equality and destructuring.
 */
package app.common

data class Tuple2<out A, out B>(val first: A, val second: B)
