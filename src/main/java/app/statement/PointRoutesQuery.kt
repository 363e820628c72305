/*
 * Runs one GraphQL read of applicationsView.pointRoutes with up to six optional filter inputs, and
 * turns the reply into nested immutable data classes. The constructor's Input wrappers drive the
 * shared variables object. Both valueMap and the marshaller skip any input that is absent, so only
 * defined inputs reach the request. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data(reader),
 * ApplicationsView(reader) and PointRoute(reader). Each of these reads its RESPONSE_FIELDS by
 * index, and the marshallers write the same indexes back in the same order.
 */
package app.statement

import app.banking.input.GraphType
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
import java.util.LinkedHashMap
import okio.ByteString

/** GraphQL query loading the point routes of the application view; only defined inputs are sent. */
data class PointRoutesQuery(
  val parentId: Input<Long?> = Input.absent(),
  val isStreetLoad: Input<Boolean?> = Input.absent(),
  val loadCsPontRoutes: Input<Boolean?> = Input.absent(),
  val isLegalEntity: Input<Boolean?> = Input.absent(),
  val isSpecBranchProduct: Input<Boolean?> = Input.absent(),
  val onlyUrgent: Input<Boolean?> = Input.absent(),
) : Query<PointRoutesQuery.Data, PointRoutesQuery.Data, Operation.Variables> {
  /**
   * Main parse path that the other three overloads funnel into. The supplied adapters decide how
   * the LongGraphType custom scalar is turned into Long values.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PointRoutesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so that byte input goes through the same stream-based
   * parser.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PointRoutesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no adapters from the caller are applied.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PointRoutesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PointRoutesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean no automatic persisted query and the full query text included.
   * This matches the one-argument overload.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Derived only from the constructor inputs. As a body property rather than a constructor
   * parameter, it takes no part in the data class's equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the map in declaration order. For example, parentId = Input.fromNullable(5L) with the
    // rest absent yields {parentId=5}. With every input absent, the map is empty.
    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      if (parentId.defined) {
        map["parentId"] = parentId.value
      }
      if (isStreetLoad.defined) {
        map["isStreetLoad"] = isStreetLoad.value
      }
      if (loadCsPontRoutes.defined) {
        map["loadCsPontRoutes"] = loadCsPontRoutes.value
      }
      if (isLegalEntity.defined) {
        map["isLegalEntity"] = isLegalEntity.value
      }
      if (isSpecBranchProduct.defined) {
        map["isSpecBranchProduct"] = isSpecBranchProduct.value
      }
      if (onlyUrgent.defined) {
        map["onlyUrgent"] = onlyUrgent.value
      }
      return map
    }

    // Writes the same defined inputs in the same order as valueMap. parentId goes through
    // writeCustom with LONGGRAPHTYPE so a scalar adapter encodes the Long. The Booleans are
    // written directly.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (parentId.defined) {
        writer.writeCustom("parentId", GraphType.LONGGRAPHTYPE, parentId.value)
      }
      if (isStreetLoad.defined) {
        writer.writeBoolean("isStreetLoad", isStreetLoad.value)
      }
      if (loadCsPontRoutes.defined) {
        writer.writeBoolean("loadCsPontRoutes", loadCsPontRoutes.value)
      }
      if (isLegalEntity.defined) {
        writer.writeBoolean("isLegalEntity", isLegalEntity.value)
      }
      if (isSpecBranchProduct.defined) {
        writer.writeBoolean("isSpecBranchProduct", isSpecBranchProduct.value)
      }
      if (onlyUrgent.defined) {
        writer.writeBoolean("onlyUrgent", onlyUrgent.value)
      }
    }
  }

  /**
   * Fixed identifier that composeRequestBody can send when automatic persisted queries are
   * requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type of this Query, so the value passes through
   * unchanged.
   */
  @kotlin.Suppress("DEPRECATION")
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for response reading. The reader sits on the root data object, and Data(reader)
   * starts the nested reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Returns the single cached variables object, so repeated calls do not rebuild it.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose whether to send the operation ID for persisted queries and whether to
   * include the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response. applicationsView is nullable because its field is declared optional.
   */
  data class Data(
    val applicationsView: ApplicationsView?,
  ) : Operation.Data {
    // A null applicationsView passes a null marshaller, which writes the field as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], applicationsView?.marshaller())
    }

    companion object {
      /**
       * Position 0 is shared by invoke and marshaller, so the array order must stay in step with
       * both.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "applicationsView",
          fieldName = "applicationsView",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * readObject runs the nested ApplicationsView parse only when the field is present and
       * non-null. Otherwise applicationsView stays null.
       */
      operator fun invoke(reader: ResponseReader): PointRoutesQuery.Data =
          PointRoutesQuery.Data(
              applicationsView = reader.readObject<PointRoutesQuery.ApplicationsView>(RESPONSE_FIELDS[0]) { reader ->
                  PointRoutesQuery.ApplicationsView(reader)
              }
          )
    }
  }

  /**
   * Holds the filtered route list. Both the list and each element may be null.
   */
  data class ApplicationsView(
    val __typename: String,
    val pointRoutes: List<PointRoute?>?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(PointRoutesQuery.ApplicationsView.RESPONSE_FIELDS[0], __typename)
      // A null list writes no items. A null element is written as a null object, which keeps its
      // position in the list.
      writer.writeList(PointRoutesQuery.ApplicationsView.RESPONSE_FIELDS[1], pointRoutes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * Each pointRoutes argument is a Variable reference, so its value is taken from the
       * operation variables by name at execution time rather than stored here.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "pointRoutes",
          fieldName = "pointRoutes",
          arguments = mapOf(
            "parentId" to mapOf(
              "kind" to "Variable",
              "variableName" to "parentId"
            ),
            "isStreetLoad" to mapOf(
              "kind" to "Variable",
              "variableName" to "isStreetLoad"
            ),
            "loadCsPontRoutes" to mapOf(
              "kind" to "Variable",
              "variableName" to "loadCsPontRoutes"
            ),
            "isLegalEntity" to mapOf(
              "kind" to "Variable",
              "variableName" to "isLegalEntity"
            ),
            "isSpecBranchProduct" to mapOf(
              "kind" to "Variable",
              "variableName" to "isSpecBranchProduct"
            ),
            "onlyUrgent" to mapOf(
              "kind" to "Variable",
              "variableName" to "onlyUrgent"
            )
          ),
          optional = true,
          conditions = null
        )
      )

      /**
       * __typename is a non-optional field, so the !! throws a NullPointerException if the reply
       * lacks it, and parsing of this object fails.
       */
      operator fun invoke(reader: ResponseReader): PointRoutesQuery.ApplicationsView =
          PointRoutesQuery.ApplicationsView(
              __typename = reader.readString(PointRoutesQuery.ApplicationsView.RESPONSE_FIELDS[0])!!,
              pointRoutes = reader.readList<PointRoutesQuery.PointRoute>(PointRoutesQuery.ApplicationsView.RESPONSE_FIELDS[1]) { reader ->
                  reader.readObject<PointRoutesQuery.PointRoute> {
                      PointRoutesQuery.PointRoute(it)
                  }
              }
          )
    }
  }

  /**
   * One route entry. id, ordering, parentId and plcCsCityId are LongGraphType custom scalars, and
   * the remaining fields are plain strings or a Boolean.
   */
  data class PointRoute(
    val __typename: String,
    val `id`: Long?,
    val langCode: String?,
    val ordering: Long?,
    val parentId: Long?,
    val pointDesc: String?,
    val pointType: String?,
    val pointValue: String?,
    val plcCsCityId: Long?,
    val urgentAllowed: Boolean?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[0], __typename)
      // The array is typed as ResponseField, so the cast is needed for writeCustom. Indexes 1, 3,
      // 4 and 8 must remain forCustomType entries, or the cast throws ClassCastException.
      writer.writeCustom(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, `id`)
      writer.writeString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[2], langCode)
      writer.writeCustom(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, ordering)
      writer.writeCustom(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, parentId)
      writer.writeString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[5], pointDesc)
      writer.writeString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[6], pointType)
      writer.writeString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[7], pointValue)
      writer.writeCustom(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, plcCsCityId)
      writer.writeBoolean(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[9], urgentAllowed)
    }

    companion object {
      /**
       * Indexes 0 to 9 are read by invoke and written by marshaller by position. Reordering or
       * inserting an entry shifts every later field in both.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = true,
          conditions = null,
          scalarType = GraphType.LONGGRAPHTYPE
        ),
        ResponseField.forString(
          responseName = "langCode",
          fieldName = "langCode",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName = "ordering",
          fieldName = "ordering",
          arguments = null,
          optional = true,
          conditions = null,
          scalarType = GraphType.LONGGRAPHTYPE
        ),
        ResponseField.forCustomType(
          responseName = "parentId",
          fieldName = "parentId",
          arguments = null,
          optional = true,
          conditions = null,
          scalarType = GraphType.LONGGRAPHTYPE
        ),
        ResponseField.forString(
          responseName = "pointDesc",
          fieldName = "pointDesc",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "pointType",
          fieldName = "pointType",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "pointValue",
          fieldName = "pointValue",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName = "plcCsCityId",
          fieldName = "plcCsCityId",
          arguments = null,
          optional = true,
          conditions = null,
          scalarType = GraphType.LONGGRAPHTYPE
        ),
        ResponseField.forBoolean(
          responseName = "urgentAllowed",
          fieldName = "urgentAllowed",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * readCustomType<Long> decodes the four ID-like fields through the adapter registered for
       * LongGraphType. The other nullable fields come back null when the reply has them as null or
       * missing.
       */
      operator fun invoke(reader: ResponseReader): PointRoutesQuery.PointRoute =
          PointRoutesQuery.PointRoute(
              __typename = reader.readString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[0])!!,
              `id` = reader.readCustomType<Long>(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
              langCode = reader.readString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[2]),
              ordering = reader.readCustomType<Long>(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
              parentId = reader.readCustomType<Long>(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
              pointDesc = reader.readString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[5]),
              pointType = reader.readString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[6]),
              pointValue = reader.readString(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[7]),
              plcCsCityId = reader.readCustomType<Long>(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
              urgentAllowed = reader.readBoolean(PointRoutesQuery.PointRoute.RESPONSE_FIELDS[9])
          )
    }
  }

  companion object {
    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start a
     * Kotlin template. minify then compacts the whitespace before the text is sent. Every variable
     * except isSpecBranchProduct declares a default of null.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query pointRoutes(${'$'}parentId: LongGraphType = null, ${'$'}isStreetLoad: Boolean = null, ${'$'}loadCsPontRoutes: Boolean = null, ${'$'}isLegalEntity: Boolean = null, ${'$'}isSpecBranchProduct: Boolean, ${'$'}onlyUrgent: Boolean = null) {
        applicationsView {
          __typename
          pointRoutes(parentId: ${'$'}parentId, isStreetLoad: ${'$'}isStreetLoad, loadCsPontRoutes: ${'$'}loadCsPontRoutes, isLegalEntity: ${'$'}isLegalEntity, isSpecBranchProduct: ${'$'}isSpecBranchProduct, onlyUrgent: ${'$'}onlyUrgent) {
            __typename
            id
            langCode
            ordering
            parentId
            pointDesc
            pointType
            pointValue
            plcCsCityId
            urgentAllowed
          }
        }
      }
      """.trimIndent()
    )

    /**
     * The name matches the query name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "pointRoutes"
    }

    /**
     * Returned unchanged by operationId() and tied to this document text.
     */
    const val OPERATION_ID: String =
        "ff12e16d89e782c8ef14abdba7751df5e219fb6fa2d53cf51de30ad5cbe75ade"
  }
}
