/*
 * Maps the lookupValueDescriptionV2 fragment on LookupValueDescription into a data class and back
 * again. map reads fields from a ResponseReader and marshaller writes them, and both use the same
 * RESPONSE_FIELDS index order.
 */
package app.fragment4

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType

data class LookupValueDescriptionV2(
	val __typename: String,
	val value: String,
	val description: String
) {
	val marshaller: ResponseFieldMarshaller get() = ResponseFieldMarshaller { writer ->
		writer.writeString(RESPONSE_FIELDS[0], __typename)
		writer.writeString(RESPONSE_FIELDS[1], value)
		writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, description)
	}

	companion object {
		/**
		 * All three fields are declared non-nullable. description uses the LOCALIZEDSTRING custom
		 * type, so it is written with writeCustom and read with readCustomType rather than as a
		 * plain string.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename",null, false, null),
			ResponseField.forString("value", "value",null, false, null),
			ResponseField.forCustomType("description", "description",null, false, GraphType.LOCALIZEDSTRING, null)
		)

		private val FRAGMENT_DEFINITION: String = "fragment lookupValueDescriptionV2 on LookupValueDescription {\n" +
				"  __typename\n" +
				"  value\n" +
				"  description\n" +
				"}"


		fun map(reader: ResponseReader): LookupValueDescriptionV2 {
			// Each !! turns a missing field into a NullPointerException instead of a null
			// property.
			return LookupValueDescriptionV2(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				value = reader.readString(RESPONSE_FIELDS[1])!!,
				description = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
			)
		}
	}
}
