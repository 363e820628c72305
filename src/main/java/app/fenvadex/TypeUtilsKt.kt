package app.fenvadex

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.tinder.scarlet.utils.getParameterUpperBound as upperBound
import com.tinder.scarlet.utils.getRawType as rawType
import com.tinder.scarlet.utils.hasUnresolvableType as unresolvable

/**
 * Thin extension wrappers that forward to Scarlet's public type utilities (TypeUtils) with the
 * receiver as the type argument.
 */
internal fun ParameterizedType.getParameterUpperBound(index: Int): Type = upperBound(index)

internal fun Type.getRawType(): Class<*> = rawType()

internal fun Type.hasUnresolvableType(): Boolean = unresolvable()
