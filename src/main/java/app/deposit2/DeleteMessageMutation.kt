/*
 * Builds the GraphQL request that deletes one notification message and parses the server's reply.
 * messageId is fixed at construction and feeds the variables, which are written into the request
 * body together with QUERY_DOCUMENT. Every parse overload ends in SimpleOperationResponseParser,
 * which reads the reply through responseFieldMapper into Data and then NotificationMutation. As a
 * data class, two mutations with the same messageId compare equal.
 */
package app.deposit2

import app.banking.input.GraphType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
 * Deletes one message by its id; result tells whether the server deleted it.
 */
data class DeleteMessageMutation(
  val messageId: Long
) : Mutation<DeleteMessageMutation.Data, DeleteMessageMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
        // The key must match $messageId in QUERY_DOCUMENT for the server to bind the value.
        it["messageId"] = this@DeleteMessageMutation.messageId
    }

    // Written as the LongGraphType custom scalar, so the matching adapter in ScalarTypeAdapters
    // decides how the Long appears in the JSON body.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("messageId", GraphType.LONGGRAPHTYPE, this@DeleteMessageMutation.messageId)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * ByteString input is copied into an okio Buffer so all parsing goes through the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The shorter overloads pass autoPersistQueries false and withQueryDocument true, so the full
   * document text is sent.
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
       * Marked nullable, so a null notificationMutation in the reply parses as null rather than
       * failing.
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
      // result is the alias of deleteMessage; its field entry carries the messageId argument as a
      // reference to the operation variable. Index 0 is __typename and index 1 is result, and both
      // marshaller and invoke rely on that order.
      writer.writeBoolean(RESPONSE_FIELDS[1], this@NotificationMutation.result)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("result", "deleteMessage", mapOf("messageId" to mapOf("kind" to "Variable", "variableName" to "messageId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationMutation = reader.run {
        // __typename is read with !!, so a reply without it throws NullPointerException during
        // parsing, while an absent result stays null.
        NotificationMutation(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          result = readBoolean(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "0a6cb79a76fd9c4d3ac81b32016b2c69657b6d569a40fe8b3564e773dd1c29da"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin drops everything up to
     * each |, and minify then compacts the whitespace of the text sent as the query.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
    |mutation DeleteMessageMutation(${'$'}messageId: LongGraphType!) {
    |  notificationMutation {
    |    __typename
    |    result: deleteMessage(messageId: ${'$'}messageId)
    |  }
    |}
    """.trimMargin()
    )

    /**
     * The name matches the mutation's name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteMessageMutation"
    }
  }
}
