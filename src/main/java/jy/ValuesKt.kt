/*
 * Reads the current value of a BehaviorSubject or BehaviorRelay, throwing IllegalArgumentException
 * with "value == null" when none is held.
 */
package jy

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.subjects.BehaviorSubject

fun <T: Any> BehaviorSubject<T>.requireNonNullValue(): T = requireNotNull(value) { "value == null" }

fun <T: Any> BehaviorRelay<T>.requireNonNullValue(): T = requireNotNull(value) { "value == null" }
