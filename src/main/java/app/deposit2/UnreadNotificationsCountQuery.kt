/*
 * Describes a GraphQL query with no variables that reads notificationView.unreadNotificationCount
 * through the Apollo client. composeRequestBody hands the operation to
 * OperationRequestBodyComposer, which takes the document, the name and the empty variables from
 * this class. Every parse overload ends in SimpleOperationResponseParser, which builds Data and
 * then NotificationView through their invoke readers. The class holds no state of its own, so one
 * instance can serve any number of requests.
 */
package app.deposit2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * Reads the number of unread notifications of the signed-in user.
 */
class UnreadNotificationsCountQuery() : Query<UnreadNotificationsCountQuery.Data, UnreadNotificationsCountQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * An empty value map fits the document, which declares no variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with the root reader, and Data(it) resolves to the companion
   * invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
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
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the full document is sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val notificationView: NotificationView?
  ) : Operation.Data {
    // A null notificationView is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.notificationView?.marshaller())
    }

    companion object {
      /**
       * The field is optional, so a null notificationView in the reply leaves
       * Data.notificationView null instead of failing the parse.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("notificationView", "notificationView", null, true, null)
      )

      /**
       * readObject calls the lambda only when the object is present, and hands it a reader scoped
       * to that object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          notificationView = readObject<NotificationView>(RESPONSE_FIELDS[0]) { reader -> NotificationView(reader) }
        )
      }
    }
  }

  data class NotificationView(
    val __typename: String,
    val unreadNotificationCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationView.__typename)
      // writeInt takes the nullable count, so a null count is written back as null.
      writer.writeInt(RESPONSE_FIELDS[1], this@NotificationView.unreadNotificationCount)
    }

    companion object {
      /**
       * The count has no alias and no arguments, so the response key and the server field share
       * one name. For example, {"__typename":"T","unreadNotificationCount":3} gives
       * NotificationView("T", 3).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("unreadNotificationCount", "unreadNotificationCount", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationView = reader.run {
        NotificationView(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          unreadNotificationCount = readInt(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId to identify this operation in requests; it must stay paired with
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "55ad2d1182844d6bed6cf4ca7269aee5063d9b19c67d11b1850fc08338bf473e"

    /**
     * The margin is trimmed and the whitespace collapsed, so a single-line document is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
    |query UnreadNotificationsCountQuery {
    |  notificationView {
    |    __typename
    |    unreadNotificationCount
    |  }
    |}
    """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnreadNotificationsCountQuery"
    }
  }
}
