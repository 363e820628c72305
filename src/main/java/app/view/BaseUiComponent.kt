/*
 * Sealed, memberless UiComponent root; CalendarRangeUiComponent is one subclass.
 */
package app.view

sealed class BaseUiComponent : UiComponent {
}
