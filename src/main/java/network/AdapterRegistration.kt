package network

import com.apollographql.apollo.ApolloClient.Builder
import com.apollographql.apollo.api.CustomTypeAdapter as ScalarTypeAdapter
import com.apollographql.apollo.api.ScalarType

/**
 * Registers every scalar adapter on [builder] and returns it so the call can be chained.
 */
fun registerAdapters(builder: Builder, adapters: Map<ScalarType, ScalarTypeAdapter<*>>): Builder {
    adapters.forEach { (type, adapter) -> builder.addCustomTypeAdapter(type, adapter) }
    return builder
}
