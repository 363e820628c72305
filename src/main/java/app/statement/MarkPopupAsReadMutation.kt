/*
 * Builds and parses a GraphQL mutation named MarkPopupAsRead, which sends a popup id and an
 * askAgain flag and reads back a mutation result. The constructor values reach the server through
 * variables(), which the Apollo request body composer writes next to the minified query document
 * or the operation id. Responses go through responseFieldMapper and are read top-down into Data,
 * PopupMutation, MarkAsRead and Fragments, and each level reads its fields in the order of its own
 * RESPONSE_FIELDS array. Equality and hashing depend only on id and askAgain.
 */
package app.statement

import app.banking.input.GraphType
import app.fragment3.OperationMutationResult
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

class MarkPopupAsReadMutation(
  val id: Long,
  val askAgain: Boolean
) : Mutation<MarkPopupAsReadMutation.Data, MarkPopupAsReadMutation.Data, Operation.Variables> {
  /**
   * The other parse overloads end here, and SimpleOperationResponseParser uses
   * responseFieldMapper() to build Data from the JSON.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<MarkPopupAsReadMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<MarkPopupAsReadMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without explicit adapters, ScalarTypeAdapters.DEFAULT is used, so any custom adapter for
   * LongGraphType is not applied on this path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<MarkPopupAsReadMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<MarkPopupAsReadMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Gives the same body as the overload below called with DEFAULT adapters: the full query
   * document is included and the persisted-query mode is off.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * withQueryDocument set to false leaves QUERY_DOCUMENT out of the body, so the server must find
   * the operation by OPERATION_ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: MarkPopupAsReadMutation.Data?): MarkPopupAsReadMutation.Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<MarkPopupAsReadMutation.Data> =
      object : ResponseFieldMapper<MarkPopupAsReadMutation.Data> {
    override fun map(responseReader: ResponseReader): MarkPopupAsReadMutation.Data =
        MarkPopupAsReadMutation.Data.Companion.invoke(responseReader)
  }

  /**
   * The field is left out of Java serialization, and the anonymous object reads id and askAgain
   * from this instance each time it is called.
   */
  @Transient()
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The names must match $id and $askAgain in QUERY_DOCUMENT. Because id is written as a
        // custom scalar, the adapter registered for GraphType.LONGGRAPHTYPE decides its JSON form.
        writer.writeCustom("id", GraphType.LONGGRAPHTYPE, id)
        writer.writeBoolean("askAgain", askAgain)
      }
    }

    // Builds a new map on each call, with the same two keys the marshaller writes.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      result["askAgain"] = askAgain
      return result
    }
  }

  override fun variables(): Operation.Variables = variableValues

  override fun toString(): String = "MarkPopupAsReadMutation(id=$id, askAgain=$askAgain)"

  /**
   * Example: with id = 5 and askAgain = true, Long.hashCode gives 5, so the result is 5 * 31 + 1 =
   * 156.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = result * 31 + (if (askAgain) 1 else 0)
    return result
  }

  /**
   * This compares the same two fields that hashCode uses, so equal mutations also have equal
   * hashes.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarkPopupAsReadMutation) return false
    if (id != other.id) return false
    if (askAgain != other.askAgain) return false
    return true
  }

  data class Data(
    val popupMutation: PopupMutation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null popupMutation is written as a JSON null for that field.
        writer.writeObject(RESPONSE_FIELDS[0], popupMutation?.marshaller())
      }
    }

    companion object {
      /**
       * The fourth argument marks popupMutation as optional, which allows the null value that Data
       * holds.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("popupMutation", "popupMutation", null, true, null)
      )

      operator fun invoke(responseReader: ResponseReader): Data {
        // The lambda only runs for a non-null object, and a null field gives a null popupMutation.
        val popupMutation = responseReader.readObject<PopupMutation>(RESPONSE_FIELDS[0]) { reader ->
          PopupMutation(reader)
        }

        return Data(
          popupMutation = popupMutation
        )
      }
    }
  }

  data class PopupMutation(
    val __typename: String,
    val markAsRead: MarkAsRead?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], markAsRead?.marshaller())
      }
    }

    companion object {
      /**
       * The markAsRead arguments point to the operation variables by name, not to fixed values, so
       * the field lines up with whatever id and askAgain this instance carries.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("markAsRead", "markAsRead", mapOf(
            "id" to mapOf(
            "kind" to "Variable", 
            "variableName" to "id"
            ), 
            "askAgain" to mapOf(
            "kind" to "Variable", 
            "variableName" to "askAgain"
            )
            ), true, null)
      )

      operator fun invoke(responseReader: ResponseReader): PopupMutation {
        // __typename is declared non-optional, and the !! throws NullPointerException if the
        // response lacks it.
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val markAsRead = responseReader.readObject<MarkAsRead>(RESPONSE_FIELDS[1]) { reader ->
          MarkAsRead(reader)
        }

        return PopupMutation(
          __typename = __typename,
          markAsRead = markAsRead
        )
      }
    }
  }

  data class MarkAsRead(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written flat into the same writer, next to __typename, and not
        // as a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only RESPONSE_FIELDS[0] is read here. The fragment fields come from the same reader
       * through Fragments.
       */
      operator fun invoke(responseReader: ResponseReader): MarkAsRead {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, because the fragment fields sit on the markAsRead JSON
        // object itself.
        val fragments = Fragments(responseReader)
        return MarkAsRead(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  data class Fragments(
    val operationMutationResult: OperationMutationResult
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeFragment(operationMutationResult.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(responseReader: ResponseReader): Fragments {
        // The !! throws NullPointerException if readFragment gives null, so a markAsRead object
        // without the fragment fields fails to parse.
        val operationMutationResult = responseReader.readFragment<OperationMutationResult>(RESPONSE_FIELDS[0]) { reader ->
          OperationMutationResult(reader)
        }!!
        return Fragments(
          operationMutationResult = operationMutationResult
        )
      }
    }
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "MarkPopupAsRead"
    }

    /**
     * operationId() returns this value, and the request body carries it when persisted queries are
     * turned on.
     */
    const val OPERATION_ID: String = "95320d424b831df0e1e09e26e7cb272e5b0b616fceea7b5620d8ec11d7cc14d2"

    /**
     * The minification runs once, when the companion is initialised. The escaped dollar signs stop
     * Kotlin string templates. The fragment definition is appended so that the server can resolve
     * ...OperationMutationResult, whose fields are parsed by OperationMutationResult.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation MarkPopupAsRead(\$id: LongGraphType!, \$askAgain: Boolean!) {\n  popupMutation {\n    __typename\n    markAsRead(id: \$id, askAgain: \$askAgain) {\n      __typename\n      ...OperationMutationResult\n    }\n  }\n}\nfragment OperationMutationResult on MutationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}")
  }
}
