package jy

import ge.bog.shared.data.model.Optional
import ge.bog.shared.data.model.toOptional
import r40.Single

/**
 * Any upstream error is swallowed and becomes Optional.NULL, so the result never errors.
 */
fun <T: Any> Single<T>.toOptionalSingle(): Single<out Optional<T>> = map(::wrapAsOptional).onErrorReturnItem(Optional.NULL)

private fun <T: Any> wrapAsOptional(o: T) = o.toOptional()
