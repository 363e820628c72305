package sso.type

import com.apollographql.apollo.api.ScalarType

/**
 * Custom scalars of the sign-in server's schema; the Apollo client registers an adapter per entry.
 */
enum class CustomType : ScalarType {
    LONG {
        override fun typeName(): String = "Long"

        override fun className(): String = "java.lang.Long"
    },

    ID {
        override fun typeName(): String = "ID"

        override fun className(): String = "java.lang.String"
    }
}
