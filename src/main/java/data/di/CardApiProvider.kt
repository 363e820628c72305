/*
 * Builds the Apollo Rx factories for the bank and card APIs by wrapping the given client in three
 * layers: authentication innermost, then session-expiration handling, then SCA awareness
 * outermost. Both methods build the same chain.
 */
package data.di

import app.apollo.ApolloRxFactory
import app.apollo.AuthenticatedApolloClient
import app.apollo.SessionExpirationApolloFactory
import com.apollographql.apollo.ApolloClient
import sca.apollo.ScaAwareApolloFactory

class CardApiProvider {

    fun provideBankApi(apolloClient: ApolloClient): ApolloRxFactory {
        return ScaAwareApolloFactory(
            SessionExpirationApolloFactory(
                AuthenticatedApolloClient(apolloClient)
            )
        )
    }

    fun provideCardApi(apolloClient: ApolloClient): ApolloRxFactory {
        return ScaAwareApolloFactory(
            SessionExpirationApolloFactory(
                AuthenticatedApolloClient(apolloClient)
            )
        )
    }

}
