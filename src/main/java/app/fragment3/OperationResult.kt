/*
 * Reads and writes only the type name and result status of a MutationResult through Apollo's
 * reader and writer, indexing a two-entry field table in the same order as FRAGMENT_DEFINITION.
 */
package app.fragment3

import app.banking.input.ResultStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The operationResult fragment on MutationResult; only the result status is selected.
 */
data class OperationResult(
    val __typename: String,
    val resultStatus: ResultStatus?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum goes out as rawValue, or as null when no status is set.
      writer.writeString(RESPONSE_FIELDS[1], resultStatus?.rawValue)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("resultStatus", "resultStatus", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment operationResult on MutationResult {\n" +
        "  __typename\n" +
        "  resultStatus\n" +
        "}"

    /**
     * A null type name throws at the !!; a null resultStatus string skips fromRawValue and leaves
     * the status null.
     */
    operator fun invoke(reader: ResponseReader): OperationResult = OperationResult(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        resultStatus = reader.readString(RESPONSE_FIELDS[1])?.let { ResultStatus.fromRawValue(it) }
    )

    fun read(reader: ResponseReader): OperationResult = invoke(reader)
  }
}
