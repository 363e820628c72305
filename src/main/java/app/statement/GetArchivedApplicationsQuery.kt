/*
 * Builds a paged GraphQL query for archived applications and maps its response into nested
 * immutable classes. The optional skip and take inputs become request variables, and they are
 * bound to the offset and first arguments of the archive field. A response is read through
 * responseFieldMapper into Data.read, and each nested read runs in turn: Data, then
 * ApplicationsView, then Item, then AppStatus, then Fragments. The marshaller methods walk the
 * same tree back out to a writer. In each nested class, the order of the fields array must match
 * the indexes that read and marshaller use.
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
import okio.ByteString
import app.banking.input.GraphType
import java.util.Date

/**
 * Both inputs default to Input.absent(). An absent input is left out of the variables entirely, so
 * a query built with no arguments sends no skip or take.
 */
data class GetArchivedApplicationsQuery(
  val skip: Input<Int> = Input.absent(),
  val take: Input<Int> = Input.absent()
) : Query<GetArchivedApplicationsQuery.Data, GetArchivedApplicationsQuery.Data, Operation.Variables> {

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetArchivedApplicationsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetArchivedApplicationsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT. The custom scalars read in Item are converted
     * through whatever adapters that instance holds.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetArchivedApplicationsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetArchivedApplicationsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full minified document with automatic persisted queries turned off, the same as
     * the one-argument overload below but with default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Uses a LinkedHashMap so that entries keep the order skip then take, and only defined inputs
    // are added. For example, skip defined as 20 with take absent gives {"skip": 20}.
    override fun valueMap(): Map<String, Any?> {
      val result = LinkedHashMap<String, Any?>()
      if (skip.defined) {
        result["skip"] = skip.value
      }
      if (take.defined) {
        result["take"] = take.value
      }
      return result
    }

    // Writes the same entries as valueMap, in the same order. A new variable has to be added in
    // both places, or the map and the serialized body will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      if (skip.defined) {
        it.writeInt("skip", skip.value)
      }
      if (take.defined) {
        it.writeInt("take", take.value)
      }
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun name(): OperationName = operationName

  /**
   * A fixed identifier returned as is. It is paired with QUERY_DOCUMENT, so the two have to change
   * together.
   */
  override fun operationId(): String = "c783f09c311f92c995ff42660fa310bbc0b57de5b2b726e12444e33854ea0bbb"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.read(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is already the type that callers receive, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val applicationsView: ApplicationsView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { responseWriter ->
      responseWriter.writeObject(fields[0], applicationsView?.marshaller())
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
      )

      /**
       * readObject gives null when the response field is null. Otherwise it hands a nested reader
       * to ApplicationsView.read.
       */
      fun read(reader: ResponseReader): Data = Data(
        applicationsView = reader.readObject<ApplicationsView>(fields[0]) {
          ApplicationsView.read(it)
        }
      )
    }
  }

  /**
   * Here items holds the server's archive field under its alias. Both the list and its elements
   * may be null.
   */
  data class ApplicationsView(
    val __typename: String,
    val items: List<Item?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { responseWriter ->
      responseWriter.writeString(fields[0], __typename)
      // A null list writes null. A null element is written as a null object, so positions in the
      // list are kept.
      responseWriter.writeList(fields[1], items) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The second entry pairs the response name items with the server field archive. Its
       * arguments refer to the take and skip variables by name, so the value resolved for each
       * field depends on the variables sent.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("items", "archive", mapOf("first" to mapOf("kind" to "Variable", "variableName" to "take"), "offset" to mapOf("kind" to "Variable", "variableName" to "skip")), true, null)
      )

      /**
       * The !! throws if __typename comes back null, because that field is declared non-nullable.
       */
      fun read(reader: ResponseReader): ApplicationsView = ApplicationsView(
        __typename = reader.readString(fields[0])!!,
        items = reader.readList<Item>(fields[1]) { listItemReader ->
          listItemReader.readObject<Item> {
            Item.read(it)
          }
        }
      )
    }
  }

  /**
   * Every property except __typename is nullable, matching the true optional flag on each entry in
   * fields.
   */
  data class Item(
    val __typename: String,
    val appKey: Long?,
    val runDate: Date?,
    val appType: String?,
    val responseUserId: Long?,
    val customerId: Long?,
    val firstName: String?,
    val lastName: String?,
    val productItemValue: String?,
    val appProductDescKey: String?,
    val appTypeDescKey: String?,
    val appStatus: AppStatus?
  ) {
    /**
     * Writes in fields index order. The casts are needed because the array is typed as plain
     * ResponseField, while writeCustom needs a CustomTypeField.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { responseWriter ->
      responseWriter.writeString(fields[0], __typename)
      responseWriter.writeCustom(fields[1] as ResponseField.CustomTypeField, appKey)
      responseWriter.writeCustom(fields[2] as ResponseField.CustomTypeField, runDate)
      responseWriter.writeString(fields[3], appType)
      responseWriter.writeCustom(fields[4] as ResponseField.CustomTypeField, responseUserId)
      responseWriter.writeCustom(fields[5] as ResponseField.CustomTypeField, customerId)
      responseWriter.writeString(fields[6], firstName)
      responseWriter.writeString(fields[7], lastName)
      responseWriter.writeString(fields[8], productItemValue)
      responseWriter.writeString(fields[9], appProductDescKey)
      responseWriter.writeString(fields[10], appTypeDescKey)
      responseWriter.writeObject(fields[11], appStatus?.marshaller())
    }

    companion object {
      /**
       * The three custom-type entries are converted through the scalar adapters registered for
       * LONGGRAPHTYPE and DATETIMEOFFSET, into Long and Date values.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("appKey", "appKey", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forCustomType("runDate", "runDate", null, true, GraphType.DATETIMEOFFSET, null),
        ResponseField.forString("appType", "appType", null, true, null),
        ResponseField.forCustomType("responseUserId", "responseUserId", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forCustomType("customerId", "customerId", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("productItemValue", "productItemValue", null, true, null),
        ResponseField.forString("appProductDescKey", "appProductDescKey", null, true, null),
        ResponseField.forString("appTypeDescKey", "appTypeDescKey", null, true, null),
        ResponseField.forObject("appStatus", "appStatus", null, true, null)
      )

      /**
       * Each readCustomType call takes its target type from the property it fills. That is Long
       * for appKey, responseUserId and customerId, and Date for runDate.
       */
      fun read(reader: ResponseReader): Item = Item(
        __typename = reader.readString(fields[0])!!,
        appKey = reader.readCustomType(fields[1] as ResponseField.CustomTypeField),
        runDate = reader.readCustomType(fields[2] as ResponseField.CustomTypeField),
        appType = reader.readString(fields[3]),
        responseUserId = reader.readCustomType(fields[4] as ResponseField.CustomTypeField),
        customerId = reader.readCustomType(fields[5] as ResponseField.CustomTypeField),
        firstName = reader.readString(fields[6]),
        lastName = reader.readString(fields[7]),
        productItemValue = reader.readString(fields[8]),
        appProductDescKey = reader.readString(fields[9]),
        appTypeDescKey = reader.readString(fields[10]),
        appStatus = reader.readObject<AppStatus>(fields[11]) {
          AppStatus.read(it)
        }
      )
    }
  }

  data class AppStatus(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then runs the fragment marshaller on the same writer, so the fragment's
     * fields land beside __typename and are not nested under it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { responseWriter ->
      responseWriter.writeString(fields[0], __typename)
      fragments.marshaller().marshal(responseWriter)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.read gets the same reader, not a nested one, because the fragment's fields sit
       * at the same level as __typename in the response.
       */
      fun read(reader: ResponseReader): AppStatus = AppStatus(
        __typename = reader.readString(fields[0])!!,
        fragments = Fragments.read(reader)
      )
    }

    data class Fragments(
      val appStatus: app.fragment3.AppStatus
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { responseWriter -> responseWriter.writeFragment(appStatus.marshaller()) }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! throws if readFragment yields null. Without it, a missing fragment would be
         * stored in the non-null appStatus property.
         */
        fun read(reader: ResponseReader): Fragments = Fragments(
          appStatus = reader.readFragment<app.fragment3.AppStatus>(fields[0]) {
            app.fragment3.AppStatus.map(it)
          }!!
        )
      }
    }
  }

  companion object {
    /**
     * Minified once, when the companion object is initialized. The query aliases archive as items,
     * with first bound to take and offset bound to skip; skip 20 and take 10 ask for up to 10
     * entries at offset 20. The appStatus fragment selects color, descriptionKey and status on
     * ApplicationStatus.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetArchivedApplicationsQuery(\$skip: Int, \$take: Int) {\n" +
        "  applicationsView {\n" +
        "    __typename\n" +
        "    items: archive(first: \$take, offset: \$skip) {\n" +
        "      __typename\n" +
        "      appKey\n" +
        "      runDate\n" +
        "      appType\n" +
        "      responseUserId\n" +
        "      customerId\n" +
        "      firstName\n" +
        "      lastName\n" +
        "      productItemValue\n" +
        "      appProductDescKey\n" +
        "      appTypeDescKey\n" +
        "      appStatus {\n" +
        "        __typename\n" +
        "        ...appStatus\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment appStatus on ApplicationStatus {\n" +
        "  __typename\n" +
        "  color\n" +
        "  descriptionKey\n" +
        "  status\n" +
        "}")

    /**
     * Backs name() with one shared instance rather than creating a new object on each call.
     */
    private val operationName: OperationName = object : OperationName {
      override fun name(): String = "GetArchivedApplicationsQuery"
    }
  }
}
