/*
 * Represents the token fragment response, which carries two nullable token strings plus
 * __typename, and converts it through Apollo's ResponseReader and ResponseFieldMarshaller. Reading
 * through invoke and writing through marshaller index the same RESPONSE_FIELDS array, so its order
 * ties the two paths together.
 */
package sso.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class Token(
        val __typename: String = "TokenResponse",
        val keycloakRefreshToken: String?,
        val keycloakToken: String?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], keycloakRefreshToken)
            writer.writeString(RESPONSE_FIELDS[2], keycloakToken)
        }
    }

    companion object {
        /**
         * Only __typename is declared non-optional; the two token fields may be absent and then
         * read as null.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("keycloakRefreshToken", "keycloakRefreshToken", null, true, null),
            ResponseField.forString("keycloakToken", "keycloakToken", null, true, null)
        )

        val FRAGMENT_DEFINITION: String =
            "fragment token on TokenResponse {\n" +
                    "  __typename\n" +
                    "  keycloakRefreshToken\n" +
                    "  keycloakToken\n" +
                    "}"


        fun Mapper(): ResponseFieldMapper<Token> = ResponseFieldMapper { responseReader ->
            invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): Token {
            // __typename uses !!, so a response without it throws rather than falling back to the
            // constructor default.
            return Token(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                keycloakRefreshToken = reader.readString(RESPONSE_FIELDS[1]),
                keycloakToken = reader.readString(RESPONSE_FIELDS[2])
            )
        }
    }
}
