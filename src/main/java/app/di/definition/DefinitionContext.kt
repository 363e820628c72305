/*
 * Carries the flags, root-scope qualifier and collections used while declaring Koin definitions.
 */
package app.di.definition

import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

class DefinitionContext(private val createAtStart: Boolean, private val override: Boolean) {

    val qualifier: Qualifier = ScopeRegistry.rootScopeQualifier

    val secondaryTypes = ArrayList<Qualifier>()

    val definitions = hashSetOf<BeanDefinition<*>>()

    var isResolved = false

    /**
     * Each flag is true if either the context or the call sets it. For example, a context override
     * of false and a call override of true give true.
     */
    fun createOptions(override: Boolean, createdAtStart: Boolean = false): l80.f_2 =
        l80.f_2(
            this.createAtStart || createdAtStart,
            this.override || override,
        )
}
