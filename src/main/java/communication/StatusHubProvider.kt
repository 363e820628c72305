/*
 * Lets implementers reach the shared hub through a default property backed by StatusHubLocator.
 */
package communication

interface StatusHubProvider {
    val statusHub: CommunicationStatusHub
        get() = StatusHubLocator.getHub()
}
