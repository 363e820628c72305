/*
 * Defines a paged "applications" GraphQL query for the Apollo client and maps its JSON response
 * into nested immutable data classes. On the request side, the variables object sends only the
 * skip and take inputs that were set, and composeRequestBody packs the operation id, the minified
 * document and those variables. On the response side, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.parse. That descends
 * through ApplicationsView, ApplicationUnion, Item and AppStatus, and then into the shared
 * appStatus fragment. Each nested class also has a marshaller that writes its fields back in the
 * order of its own RESPONSE_FIELDS array.
 */
package app.statement

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.AppStatus as AppStatusFragment
import java.util.Date
import kotlin.jvm.Transient
import okio.ByteString
import app.banking.input.GraphType

/**
 * Both inputs default to Input.absent(), so GetApplicationsQuery() leaves skip and take out of the
 * request entirely. As a data class, two queries built with equal inputs compare equal.
 */
data class GetApplicationsQuery(val skip: Input<Int> = Input.absent(), val take: Input<Int> = Input.absent()) : Query<GetApplicationsQuery.Data, GetApplicationsQuery.Data, Operation.Variables> {
  /**
   * The other three parse overloads all end here, so this is the one place where response bytes
   * are read; an IOException from the source reaches the caller unchanged.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetApplicationsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource by the overload
   * above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetApplicationsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Passes ScalarTypeAdapters.DEFAULT; callers who registered adapters for the custom scalars used
   * in Item should call the two-argument overload instead.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetApplicationsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetApplicationsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
   * full minified query text.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {

    // Only inputs that were explicitly set are sent.
    override fun valueMap(): Map<String, Any?> {
      // For example, skip set to 20 with take absent yields the map {skip=20}; an input that is
      // defined with a null value is put in as null.
      val result = mutableMapOf<String, Any?>()
      if (skip.defined) {
        result["skip"] = skip.value
      }
      if (take.defined) {
        result["take"] = take.value
      }
      return result
    }

    // Applies the same defined checks as valueMap, so both views of the variables list the same
    // keys; a change to one must be made in the other.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (skip.defined) {
        writer.writeInt("skip", skip.value)
      }
      if (take.defined) {
        writer.writeInt("take", take.value)
      }
    }
  }

  /**
   * Returns the fixed constant from the companion object; nothing here derives it from
   * QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this with a reader positioned at the response's data object, and Data.parse
   * builds the whole tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.parse(it) }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Lets callers choose the persisted-query and document flags, which the overloads above fix at
   * false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Returns the value unchanged, because the parsed Data and the wrapped type are the same class
   * here.
   */
  override fun wrapData(data: Data?): GetApplicationsQuery.Data? = data

