package jy

import r50.a_2

/**
 * Throws IllegalArgumentException with "value == null" when no value is present.
 */
fun <T: Any> a_2<T>.requireNonNullValue(): T = requireNotNull(H0()) { "value == null" }
