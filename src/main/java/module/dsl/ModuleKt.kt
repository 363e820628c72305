/*
 * Builds a DefinitionContext with the given start and override flags, then runs the declaration
 * block on it.
 */
package module.dsl

import app.di.definition.DefinitionContext

fun createModule(
    createdAtStart: Boolean = false,
    override: Boolean = false,
    moduleDeclaration: DefinitionContext.() -> Unit,
): DefinitionContext {
    return DefinitionContext(createdAtStart, override).apply(moduleDeclaration)
}
