/*
 * Factory functions for the tuple classes, plus null-checking variants that build a tuple only
 * when every argument is non-null.
 */
package app.common

fun <A, B> tuple2(a: A, b: B): Tuple2<A, B> = Tuple2(a, b)

fun <A, B, C> tuple3(a: A, b: B, c: C): Tuple3<A, B, C> = Tuple3(a, b, c)

fun <A, B, C, D> tuple4(a: A, b: B, c: C, d: D): Tuple4<A, B, C, D> = Tuple4(a, b, c, d)

fun <A, B, C, D, E> tuple5(a: A, b: B, c: C, d: D, e: E): Tuple5<A, B, C, D, E> = Tuple5(a, b, c, d, e)

/**
 * Smart casts make the component types non-null; tuple2OrNull(1, null) gives null.
 */
fun <A : Any, B : Any> tuple2OrNull(a: A?, b: B?): Tuple2<A, B>? = if (a != null && b != null) tuple2(a, b) else null

fun <A : Any, B : Any, C : Any> tuple3OrNull(a: A?, b: B?, c: C?): Tuple3<A, B, C>? =
    if (a != null && b != null && c != null) tuple3(a, b, c) else null

/**
 * Infix form of [tuple2]: `a tuple b` pairs a with b.
 */
infix fun <A, B> A.tuple(that: B): Tuple2<A, B> = Tuple2(this, that)
