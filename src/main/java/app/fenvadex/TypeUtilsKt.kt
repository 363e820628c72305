package app.fenvadex

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Thin extension wrappers that forward to Utils with the receiver as the type argument.
 */
internal fun ParameterizedType.getParameterUpperBound(index: Int): Type = Utils.getParameterUpperBound(index, this)

internal fun Type.getRawType(): Class<*> = Utils.getRawType(this)

internal fun Type.hasUnresolvableType(): Boolean = Utils.hasUnresolvableType(this)
