/*
 * Converts a GraphQL transfer-result fragment between Apollo's ResponseReader/ResponseWriter and
 * immutable Kotlin data classes. Each class keeps its field descriptors in a companion
 * responseFields array. Its invoke reads fields by index and its marshaller writes them back at
 * the same indexes, so array order, read order and write order must stay in step. Nested result
 * codes and sign rows are read through lambdas passed to readObject and readList, and each sign
 * row takes its body from a SignRowObject fragment held in Fragments.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class TransferResult(
  val __typename: String,
  val resultCodes: ResultCodes?,
  val signRows: List<SignRow?>?,
  val docKey: Long?,
  val documentVersion: Int?,
  val pdfUrl: String?,
  val requirements: String?
) {
  /**
   * Each field is written at the index invoke reads it from, and nested objects delegate to their
   * own marshallers, so a null resultCodes hands the writer a null marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(responseFields[0], __typename)
      writer.writeObject(responseFields[1], resultCodes?.marshaller())
      // The safe call skips forEach when signRows is null, and a null list item is written as a
      // null object.
      writer.writeList(responseFields[2], signRows) { list, listItemWriter ->
        list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
      // The cast holds only because index 3 is built with forCustomType, so moving that entry to
      // another index would throw ClassCastException here and in invoke.
      writer.writeCustom(responseFields[3] as ResponseField.CustomTypeField, docKey)
      writer.writeInt(responseFields[4], documentVersion)
      writer.writeString(responseFields[5], pdfUrl)
      writer.writeString(responseFields[6], requirements)
    }
  }

  /**
   * Every field except __typename is nullable, matching the optional flag set to true on its
   * descriptor.
   */
  data class ResultCodes(
    val __typename: String,
    val isSuccessfulCode: Boolean?,
    val isWarningCode: Boolean?,
    val isErrorCode: Boolean?,
    val resultCode: Int?,
    val resultDescriptionKey: String?
  ) {
    /**
     * Writes the six fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], __typename)
        writer.writeBoolean(responseFields[1], isSuccessfulCode)
        writer.writeBoolean(responseFields[2], isWarningCode)
        writer.writeBoolean(responseFields[3], isErrorCode)
        writer.writeInt(responseFields[4], resultCode)
        writer.writeString(responseFields[5], resultDescriptionKey)
      }
    }

    companion object {
      val responseFields: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forBoolean("isSuccessfulCode", "isSuccessfulCode", null, true, null),
              ResponseField.forBoolean("isWarningCode", "isWarningCode", null, true, null),
              ResponseField.forBoolean("isErrorCode", "isErrorCode", null, true, null),
              ResponseField.forInt("resultCode", "resultCode", null, true, null),
              ResponseField.forString("resultDescriptionKey", "resultDescriptionKey", null, true, null)
          )

      /**
       * Fields are read in array order, and the non-null assertion throws NullPointerException if
       * the response lacks __typename.
       */
      operator fun invoke(reader: ResponseReader): ResultCodes {
        val __typename = reader.readString(responseFields[0])!!
        val isSuccessfulCode = reader.readBoolean(responseFields[1])
        val isWarningCode = reader.readBoolean(responseFields[2])
        val isErrorCode = reader.readBoolean(responseFields[3])
        val resultCode = reader.readInt(responseFields[4])
        val resultDescriptionKey = reader.readString(responseFields[5])
        return ResultCodes(
          __typename,
          isSuccessfulCode,
          isWarningCode,
          isErrorCode,
          resultCode,
          resultDescriptionKey
        )
      }
    }
  }

  data class SignRow(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields go into the same writer right after __typename, not into a nested
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val signRowObject: SignRowObject
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Delegates all writing of the row's body to SignRowObject's own marshaller.
          writer.writeFragment(signRowObject.marshaller())
        }
      }

      companion object {
        /**
         * A single fragment descriptor keyed on __typename, used by invoke to locate the fragment
         * data.
         */
        val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The lambda hands the fragment reader to SignRowObject.map, and the assertion makes a
          // missing fragment throw instead of yielding a row without it.
          val signRowObject = reader.readFragment(responseFields[0]) { reader ->
            SignRowObject.map(reader)
            }!!
          return Fragments(
            signRowObject
          )
        }
      }
    }

    companion object {
      val responseFields: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): SignRow {
        val __typename = reader.readString(responseFields[0])!!
        // Fragments reads from this same reader, so the fragment's fields come from the row's own
        // object.
        val fragments = Fragments(reader)
        return SignRow(
          __typename,
          fragments
        )
      }
    }
  }

  companion object {
    /**
     * Indexes 0 to 6 are shared by invoke and marshaller, and only __typename is non-optional, so
     * every other field may come back null.
     */
    val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("resultCodes", "resultCodes", null, true, null),
            ResponseField.forList("signRows", "signRows", null, true, null),
            ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
            ResponseField.forInt("documentVersion", "documentVersion", null, true, null),
            ResponseField.forString("pdfUrl", "pdfUrl", null, true, null),
            ResponseField.forString("requirements", "requirements", null, true, null)
        )
    // language=GraphQL
    val queryDocument: String = "fragment transferResult on OperationResultData {\n  __typename\n  resultCodes {\n    __typename\n    isSuccessfulCode\n    isWarningCode\n    isErrorCode\n    resultCode\n    resultDescriptionKey\n  }\n  signRows {\n    __typename\n    ...SignRowObject\n  }\n  docKey\n  documentVersion\n  pdfUrl\n  requirements\n}"
    operator fun invoke(reader: ResponseReader): TransferResult {
      val __typename = reader.readString(responseFields[0])!!
      // readObject returns null when resultCodes is absent, otherwise it builds the object from
      // the nested reader.
      val resultCodes = reader.readObject<ResultCodes>(responseFields[1]) { reader ->
        ResultCodes(reader)
        }
      // Each list element is read with a nested readObject, so the list may contain null rows,
      // matching List<SignRow?>.
      val signRows = reader.readList(responseFields[2]) { reader ->
        reader.readObject<SignRow> { reader ->
          SignRow(reader)
          }
        }
      // The declared custom type is GraphType.LONGGRAPHTYPE, and the value is requested as Long.
      val docKey = reader.readCustomType<Long>(responseFields[3] as ResponseField.CustomTypeField)
      val documentVersion = reader.readInt(responseFields[4])
      val pdfUrl = reader.readString(responseFields[5])
      val requirements = reader.readString(responseFields[6])
      // Fields are passed to the constructor positionally, in the same order as the primary
      // constructor declares them.
      return TransferResult(
        __typename,
        resultCodes,
        signRows,
        docKey,
        documentVersion,
        pdfUrl,
        requirements
      )
    }
  }
}
