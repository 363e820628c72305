/*
 * Represents a sign row item from a GraphQL response, with an optional nested SignLevelObject, and
 * converts it between an Apollo ResponseReader and a writer. The outer map reads the flat fields
 * by index and hands a nested reader to SignLevelObject.map for signLevelObject. The outer
 * marshaller writes the flat fields and delegates the nested object to SignLevelObject's own
 * marshaller. Each class keeps its own RESPONSE_FIELDS array, and the indices in map and
 * marshaller must follow that array's order.
 */
package app.fragment4

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType

data class SignRowItem(
	val __typename: String,
	val id: Long,
	val referenceKey: Long,
	val subProductCode: String?,
	val rule: String?,
	val operator: String?,
	val itemType: String?,
	val signLevel: String?,
	val signLevelObject: SignLevelObject?
) {
	val marshaller: ResponseFieldMarshaller get() = ResponseFieldMarshaller { writer ->
		writer.writeString(RESPONSE_FIELDS[0], __typename)
		writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
		writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, referenceKey)
		writer.writeString(RESPONSE_FIELDS[3], subProductCode)
		writer.writeString(RESPONSE_FIELDS[4], rule)
		writer.writeString(RESPONSE_FIELDS[5], operator)
		writer.writeString(RESPONSE_FIELDS[6], itemType)
		writer.writeString(RESPONSE_FIELDS[7], signLevel)
		// When signLevelObject is null, the safe call passes null instead of a nested marshaller.
		writer.writeObject(RESPONSE_FIELDS[8], signLevelObject?.marshaller)
	}

	/**
	 * This is the nested selection of signLevelObject. All five of its fields are declared
	 * non-nullable, so an object that is present must carry every one of them.
	 */
	data class SignLevelObject(
		val __typename: String,
		val orderCode: Int,
		val descriptionKey: String,
		val levelDescription: String,
		val level: String
	) {
		/**
		 * Here RESPONSE_FIELDS resolves to SignLevelObject's own companion array, not the outer
		 * one, because the nearer companion wins name lookup. Index 3 is the LOCALIZEDSTRING
		 * field, which is written with writeCustom.
		 */
		val marshaller: ResponseFieldMarshaller get() = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeInt(RESPONSE_FIELDS[1], orderCode)
			writer.writeString(RESPONSE_FIELDS[2], descriptionKey)
			writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, levelDescription)
			writer.writeString(RESPONSE_FIELDS[4], level)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("orderCode", "orderCode", null, false, null),
				ResponseField.forString("descriptionKey", "descriptionKey", null, false, null),
				ResponseField.forCustomType("levelDescription", "levelDescription", null, false, GraphType.LOCALIZEDSTRING, null),
				ResponseField.forString("level", "level", null, false, null)
			)

			fun map(reader: ResponseReader): SignLevelObject {
				return SignLevelObject(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					orderCode = reader.readInt(RESPONSE_FIELDS[1]) as Int,
					descriptionKey = reader.readString(RESPONSE_FIELDS[2])!!,
					levelDescription = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as String,
					level = reader.readString(RESPONSE_FIELDS[4])!!
				)
			}
		}
	}

	companion object {
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename",null, false, null),
			ResponseField.forCustomType("id", "id",null, false, GraphType.LONG, null),
			ResponseField.forCustomType("referenceKey", "referenceKey",null, false, GraphType.LONG, null),
			ResponseField.forString("subProductCode", "subProductCode",null, true, null),
			ResponseField.forString("rule", "rule",null, true, null),
			ResponseField.forString("operator", "operator",null, true, null),
			ResponseField.forString("itemType", "itemType",null, true, null),
			ResponseField.forString("signLevel", "signLevel",null, true, null),
			ResponseField.forObject("signLevelObject", "signLevelObject",null, true, null)
		)

		private val FRAGMENT_DEFINITION: String = "fragment SignRowItem on SignRowItem {\n" +
				"  __typename\n" +
				"  id\n" +
				"  referenceKey\n" +
				"  subProductCode\n" +
				"  rule\n" +
				"  operator\n" +
				"  itemType\n" +
				"  signLevel\n" +
				"  signLevelObject {\n" +
				"    __typename\n" +
				"    orderCode\n" +
				"    descriptionKey\n" +
				"    levelDescription\n" +
				"    level\n" +
				"  }\n" +
				"}"


		fun map(reader: ResponseReader): SignRowItem {
			return SignRowItem(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				id = (reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as Long).toLong(),
				referenceKey = (reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as Long).toLong(),
				subProductCode = reader.readString(RESPONSE_FIELDS[3]),
				rule = reader.readString(RESPONSE_FIELDS[4]),
				operator = reader.readString(RESPONSE_FIELDS[5]),
				itemType = reader.readString(RESPONSE_FIELDS[6]),
				signLevel = reader.readString(RESPONSE_FIELDS[7]),
				signLevelObject = reader.readObject(RESPONSE_FIELDS[8]) {
					SignLevelObject.map(it)
				}
			)
		}
	}
}
