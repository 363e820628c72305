/*
 * Defines a GraphQL query operation with no variables that asks for the active package info and
 * turns the JSON reply into three nested data classes: Data, PackagesView and ActivePackageInfo.
 * Every parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper and
 * from there Data.fromReader. Each fromReader reads its fields through its own RESPONSE_FIELDS
 * array and hands nested objects to the child class's fromReader. Each marshaller writes the same
 * fields back in the same order. The companion object holds the operation name and the query text
 * that the request body is built from.
 */
package app.packages

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class GetActivePackageInfoQuery : Query<GetActivePackageInfoQuery.Data, GetActivePackageInfoQuery.Data, Operation.Variables> {
  /**
   * Every other parse overload feeds into this one, so all parsing goes through
   * SimpleOperationResponseParser with this operation's field mapper.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetActivePackageInfoQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so they can be read as a BufferedSource by the overload
   * above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetActivePackageInfoQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Leaves out the adapters argument and uses ScalarTypeAdapters.DEFAULT, so custom scalar
   * mappings are not applied.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetActivePackageInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetActivePackageInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Gives the same body as the one-argument overload called with DEFAULT: the full query text is
   * sent, and automatic persisted queries are off.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * A fixed identifier string that is returned as is; nothing here computes it from
   * QUERY_DOCUMENT.
   */
  override fun operationId(): String =
    "4990c40843a07bf2ad22b3b56e4345a627782b8ee72a54489e4ae6a2a14c3133"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The operation's data type and its wrapped type are both Data, so nothing is converted.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser supplies the reader positioned at the response data, and mapping starts at the root
   * Data type.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader ->
    Data.fromReader(responseReader)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )

  /**
   * The query takes no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val packagesView: PackagesView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], packagesView?.marshaller())
    }

    companion object {
      /**
       * The marshaller and fromReader both look up fields by array index, so the order here has to
       * stay the same in all three places. The fourth argument marks packagesView as optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("packagesView", "packagesView", null, true, null)
      )


      fun fromReader(reader: ResponseReader): Data {
        // packagesView ends up null when the response gives no object for this field.
        val packagesView = reader.readObject<PackagesView>(RESPONSE_FIELDS[0]) { reader ->
          PackagesView.fromReader(reader)
        }
        return Data(
          packagesView
        )
      }
    }
  }

  data class PackagesView(
    val __typename: String,
    val activePackageInfo: ActivePackageInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null activePackageInfo is written as a null object, not skipped.
      writer.writeObject(RESPONSE_FIELDS[1], activePackageInfo?.marshaller())
    }


    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("activePackageInfo", "activePackageInfo", null, true, null)
      )


      fun fromReader(reader: ResponseReader): PackagesView {
        // __typename is declared non-optional, so a missing value throws here with !! and no
        // half-built object is returned.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val activePackageInfo = reader.readObject<ActivePackageInfo>(RESPONSE_FIELDS[1]) { reader ->
          ActivePackageInfo.fromReader(reader)
        }
        return PackagesView(
          __typename,
          activePackageInfo
        )
      }
    }
  }

  data class ActivePackageInfo(
    val __typename: String,
    val canView: Boolean?,
    val hasActivePackage: Boolean?,
    val icon: String?,
    val name: String?
  ) {
    /**
     * The write order follows RESPONSE_FIELDS index by index. The nullable booleans and strings
     * are written as null when they are absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], canView)
      writer.writeBoolean(RESPONSE_FIELDS[2], hasActivePackage)
      writer.writeString(RESPONSE_FIELDS[3], icon)
      writer.writeString(RESPONSE_FIELDS[4], name)
    }


    companion object {
      /**
       * Only __typename is required. The other four fields are optional, which matches their
       * nullable properties.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("canView", "canView", null, true, null),
          ResponseField.forBoolean("hasActivePackage", "hasActivePackage", null, true, null),
          ResponseField.forString("icon", "icon", null, true, null),
          ResponseField.forString("name", "name", null, true, null)
      )


      fun fromReader(reader: ResponseReader): ActivePackageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The optional fields stay null when missing. For example, a reply with only __typename
        // and name gives canView, hasActivePackage and icon as null.
        val canView = reader.readBoolean(RESPONSE_FIELDS[1])
        val hasActivePackage = reader.readBoolean(RESPONSE_FIELDS[2])
        val icon = reader.readString(RESPONSE_FIELDS[3])
        val name = reader.readString(RESPONSE_FIELDS[4])
        return ActivePackageInfo(
          __typename,
          canView,
          hasActivePackage,
          icon,
          name
        )
      }
    }
  }

  companion object {
    /**
     * This name has to match the name after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName { 
      override fun name(): kotlin.String = "getActivePackageInfoQuery"  
    }


    /**
     * trimMargin removes everything up to each '|', and minify then compacts the whitespace. The
     * field names selected here must match the RESPONSE_FIELDS arrays, because fromReader reads
     * values by those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query getActivePackageInfoQuery {
      |  packagesView {
        |    __typename
        |    activePackageInfo {
          |      __typename
          |      canView
          |      hasActivePackage
          |      icon
          |      name
        |    }
      |  }
    |}
    """.trimMargin()) 

    
  }
}
