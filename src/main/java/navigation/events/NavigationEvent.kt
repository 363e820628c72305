/*
 * Closed set of navigation events: the parameterless ones are singletons, and the two product
 * events carry an optional product type.
 */
package navigation.events

sealed class NavigationEvent {
    object DismissEvent : NavigationEvent()

    object CancelEvent : NavigationEvent()

    class ProductSelectedEvent(val productType: String?) : NavigationEvent()

    class ProductOpenedEvent(val productType: String?) : NavigationEvent()

    object RefreshEvent : NavigationEvent()

    object RetryEvent : NavigationEvent()
}
