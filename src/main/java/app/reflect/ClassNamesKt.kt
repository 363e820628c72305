/*
 * Memoizes the Java class name for each KClass in a concurrent map, computing and storing it on a
 * cache miss.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val classNameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getFullName(): String =
    classNameCache[this] ?: saveCache()

fun KClass<*>.saveCache(): String {
    val name = java.name
    classNameCache[this] = name
    return name
}
