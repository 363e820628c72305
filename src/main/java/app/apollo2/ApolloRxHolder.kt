/*
 * Holds an ApolloRxFactory privately and implements LoggerService with no members of its own.
 */
package app.apollo2

import app.apollo.ApolloRxFactory

class ApolloRxHolder(private val apolloRxFactory: ApolloRxFactory) : LoggerService
