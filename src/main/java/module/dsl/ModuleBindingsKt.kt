/*
 * Lets a bean definition add one more secondary type and returns the same definition for chaining.
 */
package module.dsl

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition

infix fun <T : Any> BeanDefinition<T>.bind(clazz: KClass<*>): BeanDefinition<T> {
    secondaryTypes = secondaryTypes + clazz
    return this
}
