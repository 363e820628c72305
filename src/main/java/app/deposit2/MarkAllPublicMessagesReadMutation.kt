/*
 * Builds the GraphQL request that marks all public notification messages as read and parses the
 * server's reply. It takes no arguments, so the request carries only QUERY_DOCUMENT and empty
 * variables. Replies pass through SimpleOperationResponseParser and responseFieldMapper into Data,
 * whose nullable notificationMutation holds __typename and the result flag. Being a plain class
 * rather than a data class, two instances compare equal only when they are the same object.
 */
package app.deposit2

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Marks every public message as read; result tells whether the server applied it.
 */
class MarkAllPublicMessagesReadMutation() : Mutation<MarkAllPublicMessagesReadMutation.Data, MarkAllPublicMessagesReadMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * EMPTY_VARIABLES because the mutation declares no variables, so nothing extra is marshalled
   * into the body.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Called by the response parser with a reader over the data object; Data.invoke does the field
   * reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a Buffer and delegates, so one overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Defaults to no automatic persisted query and includes the query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val notificationMutation: NotificationMutation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.notificationMutation?.marshaller())
    }

    companion object {
      /**
       * Nullable entry, so a reply with notificationMutation null yields Data holding null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("notificationMutation", "notificationMutation", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          notificationMutation = readObject<NotificationMutation>(RESPONSE_FIELDS[0]) { reader -> NotificationMutation(reader) }
        )
      }
    }
  }

  data class NotificationMutation(
    val __typename: String,
    val result: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationMutation.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@NotificationMutation.result)
    }

    companion object {
      /**
       * result aliases markAllPublicMessagesAsRead, which takes no arguments, hence the null
       * arguments map; marshaller and invoke share the index order, 0 for __typename and 1 for
       * result.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("result", "markAllPublicMessagesAsRead", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationMutation = reader.run {
        // A null __typename fails the !! and throws, while an absent result is left as null.
        NotificationMutation(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          result = readBoolean(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "0e32ab55468cf8dd810fbe625707e61aa05aac5a07e7b478308f49aff479602a"

    /**
     * The document holds no variables, so it needs no dollar escape; trimMargin and minify shape
     * the text the server receives.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
    |mutation MarkAllPublicMessagesReadMutation {
    |  notificationMutation {
    |    __typename
    |    result: markAllPublicMessagesAsRead
    |  }
    |}
    """.trimMargin()
    )

    /**
     * Reports the same name as the mutation in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MarkAllPublicMessagesReadMutation"
    }
  }
}
