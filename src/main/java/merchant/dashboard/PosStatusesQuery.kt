/*
 * Describes the dashboard query that fetches POS status key/value pairs and turns the JSON
 * response into nested immutable Kotlin objects. Parsing goes from the parse overloads through
 * responseFieldMapper into Data.map, then MerchantDashboardViewV2.map, then PosStatus.map. Each
 * level reads its fields by position in its own FIELDS array. Each marshaller walks the same tree
 * in the opposite direction, writing the objects back out through those same FIELDS. The query
 * takes no variables, so the request body depends only on the document and the chosen composer
 * flags.
 */
package merchant.dashboard

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

// GraphQL query for the POS statuses shown on the merchant dashboard.
class PosStatusesQuery : Query<PosStatusesQuery.Data, PosStatusesQuery.Data, Operation.Variables> {
  /**
   * The Apollo parser calls responseFieldMapper on this query to build Data from the response,
   * together with any errors the response carries.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PosStatusesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in a Buffer sends byte input through the same BufferedSource path as stream
   * input.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PosStatusesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Every field here is a plain String, so the default scalar adapters need no custom types.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PosStatusesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PosStatusesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
   * query text rather than relying on a persisted-query lookup.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is both the raw and the wrapped type, so the data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { Data.map(it) }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val merchantDashboardViewV2: MerchantDashboardViewV2?
  ) : Operation.Data {
    // If merchantDashboardViewV2 is null, writeObject receives a null marshaller and writes the
    // field as null.
    override fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], merchantDashboardViewV2?.marshaller())
      }

    companion object {
      /**
       * Entries are read by index in map and in the marshaller, so reordering this array would
       * send values to the wrong fields.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("merchantDashboardViewV2", "merchantDashboardViewV2", null, true, null)
      )

      fun map(reader: ResponseReader): Data {
        return Data(
          merchantDashboardViewV2 = reader.readObject<MerchantDashboardViewV2>(FIELDS[0]) {
            MerchantDashboardViewV2.map(it)
          }
        )
      }
    }
  }

  data class MerchantDashboardViewV2(
    val __typename: String,
    val posStatuses: List<PosStatus?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // A null list is written as null. Each null item is written as a null object, so [status,
        // null] yields two entries, the second one null.
        writer.writeList(FIELDS[1], posStatuses) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("posStatuses", "posStatuses", null, true, null)
      )

      fun map(reader: ResponseReader): MerchantDashboardViewV2 {
        return MerchantDashboardViewV2(
          __typename = reader.readString(FIELDS[0])!!,
          posStatuses = reader.readList<PosStatus>(FIELDS[1]) {
            it.readObject<PosStatus> {
              PosStatus.map(it)
            }
          }
        )
      }
    }
  }

  data class PosStatus(
    val __typename: String,
    val key: String?,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // key and value are nullable in FIELDS, so null values are written as JSON nulls instead
        // of failing.
        writer.writeString(FIELDS[1], key)
        writer.writeString(FIELDS[2], value)
      }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("key", "key", null, true, null),
        ResponseField.forString("value", "value", null, true, null)
      )

      fun map(reader: ResponseReader): PosStatus {
        return PosStatus(
          __typename = reader.readString(FIELDS[0])!!,
          key = reader.readString(FIELDS[1]),
          value = reader.readString(FIELDS[2])
        )
      }
    }
  }

  companion object {
    private const val OPERATION_ID: String =
        "9eaa6c2c8ba4c753146c18ebb59b94e6493a93773ed63956cc472658d93a0d41"

    /**
     * The selection set must stay in step with the FIELDS arrays, because the readers look up the
     * response by these field names.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetPosStatusesQuery {
          |  merchantDashboardViewV2 {
          |    __typename
          |    posStatuses {
          |      __typename
          |      key
          |      value
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetPosStatusesQuery"
      }
    }
  }
}
