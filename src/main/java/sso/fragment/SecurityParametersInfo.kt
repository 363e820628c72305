/*
 * Maps the securityParametersInfo fragment, which holds two optional token strings, between
 * Apollo's response reader and writer. invoke reads RESPONSE_FIELDS indices 0 to 2 in order, and
 * marshaller writes them in that same order. Any added field therefore needs matching entries in
 * the array, the constructor and FRAGMENT_DEFINITION.
 */
package sso.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SecurityParametersInfo(
        val __typename: String = "SetupSecurityParametersResponse",
        val biometricAuthToken: String?,
        val passcodeAuthToken: String?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], biometricAuthToken)
            writer.writeString(RESPONSE_FIELDS[2], passcodeAuthToken)
        }
    }

    companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("biometricAuthToken", "biometricAuthToken", null, true, null),
            ResponseField.forString("passcodeAuthToken", "passcodeAuthToken", null, true, null)
        )

        /**
         * The query text whose selections must match the names in RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment securityParametersInfo on SetupSecurityParametersResponse {\n" +
                    "  __typename\n" +
                    "  biometricAuthToken\n" +
                    "  passcodeAuthToken\n" +
                    "}"


        fun Mapper(): ResponseFieldMapper<SecurityParametersInfo> = ResponseFieldMapper { responseReader ->
            invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): SecurityParametersInfo {
            // A missing __typename fails on !!, while either token may be null. For example, a
            // response with only passcodeAuthToken yields a null biometricAuthToken.
            return SecurityParametersInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                biometricAuthToken = reader.readString(RESPONSE_FIELDS[1]),
                passcodeAuthToken = reader.readString(RESPONSE_FIELDS[2])
            )
        }
    }
}
