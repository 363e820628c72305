package network

import graphql.ScalarType
import graphql.ScalarTypeAdapter
import logging.Builder

/**
 * Registers every scalar adapter on this builder and returns it so the call can be chained.
 */
fun Builder.registerAdapters(adapters: Map<ScalarType, ScalarTypeAdapter<*>>): Builder {
    adapters.forEach { (type, adapter) -> addCustomTypeAdapter(type, adapter) }
    return this
}
