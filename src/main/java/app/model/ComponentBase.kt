/*
 * Sealed root for the component variants, so a when over them can be exhaustive.
 */
package app.model

sealed class ComponentBase
