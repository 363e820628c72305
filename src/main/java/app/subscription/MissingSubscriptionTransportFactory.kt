/*
 * Fallback factory that throws IllegalStateException on any attempt to create a subscription
 * transport, telling the developer to register a real factory on the client builder.
 */
package app.subscription

import com.apollographql.apollo.subscription.SubscriptionTransport

class MissingSubscriptionTransportFactory: SubscriptionTransport.Factory {
    private val message = "No `SubscriptionTransport.Factory` found, please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`"

    override fun create(callback: SubscriptionTransport.Callback): SubscriptionTransport {
        throw IllegalStateException(message)
    }

}
