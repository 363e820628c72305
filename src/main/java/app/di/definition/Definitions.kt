/*
 * Adds a Koin bean definition to a set, rejecting an equal existing one or replacing it depending
 * on bean.c().a().
 */
package app.di.definition

import org.koin.core.definition.BeanDefinition
import org.koin.core.error.DefinitionOverrideException

fun HashSet<BeanDefinition<*>>.addDefinition(bean: BeanDefinition<*>) {
    val added = add(bean)
    if (!added && !bean.c().a()) {
        throw DefinitionOverrideException("Definition '$bean' try to override existing definition. Please use override option to fix it")
    }
    // Removing first is required, because add leaves an existing equal element in place.
    if (!added && bean.c().a()) {
        remove(bean)
        add(bean)
    }
}
