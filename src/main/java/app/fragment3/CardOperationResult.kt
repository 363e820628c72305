/*
 * Holds the result of a GraphQL fragment on MutationResult and converts it in both directions. map
 * builds an instance from a ResponseReader, and marshaller writes it back through a
 * ResponseFieldMarshaller. Both use the shared fields array by index, so entries 0 to 4 must stay
 * in line with the constructor order and with the selections in FRAGMENT_DEFINITION.
 */
package app.fragment3

import app.banking.input.ResultStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class CardOperationResult(
  val __typename: String,
  val message: String?,
  val resultCode: Int?,
  val resultStatus: ResultStatus?,
  val status: String?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    writer ->
    writer.writeString(fields[0], __typename)
    writer.writeString(fields[1], message)
    writer.writeInt(fields[2], resultCode)
    // The enum is written as its rawValue string, and a null resultStatus writes null.
    writer.writeString(fields[3], resultStatus?.rawValue)
    writer.writeString(fields[4], status)
  }

  companion object {
    fun map(reader: ResponseReader): CardOperationResult {
      // __typename is the only entry declared non-optional in fields, and the !! throws if the
      // reader still returns null for it.
      val __typename = reader.readString(fields[0])!!
      val message = reader.readString(fields[1])
      val resultCode = reader.readInt(fields[2])
      val resultStatus_0: String? = reader.readString(fields[3])
      // The raw string becomes a ResultStatus only when it is present, so a missing value stays
      // null and never reaches fromRawValue.
      val resultStatus =
          resultStatus_0?.let { ResultStatus.fromRawValue(it) }
      val status = reader.readString(fields[4])
      return CardOperationResult(__typename, message, resultCode, resultStatus, status)
    }

    val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename","__typename", null, false, null),
      ResponseField.forString("message","message", null, true, null),
      ResponseField.forInt("resultCode","resultCode", null, true, null),
      ResponseField.forEnum("resultStatus","resultStatus", null, true, null),
      ResponseField.forString("status","status", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment CardOperationResult on MutationResult {\n"+"  __typename\n"+"  message\n"+"  resultCode\n"+"  resultStatus\n"+"  status\n"+"}"
  }
}
