/*
 * Builds an Apollo GraphQL query that fetches debt templates for one request id, and turns the
 * server's JSON reply into nested Kotlin data classes. The constructor's requestId becomes the
 * document's only variable. composeRequestBody sends that variable together with OPERATION_ID and
 * the minified QUERY_DOCUMENT. Every parse overload ends in the shared response parser, which
 * reaches Data.Mapper.read through responseFieldMapper. From there each nested Mapper reads its
 * fields in the order of its responseFields array and calls the next level down: Data,
 * TemplatesView, GetTemplatesWithDebts, DebtTemplate, DebtParam. Each marshaller writes the fields
 * back through the same descriptors, so the arrays, the read order and the document must change
 * together.
 */
package app.statement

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
import app.banking.input.GraphType
import java.math.BigDecimal
import okio.ByteString

/**
 * Query whose raw and wrapped data types are both Data, so parsing yields Data directly; equality
 * and copy come from requestId alone.
 */
data class GetTemplatesWithDebtsQuery(
  val requestId: String
) : Query<GetTemplatesWithDebtsQuery.Data, GetTemplatesWithDebtsQuery.Data, Operation.Variables> {
  /**
   * The other parse overloads end up here; this one hands the stream and the adapters to the
   * library's response parser, which drives responseFieldMapper().
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTemplatesWithDebtsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the stream-based overload can read them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTemplatesWithDebtsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so debtAmount and templateId are converted only by whatever
   * default adapters exist for their custom types; pass explicit adapters to control that.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTemplatesWithDebtsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTemplatesWithDebtsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same flags as the other composers: no automatic persisted-query mode, query document included.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Identity, because the wrapped type and the data type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point the parser uses to build the tree; a fresh mapper object is created on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.Mapper.read(responseReader)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Key must match the $requestId variable name in the document and the "variableName" in the
    // getTemplatesWithDebts field arguments.
    override fun valueMap(): Map<String, Any?> = mutableMapOf("requestId" to requestId)

    // Writes requestId as a string, matching the String! type the document declares for the
    // variable.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("requestId", requestId)
      }
    }
  }

  /**
   * Root of the reply; templatesView is nullable, so a null or missing object leaves the whole
   * tree empty without failing.
   */
  data class Data(
    val templatesView: TemplatesView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null templatesView passes a null marshaller, which writes the field as null.
        writer.writeObject(responseFields[0], templatesView?.marshaller())
      }
    }

    companion object Mapper {
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forObject("templatesView", "templatesView", null, true, null)
      )

      fun read(reader: ResponseReader): Data {
        // The lambda runs only when the reply holds an object for templatesView; otherwise the
        // value stays null.
        val templatesView = reader.readObject<TemplatesView>(responseFields[0]) { r ->
          TemplatesView.Mapper.read(r)
        }
        return Data(templatesView = templatesView)
      }
    }
  }

  data class TemplatesView(
    val typename: String,
    val getTemplatesWithDebts: GetTemplatesWithDebts?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], typename)
        writer.writeObject(responseFields[1], getTemplatesWithDebts?.marshaller())
      }
    }

    companion object Mapper {
      /**
       * Index order here must match the reads in read() and the writes in marshaller();
       * responseFields[1] is getTemplatesWithDebts.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("getTemplatesWithDebts", "getTemplatesWithDebts",
              mapOf("requestId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "requestId"
              )), true, null)
      )

      fun read(reader: ResponseReader): TemplatesView {
        // __typename is declared non-nullable, so a missing value throws here instead of producing
        // a half-built object.
        val typename = reader.readString(responseFields[0])!!
        val getTemplatesWithDebts = reader.readObject<GetTemplatesWithDebts>(responseFields[1]) { r ->
          GetTemplatesWithDebts.Mapper.read(r)
        }
        return TemplatesView(typename = typename, getTemplatesWithDebts = getTemplatesWithDebts)
      }
    }
  }

  /**
   * completed and debtTemplates may both be null; a null list differs from an empty one.
   */
  data class GetTemplatesWithDebts(
    val typename: String,
    val completed: Boolean?,
    val debtTemplates: List<DebtTemplate?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], typename)
        writer.writeBoolean(responseFields[1], completed)
        // A null list writes nothing item by item; null entries are written as null objects, so
        // list positions are kept.
        writer.writeList(responseFields[2], debtTemplates) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object Mapper {
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("completed", "completed", null, true, null),
          ResponseField.forList("debtTemplates", "debtTemplates", null, true, null)
      )

      fun read(reader: ResponseReader): GetTemplatesWithDebts {
        val typename = reader.readString(responseFields[0])!!
        val completed = reader.readBoolean(responseFields[1])
        // Each item goes through DebtTemplate.Mapper; a null element stays null in the list, so
        // for example [obj, null] becomes [DebtTemplate, null].
        val debtTemplates = reader.readList<DebtTemplate>(responseFields[2]) { listItemReader ->
          listItemReader.readObject<DebtTemplate> { r -> DebtTemplate.Mapper.read(r) }
        }
        return GetTemplatesWithDebts(typename = typename, completed = completed, debtTemplates = debtTemplates)
      }
    }
  }

  /**
   * debtAmount and templateId are custom scalars, converted by the adapters registered for
   * GraphType.DECIMAL and GraphType.LONGGRAPHTYPE.
   */
  data class DebtTemplate(
    val typename: String,
    val debtAmount: BigDecimal?,
    val serviceCustomerInfo: String?,
    val serviceId: Int?,
    val icon: String?,
    val templateId: Long?,
    val debtParams: List<DebtParam?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], typename)
        // The cast is needed because the array's element type is ResponseField, while writeCustom
        // wants the CustomTypeField that forCustomType created.
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, debtAmount)
        writer.writeString(responseFields[2], serviceCustomerInfo)
        writer.writeInt(responseFields[3], serviceId)
        writer.writeString(responseFields[4], icon)
        writer.writeCustom(responseFields[5] as ResponseField.CustomTypeField, templateId)
        writer.writeList(responseFields[6], debtParams) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object Mapper {
      /**
       * Seven descriptors; indexes 1 and 5 are the custom types, and their casts in read() and
       * marshaller() depend on those positions.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("debtAmount", "debtAmount", null, true, GraphType.DECIMAL, null),
          ResponseField.forString("serviceCustomerInfo", "serviceCustomerInfo", null, true, null),
          ResponseField.forInt("serviceId", "serviceId", null, true, null),
          ResponseField.forString("icon", "icon", null, true, null),
          ResponseField.forCustomType("templateId", "templateId", null, true, GraphType.LONGGRAPHTYPE, null),
          ResponseField.forList("debtParams", "debtParams", null, true, null)
      )

      /**
       * Reads fields in array order; every field except __typename may be null in the reply.
       */
      fun read(reader: ResponseReader): DebtTemplate {
        val typename = reader.readString(responseFields[0])!!
        // Converted from the JSON value to BigDecimal by the DECIMAL adapter in the
        // ScalarTypeAdapters used for parsing.
        val debtAmount = reader.readCustomType<BigDecimal>(responseFields[1] as ResponseField.CustomTypeField)
        val serviceCustomerInfo = reader.readString(responseFields[2])
        val serviceId = reader.readInt(responseFields[3])
        val icon = reader.readString(responseFields[4])
        // Converted to Long by the LONGGRAPHTYPE adapter.
        val templateId = reader.readCustomType<Long>(responseFields[5] as ResponseField.CustomTypeField)
        // Same null handling as debtTemplates: a null list or null elements come through
        // unchanged.
        val debtParams = reader.readList<DebtParam>(responseFields[6]) { listItemReader ->
          listItemReader.readObject<DebtParam> { r -> DebtParam.Mapper.read(r) }
        }
        return DebtTemplate(
            typename = typename,
            debtAmount = debtAmount,
            serviceCustomerInfo = serviceCustomerInfo,
            serviceId = serviceId,
            icon = icon,
            templateId = templateId,
            debtParams = debtParams
        )
      }
    }
  }

  /**
   * Key and value pair attached to a template; both may be null.
   */
  data class DebtParam(
    val typename: String,
    val parameterKey: String?,
    val parameterValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], typename)
        writer.writeString(responseFields[1], parameterKey)
        writer.writeString(responseFields[2], parameterValue)
      }
    }

    companion object Mapper {
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("parameterKey", "parameterKey", null, true, null),
          ResponseField.forString("parameterValue", "parameterValue", null, true, null)
      )

      fun read(reader: ResponseReader): DebtParam {
        // Fails fast if __typename is absent, like the other mappers.
        val typename = reader.readString(responseFields[0])!!
        val parameterKey = reader.readString(responseFields[1])
        val parameterValue = reader.readString(responseFields[2])
        return DebtParam(typename = typename, parameterKey = parameterKey, parameterValue = parameterValue)
      }
    }
  }

  /**
   * Constants shared by every instance; only requestId varies between queries.
   */
  companion object {
    /**
     * Sent as the operation identifier; it must change whenever QUERY_DOCUMENT changes, or a
     * persisted-query request names a different document.
     */
    const val OPERATION_ID: String =
        "148ed9536f09f09ea3e23ed6b288d7b0d2d053d867f5de47eadb582cb35f53d2"

    /**
     * trimMargin strips the leading '|' margins and minify removes extra whitespace before
     * sending; ${'$'} writes a literal dollar sign, because $requestId would otherwise be Kotlin
     * string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getTemplatesWithDebtsQuery(${'$'}requestId : String!) {
        |  templatesView {
        |    __typename
        |    getTemplatesWithDebts(requestId: ${'$'}requestId) {
        |      __typename
        |      completed
        |      debtTemplates {
        |        __typename
        |        debtAmount
        |        serviceCustomerInfo
        |        serviceId
        |        icon
        |        templateId
        |        debtParams {
        |          __typename
        |          parameterKey
        |          parameterValue
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Must equal the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getTemplatesWithDebtsQuery"
    }
  }
}
