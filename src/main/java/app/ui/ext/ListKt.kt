/*
 * True only when the list holds exactly one element, nulls included.
 */
package app.ui.ext

val List<Any?>.hasSingleItem: Boolean get() = size == 1
