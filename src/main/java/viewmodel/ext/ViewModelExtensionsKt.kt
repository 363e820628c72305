/*
 * Marks a Koin bean definition as a view model by passing "isViewModel" and true to e().a.
 */
package viewmodel.ext

import org.koin.core.definition.BeanDefinition

fun BeanDefinition<*>.setIsViewModel() {
  e().a("isViewModel", true)
}
