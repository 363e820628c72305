/*
 * Converts a Single into a Single of Optional: a success is wrapped with toOptional, and any error
 * becomes Optional.empty().
 */
package jy

import ge.bog.shared.data.model.Optional
import ge.bog.shared.data.model.toOptional
import io.reactivex.Single

fun <T: Any> Single<T>.toOptionalSingle(): Single<out Optional<T>> = map(::wrapAsOptional).onErrorReturnItem(Optional.empty())

private fun <T: Any> wrapAsOptional(o: T) = o.toOptional()
