/*
 * Moves the outcome of an operation, as selected by the OperationQueryResultV2 fragment on
 * OperationResult, between an Apollo response and a Kotlin data class. map reads each field by its
 * RESPONSE_FIELDS index, and marshaller writes the same indices back, so reordering the array
 * changes both directions at once. Only __typename, isSuccess and resultStatus are required; the
 * other fields may be null.
 */
package app.fragment4

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import app.loan6.MessageSeverity

data class OperationQueryResultV2(
	val __typename: String,
	val isSuccess: Boolean,
	val message: String?,
	val resultCode: Int?,
	val resultStatus: MessageSeverity,
	val status: String?
) {
	val marshaller: ResponseFieldMarshaller get() = ResponseFieldMarshaller { writer ->
		writer.writeString(RESPONSE_FIELDS[0], __typename)
		writer.writeBoolean(RESPONSE_FIELDS[1], isSuccess)
		writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, message)
		writer.writeInt(RESPONSE_FIELDS[3], resultCode)
		// The enum is sent as its raw string, which is the same form map hands to
		// MessageSeverity.fromRawValue.
		writer.writeString(RESPONSE_FIELDS[4], resultStatus.rawValue)
		writer.writeString(RESPONSE_FIELDS[5], status)
	}

	companion object {
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forBoolean("isSuccess", "isSuccess", null, false, null),
			ResponseField.forCustomType("message", "message", null, true, GraphType.LOCALIZEDSTRING, null),
			ResponseField.forInt("resultCode", "resultCode", null, true, null),
			ResponseField.forEnum("resultStatus", "resultStatus", null, false, null),
			ResponseField.forString("status", "status", null, true, null)
		)

		private val FRAGMENT_DEFINITION: String = "fragment OperationQueryResultV2 on OperationResult {\n" +
				"  __typename\n" +
				"  isSuccess\n" +
				"  message\n" +
				"  resultCode\n" +
				"  resultStatus\n" +
				"  status\n" +
				"}"


		fun map(reader: ResponseReader): OperationQueryResultV2 {
			return OperationQueryResultV2(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				isSuccess = reader.readBoolean(RESPONSE_FIELDS[1])!!,
				message = reader.readCustomType(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as String?,
				resultCode = reader.readInt(RESPONSE_FIELDS[3]) as Int?,
				resultStatus = MessageSeverity.fromRawValue(reader.readString(RESPONSE_FIELDS[4])!!),
				status = reader.readString(RESPONSE_FIELDS[5])
			)
		}
	}
}
