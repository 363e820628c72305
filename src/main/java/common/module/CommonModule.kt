/*
 * Pairs a common module type with an integer weight, compared by value.
 */
package common.module

import ge.bog.search.domain.model.CommonModuleTypeParameters

data class CommonModule(
    val commonModuleType: CommonModuleTypeParameters,
    val weight: Int
)
