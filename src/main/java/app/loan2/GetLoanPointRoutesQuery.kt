/*
 * Defines a GraphQL query that fetches loan point routes nested under an applications view,
 * optionally filtered by a parentId variable. The query instance holds parentId, and its variables
 * object writes that value into the request only when it is defined. The composeRequestBody
 * overloads pass the instance to OperationRequestBodyComposer. On the response side,
 * SimpleOperationResponseParser uses responseFieldMapper, which reads Data, then ApplicationsView,
 * then each LndPointRoute through their companion read functions. Those readers, and the
 * marshallers that write parsed objects back out, index each type's responseFields array by
 * position.
 */
package app.loan2

import app.banking.input.GraphType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

/**
 * The default Input.absent() leaves parentId out of the request entirely. A defined Input is
 * always written, even one holding null.
 */
class GetLoanPointRoutesQuery(
  val parentId: Input<Long?> = Input.absent()
) : Query<GetLoanPointRoutesQuery.Data, GetLoanPointRoutesQuery.Data,
    Operation.Variables> {
  /**
   * All parse overloads end here, where the parser maps the response data through
   * responseFieldMapper().
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanPointRoutesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer so the ByteString path reuses the BufferedSource parser.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanPointRoutesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, which handles the LongGraphType custom scalar only if the
   * adapters it holds cover that type.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanPointRoutesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanPointRoutesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the three-argument overload with autoPersistQueries false and withQueryDocument true,
   * so the full query text is always sent.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter): Unit {
          // An undefined Input writes nothing, so the server sees no parentId variable rather than
          // a null one.
          if (parentId.defined) {
            writer.writeCustom("parentId", GraphType.LONGGRAPHTYPE, parentId.value)
          }
        }
      }


    }

    // Mirrors marshal(): the map is empty when parentId is absent and has one entry otherwise.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (parentId.defined) {
        result["parentId"] = parentId.value
      }
      return result
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(
      this, false, true, scalarTypeAdapters)

    override fun name() = operationName
    override fun queryDocument() = GetLoanPointRoutesQuery.document
    /**
     * Builds a new mapper on every call. It always starts reading at the root Data type.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<GetLoanPointRoutesQuery.Data> {
      override fun map(responseReader: ResponseReader):
          GetLoanPointRoutesQuery.Data = GetLoanPointRoutesQuery.Data.read(responseReader)
    }


    override fun variables() = variableValues
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
        this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)

    /**
     * Returns the data unchanged because the operation's data type and wrapped type are both Data.
     */
    override fun wrapData(data: GetLoanPointRoutesQuery.Data?) = data

    /**
     * Equality and hashCode depend only on parentId, so two queries with equal Input values are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is GetLoanPointRoutesQuery) return false
      if (parentId != other.parentId) return false
      return true
    }

    override fun hashCode(): Int = parentId.hashCode()

    /**
     * Returns the fixed hash string held in the companion object.
     */
    override fun operationId(): String = GetLoanPointRoutesQuery.operationId

    override fun toString(): String = "GetLoanPointRoutesQuery(parentId=$parentId)"

    data class Data(
      val applicationsView: ApplicationsView?
    ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter): Unit {
            // A null applicationsView passes a null marshaller, which writes the field as null.
            writer.writeObject(responseFields[0], applicationsView?.marshaller())
          }
        }

      }


      companion object {
        /**
         * A single field. It is nullable and has no arguments, matching the applicationsView
         * selection in document.
         */
        private val responseFields = arrayOf<ResponseField>(
            ResponseField.forObject(
              "applicationsView",
              "applicationsView", null
            , true, null))

        fun read(reader: ResponseReader): GetLoanPointRoutesQuery.Data {
          // The lambda runs only for a non-null object, otherwise applicationsView stays null.
          val applicationsView = reader.readObject<GetLoanPointRoutesQuery.ApplicationsView>(responseFields[0]) {
            GetLoanPointRoutesQuery.ApplicationsView.read(it) }
          return GetLoanPointRoutesQuery.Data(
              applicationsView = applicationsView)
        }
      }
    }

  /**
   * The list and each of its items are both nullable, so callers must handle a null list and null
   * entries separately.
   */
  data class ApplicationsView(
    val __typename: String,
    val lndPointRoutes: List<LndPointRoute?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter): Unit {
          writer.writeString(responseFields[0], __typename)
          writer.writeList(responseFields[1],
              lndPointRoutes) { list, listItemWriter ->
            list?.forEach{ listItemWriter.writeObject(it?.marshaller()) }
          }
        }
      }

    }


    companion object {
      /**
       * Index 0 is __typename and index 1 is lndPointRoutes. The argument map binds
       * lndPointRoutes' parentId to the query variable of that name, not to a literal.
       */
      private val responseFields = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename",
              null, false, null), ResponseField.forList("lndPointRoutes",
          "lndPointRoutes", mapOf("parentId" to mapOf("kind" to "Variable", "variableName" to "parentId")),
          true,
              null))

      fun read(reader: ResponseReader): GetLoanPointRoutesQuery.ApplicationsView {
        // __typename is declared non-null, so a missing value throws here instead of yielding a
        // partial object.
        val __typename = reader.readString(responseFields[0])!!
        // Returns null for a null list. Each item is read as an object through LndPointRoute.read.
        val lndPointRoutes = reader.readList<GetLoanPointRoutesQuery.LndPointRoute>(responseFields[1]) {
          listItemReader -> listItemReader.readObject<GetLoanPointRoutesQuery.LndPointRoute> {
          GetLoanPointRoutesQuery.LndPointRoute.read(it)
        }
        }
        return GetLoanPointRoutesQuery.ApplicationsView(
            __typename = __typename, lndPointRoutes = lndPointRoutes)
      }
    }
  }

  data class LndPointRoute(
    val __typename: String,
    val id: Long?,
    val pointDesc: String?,
    val parentId: Long?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter): Unit {
          writer.writeString(responseFields[0], __typename)
          // The casts hold because indices 1 and 3 are built with forCustomType. Reordering
          // responseFields would break them at runtime.
          writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, id)
          writer.writeString(responseFields[2], pointDesc)
          writer.writeCustom(responseFields[3] as ResponseField.CustomTypeField, parentId)
        }
      }

    }


    companion object {
      /**
       * Order is __typename, id, pointDesc, parentId. Both read and marshal depend on these
       * indices.
       */
      private val responseFields = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename",
              null, false, null), ResponseField.forCustomType("id", "id",
          null, true, GraphType.LONGGRAPHTYPE,
              null), ResponseField.forString("pointDesc", "pointDesc",
          null, true, null),
          ResponseField.forCustomType("parentId", "parentId", null, true,
              GraphType.LONGGRAPHTYPE, null))

      fun read(reader: ResponseReader): GetLoanPointRoutesQuery.LndPointRoute {
        val __typename = reader.readString(responseFields[0])!!
        // Decoding goes through the scalar adapter registered for LONGGRAPHTYPE. A null field
        // gives a null id.
        val id = reader.readCustomType<Long>(responseFields[1] as ResponseField.CustomTypeField)
        val pointDesc = reader.readString(responseFields[2])
        val parentId = reader.readCustomType<Long>(responseFields[3] as ResponseField.CustomTypeField)
        return GetLoanPointRoutesQuery.LndPointRoute(
            __typename = __typename, id = id, pointDesc = pointDesc,
            parentId = parentId)
      }
    }
  }

  companion object {
    /**
     * A getter over a constant, so each call returns the same string.
     */
    val operationId: String
      get() =
        "8fd8547bff96470ffcd963771011dbc9774be867fa5e6a29ec685ca79f138d37"
    /**
     * Minified once when the class loads. trimMargin removes the leading pipe margins, and each
     * dollar-sign escape produces a literal dollar sign for the GraphQL variable syntax.
     */
    val document: String = QueryDocumentMinifier.minify("""
        |query GetLoanPointRoutesQuery(${'$'}parentId: LongGraphType) {
        |  applicationsView {
        |    __typename
        |    lndPointRoutes(parentId: ${'$'}parentId) {
        |      __typename
        |      id
        |      pointDesc
        |      parentId
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Shared by every instance and returned from name(). Its name matches the operation name in
     * document.
     */
    val operationName: OperationName = object : OperationName {
      override fun name(): String = "GetLoanPointRoutesQuery"
    }
  }
}
