/*
 * Holds the loanEvvaViaResult GraphQL fragment as a Kotlin value and converts it in both
 * directions with an Apollo response. map builds an instance from a ResponseReader, and marshaller
 * writes one back through a writer. Both sides look fields up by position in the same
 * RESPONSE_FIELDS array, so that array's order is what reading and writing share.
 */
package app.fragment4

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType

data class LoanEvvaViaResult(
	val __typename: String,
	val route: String,
	val fileId: Long?
) {
	val marshaller: ResponseFieldMarshaller get() = ResponseFieldMarshaller { writer ->
		writer.writeString(RESPONSE_FIELDS[0], __typename)
		writer.writeString(RESPONSE_FIELDS[1], route)
		writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, fileId)
	}

	companion object {
		/**
		 * The index order here must match the indices used in map and marshaller. fileId is the
		 * only nullable entry, so it is the only property that can come back as null.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename",null, false, null),
			ResponseField.forString("route", "route",null, false, null),
			ResponseField.forCustomType("fileId", "fileId",null, true, GraphType.LONG, null)
		)

		private val FRAGMENT_DEFINITION: String = "fragment loanEvvaViaResult on LoanEvvaViaResult {\n" +
				"  __typename\n" +
				"  route\n" +
				"  fileId\n" +
				"}"


		fun map(reader: ResponseReader): LoanEvvaViaResult {
			return LoanEvvaViaResult(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				route = reader.readString(RESPONSE_FIELDS[1])!!,
				fileId = reader.readCustomType(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as Long?
			)
		}
	}
}
