/*
 * Declares a sealed base type that implements UiComponent and adds no members of its own.
 */
package app.view

sealed class BaseUiComponent2 : UiComponent
