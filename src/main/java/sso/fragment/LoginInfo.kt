/*
 * Holds the login response fields selected by the loginInfo GraphQL fragment and converts them to
 * and from Apollo's response format. The companion's RESPONSE_FIELDS array serves both directions:
 * invoke reads each field by its index through a ResponseReader, and marshaller writes the same
 * indices back. The array order, the constructor and FRAGMENT_DEFINITION must therefore list the
 * same fields. Mapper wraps invoke for callers that need a ResponseFieldMapper.
 */
package sso.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class LoginInfo(
        val __typename: String = "LoginResponseContent",
        val isChannelActive: Boolean?,
        val isPasswordExpired: Boolean?,
        val isUsernameChangeRequired: Boolean?,
        val passwordChangeRequired: Boolean?,
        val processReference: String?
) {
    fun marshaller(): ResponseFieldMarshaller {
        // The writer gets the fields in the same index order that invoke reads them.
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isChannelActive)
            writer.writeBoolean(RESPONSE_FIELDS[2], isPasswordExpired)
            writer.writeBoolean(RESPONSE_FIELDS[3], isUsernameChangeRequired)
            writer.writeBoolean(RESPONSE_FIELDS[4], passwordChangeRequired)
            writer.writeString(RESPONSE_FIELDS[5], processReference)
        }
    }

    companion object {
        /**
         * Index order is the contract between reading and writing. Only __typename is marked
         * non-optional; the five other fields may be absent and then read as null.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("isChannelActive", "isChannelActive", null, true, null),
            ResponseField.forBoolean("isPasswordExpired", "isPasswordExpired", null, true, null),
            ResponseField.forBoolean("isUsernameChangeRequired", "isUsernameChangeRequired", null, true, null),
            ResponseField.forBoolean("passwordChangeRequired", "passwordChangeRequired", null, true, null),
            ResponseField.forString("processReference", "processReference", null, true, null)
        )

        /**
         * The query text whose selections must match the names in RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String =
                "fragment loginInfo on LoginResponseContent {\n" +
                "  __typename\n" +
                "  isChannelActive\n" +
                "  isPasswordExpired\n" +
                "  isUsernameChangeRequired\n" +
                "  passwordChangeRequired\n" +
                "  processReference\n" +
                "}"


        /**
         * Each call returns a new mapper that passes the reader straight to invoke.
         */
        fun Mapper(): ResponseFieldMapper<LoginInfo> = ResponseFieldMapper { responseReader ->
            invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): LoginInfo {
            // __typename is forced non-null with !!, so a response that lacks it throws a
            // NullPointerException here. The other fields pass through as null.
            return LoginInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                isChannelActive = reader.readBoolean(RESPONSE_FIELDS[1]),
                isPasswordExpired = reader.readBoolean(RESPONSE_FIELDS[2]),
                isUsernameChangeRequired = reader.readBoolean(RESPONSE_FIELDS[3]),
                passwordChangeRequired = reader.readBoolean(RESPONSE_FIELDS[4]),
                processReference = reader.readString(RESPONSE_FIELDS[5])
            )
        }
    }
}
