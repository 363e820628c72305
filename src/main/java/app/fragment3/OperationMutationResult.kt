/*
 * Converts one GraphQL result object between Apollo's ResponseReader and ResponseWriter and a
 * Kotlin data class, using one private table of response fields. Reading and writing address that
 * table by the same index, so the table, the constructor arguments, invoke and marshaller must all
 * keep the order written in FRAGMENT_DEFINITION.
 */
package app.fragment3

import app.banking.input.ResultStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The OperationMutationResult fragment on MutationResult: outcome flag, localized message, result code and status of a mutation. Callers spread it into their own selection and read it through invoke, read or map.
 */
data class OperationMutationResult(
    val __typename: String,
    val isSuccess: Boolean?,
    val message: String?,
    val resultCode: Int?,
    val resultStatus: ResultStatus?,
    val status: String?
) {
  /**
   * Writes the six table entries in index order and passes null values through unchanged;
   * resultStatus goes out as its raw string, the same form invoke turns back into the enum.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isSuccess)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeInt(RESPONSE_FIELDS[3], resultCode)
      writer.writeString(RESPONSE_FIELDS[4], resultStatus?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], status)
  }

  companion object {
    /**
     * Only __typename is declared non-optional (the false argument); the other five entries accept
     * null from the server.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isSuccess", "isSuccess", null, true, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forInt("resultCode", "resultCode", null, true, null),
        ResponseField.forEnum("resultStatus", "resultStatus", null, true, null),
        ResponseField.forString("status", "status", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment OperationMutationResult on MutationResult {\n" +
        "  __typename\n" +
        "  isSuccess\n" +
        "  message\n" +
        "  resultCode\n" +
        "  resultStatus\n" +
        "  status\n" +
        "}"

    /**
     * A null __typename fails at the !! with a NullPointerException, while any other absent field
     * simply becomes null in the result; a null status string skips fromRawValue.
     */
    operator fun invoke(reader: ResponseReader): OperationMutationResult = OperationMutationResult(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isSuccess = reader.readBoolean(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2]),
        resultCode = reader.readInt(RESPONSE_FIELDS[3]),
        resultStatus = reader.readString(RESPONSE_FIELDS[4])?.let { ResultStatus.fromRawValue(it) },
        status = reader.readString(RESPONSE_FIELDS[5])
    )

    fun read(reader: ResponseReader): OperationMutationResult = invoke(reader)

    fun map(reader: ResponseReader): OperationMutationResult = invoke(reader)
  }
}