  /**
   * One JSON object that carries its own __typename plus the fields of the appStatus fragment, all
   * read from that same object.
   */
  data class AppStatus(
    @get:JvmName("__typename")
    val __typename: String,
    val fragments: Fragments,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer, so they land flat inside the appStatus
      // object and not under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val appStatus: AppStatusFragment,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(appStatus.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun parse(__reader: ResponseReader): Fragments {
          // The !! makes a missing fragment throw a NullPointerException instead of yielding a
          // Fragments with no appStatus.
          val appStatus = __reader.readFragment<AppStatusFragment>(RESPONSE_FIELDS[0]) {
            AppStatusFragment.map(it)
          }!!
          return Fragments(appStatus)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename at index 0 and then hands the same reader to Fragments.parse; a null
       * __typename fails at the !!.
       */
      fun parse(__reader: ResponseReader): AppStatus = AppStatus(
          __reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.parse(__reader)
      )
    }
  }

  /**
   * One application row: only __typename is non-null, matching the optional flag true on every
   * other entry in RESPONSE_FIELDS.
   */
  data class Item(
    @get:JvmName("__typename")
    val __typename: String,
    val appKey: Long?,
    val runDate: Date?,
    val appType: String?,
    val responseUserId: Long?,
    val customerId: Long?,
    val firstName: String?,
    val lastName: String?,
    val productItemValue: String?,
    val appTypeDescription: String?,
    val appProductDescKey: String?,
    val appStatus: AppStatus?,
    val canShowEvvaVia: Boolean?,
    val canCancel: Boolean?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast works only because indices 1, 2, 4 and 5 are built with forCustomType; switching
      // one of those entries to another factory makes it throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, appKey)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, runDate)
      writer.writeString(RESPONSE_FIELDS[3], appType)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, responseUserId)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, customerId)
      writer.writeString(RESPONSE_FIELDS[6], firstName)
      writer.writeString(RESPONSE_FIELDS[7], lastName)
      writer.writeString(RESPONSE_FIELDS[8], productItemValue)
      writer.writeString(RESPONSE_FIELDS[9], appTypeDescription)
      writer.writeString(RESPONSE_FIELDS[10], appProductDescKey)
      writer.writeObject(RESPONSE_FIELDS[11],
      appStatus?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[12], canShowEvvaVia)
      writer.writeBoolean(RESPONSE_FIELDS[13], canCancel)
    }

    companion object {
      /**
       * Parse and marshaller both address fields by index, so inserting an entry means shifting
       * every later index in both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("appKey", "appKey", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forCustomType("runDate", "runDate", null, true, GraphType.DATETIMEOFFSET, null),
        ResponseField.forString("appType", "appType", null, true, null),
        ResponseField.forCustomType("responseUserId", "responseUserId", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forCustomType("customerId", "customerId", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("productItemValue", "productItemValue", null, true, null),
        ResponseField.forString("appTypeDescription", "appTypeDescription", null, true, null),
        ResponseField.forString("appProductDescKey", "appProductDescKey", null, true, null),
        ResponseField.forObject("appStatus", "appStatus", null, true, null),
        ResponseField.forBoolean("canShowEvvaVia", "canShowEvvaVia", null, true, null),
        ResponseField.forBoolean("canCancel", "canCancel", null, true, null)
      )

      /**
       * The custom-type reads go through the adapters passed to parse, and appStatus is read with
       * a nested reader scoped to that object.
       */
      fun parse(__reader: ResponseReader): Item = Item(
          __reader.readString(RESPONSE_FIELDS[0])!!,
          __reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          __reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
          __reader.readString(RESPONSE_FIELDS[3]),
          __reader.readCustomType<Long>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          __reader.readCustomType<Long>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
          __reader.readString(RESPONSE_FIELDS[6]),
          __reader.readString(RESPONSE_FIELDS[7]),
          __reader.readString(RESPONSE_FIELDS[8]),
          __reader.readString(RESPONSE_FIELDS[9]),
          __reader.readString(RESPONSE_FIELDS[10]),
          __reader.readObject<AppStatus>(RESPONSE_FIELDS[11]) { reader ->
            AppStatus.parse(reader)
          },
          __reader.readBoolean(RESPONSE_FIELDS[12]),
          __reader.readBoolean(RESPONSE_FIELDS[13])
      )
    }
  }

  /**
   * The response key is items while the server field is applications, an alias from the query
   * document, so reads and writes here use items.
   */
  data class ApplicationUnion(
    @get:JvmName("__typename")
    val __typename: String,
    @get:JvmName("items")
    val items: List<Item?>?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null, and a null element passes a null marshaller to writeObject
      // for that slot.
      writer.writeList(RESPONSE_FIELDS[1], items) { value, listItemWriter ->
            value?.forEach {
              listItemWriter.writeObject(it?.marshaller())
            }
          }
    }

    companion object {
      /**
       * forList takes the response name items first and the server field name applications second.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("items", "applications", null, true, null)
      )

      fun parse(__reader: ResponseReader): ApplicationUnion = ApplicationUnion(
          __reader.readString(RESPONSE_FIELDS[0])!!,
          __reader.readList<Item>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Item> { reader ->
              Item.parse(reader)
            }
          }
      )
    }
  }

  /**
   * Wraps the filtered union under applicationsView; both the wrapper and its union may be null.
   */
  data class ApplicationsView(
    @get:JvmName("__typename")
    val __typename: String,
    val applicationUnion: ApplicationUnion?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1],
      applicationUnion?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("applicationUnion", "applicationUnion", mapOf("filter" to mapOf(
                  "skip" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "skip"
                  ),
                  "take" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "take"
                  )
                  )), true, null)
      )

      fun parse(__reader: ResponseReader): ApplicationsView = ApplicationsView(
          __reader.readString(RESPONSE_FIELDS[0])!!,
          __reader.readObject<ApplicationUnion>(RESPONSE_FIELDS[1]) { reader ->
            ApplicationUnion.parse(reader)
          }
      )
    }
  }

  data class Data(
    val applicationsView: ApplicationsView?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
      applicationsView?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
      )

      /**
       * Yields Data(null) when applicationsView is null or missing in the response.
       */
      fun parse(__reader: ResponseReader): Data = Data(
          __reader.readObject<ApplicationsView>(RESPONSE_FIELDS[0]) { reader ->
            ApplicationsView.parse(reader)
          }
      )
    }
  }

  companion object {
    /**
     * Returned as is by operationId(); editing QUERY_DOCUMENT does not update it.
     */
    private const val OPERATION_ID: String = "7ec2e805c72f95495e78a5be74da6901db06a3f634119ae2b2f7c57f1c2c5081"

    /**
     * Minified once when the companion object is loaded. The alias items: applications and the
     * fragment appStatus on ApplicationStatus must stay in step with the RESPONSE_FIELDS arrays
     * above.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetApplicationsQuery(\$skip: Int, \$take: Int) {\n  applicationsView {\n    __typename\n    applicationUnion(filter: {skip: \$skip, take: \$take}) {\n      __typename\n      items: applications {\n        __typename\n        appKey\n        runDate\n        appType\n        responseUserId\n        customerId\n        firstName\n        lastName\n        productItemValue\n        appTypeDescription\n        appProductDescKey\n        appStatus {\n          __typename\n          ...appStatus\n        }\n        canShowEvvaVia\n        canCancel\n      }\n    }\n  }\n}\nfragment appStatus on ApplicationStatus {\n  __typename\n  color\n  descriptionKey\n  status\n}")

    /**
     * Supplies GetApplicationsQuery to name(); the same name appears in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetApplicationsQuery"
    }
  }
}
