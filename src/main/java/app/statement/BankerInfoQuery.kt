/*
 * Defines a GraphQL query with no variables that fetches the client's banker details nested under
 * commonView, in the form the Apollo runtime expects. Requests are built by
 * OperationRequestBodyComposer from this object's document, id, name and empty variables.
 * Responses go through SimpleOperationResponseParser, which calls responseFieldMapper and so
 * builds Data, then CommonView, then GetClientBankerInfo from a ResponseReader. Each nested type
 * keeps a RESPONSE_FIELDS array, and its reader and marshaller must use the same indexes so that
 * parsing and writing back follow one field list.
 */
package app.statement

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

class BankerInfoQuery : Query<BankerInfoQuery.Data, BankerInfoQuery.Data, Operation.Variables> {
  /**
   * Every parse overload ends in this one: the ByteString versions write the bytes into an okio
   * Buffer first, and the versions without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BankerInfoQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BankerInfoQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<BankerInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<BankerInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true asks for a body without the persisted-query flag and with the full
   * query document included.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed type and the exposed type, so the value is passed through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This query has no variables, so it returns the shared Operation.EMPTY_VARIABLES instance instead of building a
   * map.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The parser hands the root ResponseReader here, and reading starts at Data's companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Only this overload lets the caller choose both flags; the other composeRequestBody variants
   * fix them to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val commonView: CommonView?
  ) : Operation.Data {
    /**
     * Writes the data back out through the same field definitions used for reading, so the two
     * stay in step.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When commonView is null, a null marshaller is passed and the field is written as null.
        writer.writeObject(RESPONSE_FIELDS[0], commonView?.marshaller())
      }
    }

    companion object {
      /**
       * The true argument marks commonView as optional, which is why the property is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("commonView", "commonView", null, true, null)
      )

      /**
       * readObject gives null when the object is absent and otherwise calls the lambda with a
       * reader scoped to that object; the lambda's parameter shadows the outer reader.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        commonView = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          CommonView(reader)
        }
      )
    }
  }

  data class CommonView(
    val __typename: String,
    val getClientBankerInfo: GetClientBankerInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@CommonView.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@CommonView.getClientBankerInfo?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("getClientBankerInfo", "getClientBankerInfo", null, true, null)
      )

      /**
       * The !! makes a missing __typename throw NullPointerException here, matching the field's
       * non-optional definition, while getClientBankerInfo may be null.
       */
      operator fun invoke(reader: ResponseReader): CommonView = CommonView(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        getClientBankerInfo = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          GetClientBankerInfo(reader)
        }
      )
    }
  }

  /**
   * All fields except __typename are nullable, one for each field flagged optional in
   * RESPONSE_FIELDS.
   */
  data class GetClientBankerInfo(
    val __typename: String,
    val bankerClientKey: Int?,
    val bankerMail: String?,
    val bankerName: String?,
    val bankerPhone: String?,
    val bankerPhoto: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@GetClientBankerInfo.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@GetClientBankerInfo.bankerClientKey)
        writer.writeString(RESPONSE_FIELDS[2], this@GetClientBankerInfo.bankerMail)
        writer.writeString(RESPONSE_FIELDS[3], this@GetClientBankerInfo.bankerName)
        writer.writeString(RESPONSE_FIELDS[4], this@GetClientBankerInfo.bankerPhone)
        writer.writeString(RESPONSE_FIELDS[5], this@GetClientBankerInfo.bankerPhoto)
      }
    }

    companion object {
      /**
       * Index order is 0 __typename through 5 bankerPhoto, and both invoke and marshal refer to
       * fields by these positions, so reordering one list means updating all three.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("bankerClientKey", "bankerClientKey", null, true, null),
        ResponseField.forString("bankerMail", "bankerMail", null, true, null),
        ResponseField.forString("bankerName", "bankerName", null, true, null),
        ResponseField.forString("bankerPhone", "bankerPhone", null, true, null),
        ResponseField.forString("bankerPhoto", "bankerPhoto", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetClientBankerInfo = GetClientBankerInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        bankerClientKey = reader.readInt(RESPONSE_FIELDS[1]),
        bankerMail = reader.readString(RESPONSE_FIELDS[2]),
        bankerName = reader.readString(RESPONSE_FIELDS[3]),
        bankerPhone = reader.readString(RESPONSE_FIELDS[4]),
        bankerPhoto = reader.readString(RESPONSE_FIELDS[5])
      )
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it has to stay in step with QUERY_DOCUMENT
     * whenever the document changes.
     */
    const val OPERATION_ID: String =
        "31e2da8901c4ef81482e0f3af96a5c2ae2d7ded843c46b13872b137c6a4ce32f"

    /**
     * trimMargin removes everything up to each leading bar, and minify then shortens the
     * whitespace, once, when the companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getBankerInfo {
        |  commonView {
        |    __typename
        |    getClientBankerInfo {
        |      __typename
        |      bankerClientKey
        |      bankerMail
        |      bankerName
        |      bankerPhone
        |      bankerPhoto
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Supplies the operation name getBankerInfo, the same name the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getBankerInfo"
    }
  }
}
