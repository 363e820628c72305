/*
 * Builds a GraphQL query that fetches payment templates one page at a time. The templates are
 * filtered to a fixed set of payment types and an optional search text, and ordered by applyCount
 * in descending order. The constructor values skip, take and searchString are exposed through
 * operationVariables, which writes them into the request body made by
 * OperationRequestBodyComposer. On the way back, SimpleOperationResponseParser uses
 * responseFieldMapper to build Data, then TemplatesView, then each Template through their
 * fromReader methods. Each marshaller writes the same fields back out, using the same FIELDS
 * order.
 */
package app.statement

import app.banking.input.GraphType
import app.banking.input.PaymentCategory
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
import okio.ByteString

/**
 * skip and take are always sent. searchString is an Input, so leaving it undefined drops the
 * variable from the request, which is different from sending an explicit null.
 */
class GetTemplatesQuery(
  val skip: Int,
  val take: Int,
  val searchString: Input<String>
) : Query<GetTemplatesQuery.Data, GetTemplatesQuery.Data, Operation.Variables> {
  /**
   * Hands this query to SimpleOperationResponseParser, which reads the response through
   * responseFieldMapper. Read failures surface as IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTemplatesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer and reuses the BufferedSource overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTemplatesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTemplatesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTemplatesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
   * query text together with the variables.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper on the root response object, so Data.fromReader is the entry
   * point of all response parsing.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.fromReader(it)
  }

  /**
   * Every call returns the same operationVariables instance, which reads the current constructor
   * values.
   */
  override fun variables(): Operation.Variables = operationVariables

  /**
   * Lets the caller choose whether to use persisted queries and whether to include the document,
   * while the other overloads fix both flags.
   */
  @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ):
      ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data is both the raw and the wrapped result type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val operationVariables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("skip", skip)
        writer.writeInt("take", take)
        // An Input created as defined with a null value still writes the key with null, while an
        // absent Input writes nothing.
        if (searchString.defined) {
          writer.writeString("searchString", searchString.value)
        }
      }
    }

    // Mirrors the marshaller key for key, so both views of the variables agree on when
    // searchString is present.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["skip"] = skip
      it["take"] = take
      if (searchString.defined) {
        it["searchString"] = searchString.value
      }
    }
  }

  /**
   * Equality uses only the three variable values, so two queries built with the same page and
   * search compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetTemplatesQuery) return false

    if (skip != other.skip) return false
    if (take != other.take) return false
    if (searchString != other.searchString) return false

    return true
  }

  /**
   * Example: with skip=0 and take=20, result becomes 20, then 31*20 = 620 plus
   * searchString.hashCode().
   */
  override fun hashCode(): Int {
    var result = skip
    result = 31 * result + take
    result = 31 * result + searchString.hashCode()
    return result
  }

  override fun toString():
      String = "GetTemplatesQuery(skip=$skip, take=$take, searchString=$searchString)"

  /**
   * templatesView is nullable because its field is declared optional, and the marshaller writes
   * null for it when it is missing.
   */
  data class Data(
    val templatesView: TemplatesView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], this.templatesView?.marshaller())
    }

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forObject("templatesView", "templatesView", null,
              true, null)
      )

      /**
       * readObject runs the lambda only when the templatesView object is present in the response,
       * so a null field yields Data(null).
       */
      fun fromReader(reader: ResponseReader): Data {
        return Data(reader.readObject<TemplatesView>(FIELDS[0]) {
          TemplatesView.fromReader(it)
        })
      }
    }
  }

  /**
   * Holds the templates list. Both the list and its items may be null, matching the nullable list
   * field and the nullable readObject results.
   */
  data class TemplatesView(
    val __typename: String,
    val templates: List<Template?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TemplatesView) return false

      if (__typename != other.__typename) return false
      if (templates != other.templates) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (templates?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "TemplatesView(__typename=$__typename, templates=$templates)"

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this.__typename)
      // A null list is written as null. A null item inside the list is written as a null object,
      // so positions are kept.
      writer.writeList(FIELDS[1], this.templates) { it, listItemWriter ->
        it?.forEach { value ->
          listItemWriter.writeObject((value)?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The argument map repeats the templates arguments of QUERY_DOCUMENT. Entries with kind
       * Variable name the operation variable that fills them, and the type filter and ordering are
       * fixed literals. Changing the filter or the ordering means editing both places to keep them
       * in step.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename",
              null, false, null),
          ResponseField.forList("templates", "templates", mapOf(
            "pagination" to mapOf(
                "skip" to mapOf(
              "kind" to "Variable",
                  "variableName" to "skip"
            ),
            "take" to mapOf(
              "kind" to "Variable",
                  "variableName" to "take"
            ),
            "orderBy" to "applyCount",
                "direction" to "desc"
          ),
            "filter" to mapOf(
                "types" to listOf<String>(
                  "PAYMENT_WITHIN_GEORGIA", 
                  "PAYMENT_TREASURE", 
                  "PAYMENT_CONVERSION", 
                  "PAYMENT_OWN_ACCOUNTS", 
                  "PAYMENT_WITHIN_BANK", 
                  "PAYMENT_FOREIGN", 
                  "ELECTRONIC_PAYMENT", 
                  "PAYMENT_DEPOSIT"
            ),
            "searchString" to mapOf(
              "kind" to "Variable",
                  "variableName" to "searchString"
            )
          )
          ), true, null)
      )

      /**
       * __typename is a required field, so the !! throws if the response lacks it. The templates
       * list and its items may still be null.
       */
      fun fromReader(reader: ResponseReader): TemplatesView {
        return TemplatesView(reader.readString(FIELDS[0])!!,
            reader.readList(FIELDS[1]) { listItemReader ->
              listItemReader.readObject {
                Template.fromReader(it)
              }
            })
      }
    }
  }

  /**
   * Every field except __typename is nullable, matching the optional fields declared in FIELDS.
   */
  data class Template(
    val __typename: String,
    val templateID: Long?,
    val templateName: String?,
    val templateDocTypeName: PaymentCategory?,
    val templateDocTypeDescription: String?,
    val icon: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Template) return false

      if (__typename != other.__typename) return false
      if (templateID != other.templateID) return false
      if (templateName != other.templateName) return false
      if (templateDocTypeName != other.templateDocTypeName) return false
      if (templateDocTypeDescription != other.templateDocTypeDescription) return false
      if (icon != other.icon) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (templateID?.hashCode() ?: 0)
      result = 31 * result + (templateName?.hashCode() ?: 0)
      result = 31 * result + (templateDocTypeName?.hashCode() ?: 0)
      result = 31 * result + (templateDocTypeDescription?.hashCode() ?: 0)
      result = 31 * result + (icon?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Template(__typename=$__typename, templateID=$templateID, " +
        "templateName=$templateName, templateDocTypeName=$templateDocTypeName, " +
        "templateDocTypeDescription=$templateDocTypeDescription, icon=$icon)"

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this.__typename)
      // The cast is needed because writeCustom requires a CustomTypeField. The value is converted
      // by the scalar adapter registered for GraphType.LONGGRAPHTYPE.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this.templateID)
      writer.writeString(FIELDS[2], this.templateName)
      // The enum travels as its raw string, the same form fromReader converts back through
      // PaymentCategory.fromRawValue.
      writer.writeString(FIELDS[3], this.templateDocTypeName?.rawValue)
      writer.writeString(FIELDS[4], this.templateDocTypeDescription)
      writer.writeString(FIELDS[5], this.icon)
    }

    companion object {
      /**
       * The index order here is the one marshaller and fromReader rely on: 0 is __typename, 1 is
       * templateID, 2 is templateName, 3 is templateDocTypeName, 4 is templateDocTypeDescription
       * and 5 is icon. Inserting a field means shifting all later indexes in both methods.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename",
              "__typename", null, false, null),
          ResponseField.forCustomType("templateID", "templateID",
              null, true, GraphType.LONGGRAPHTYPE, null),
          ResponseField.forString("templateName", "templateName",
              null, true, null),
          ResponseField.forEnum("templateDocTypeName",
              "templateDocTypeName", null, true, null),
          ResponseField.forString("templateDocTypeDescription",
              "templateDocTypeDescription", null, true, null),
          ResponseField.forString("icon", "icon", null, true, null)
      )

      /**
       * The enum is read as a plain string and converted only when it is non-null, so a missing
       * templateDocTypeName stays null without calling fromRawValue.
       */
      fun fromReader(reader: ResponseReader): Template {
        return Template(reader.readString(FIELDS[0])!!,
            reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField),
            reader.readString(FIELDS[2]),
            reader.readString(FIELDS[3])?.let { PaymentCategory.fromRawValue(it) },
            reader.readString(FIELDS[4]), reader.readString(FIELDS[5]))
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "91265e98d79a3d5815b160d09bfcd77bf48bf5df9a4b0a69d76a54eeefae4e65"

    /**
     * ${'$'} puts a literal dollar sign into the text so Kotlin does not interpolate the GraphQL
     * variables. trimMargin strips the leading bars before minify collapses the whitespace. The
     * declared types make skip and take required (Int!) and searchString optional (String).
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetTemplatesQuery(${'$'}skip: Int!, ${'$'}take: Int!, ${'$'}searchString: String) {
        |  templatesView {
        |    __typename
        |    templates(pagination: {skip: ${'$'}skip, take: ${'$'}take, orderBy: "applyCount", direction: "desc"}, filter: {types: [PAYMENT_WITHIN_GEORGIA, PAYMENT_TREASURE, PAYMENT_CONVERSION, PAYMENT_OWN_ACCOUNTS, PAYMENT_WITHIN_BANK, PAYMENT_FOREIGN, ELECTRONIC_PAYMENT, PAYMENT_DEPOSIT], searchString: ${'$'}searchString}) {
        |      __typename
        |      templateID
        |      templateName
        |      templateDocTypeName
        |      templateDocTypeDescription
        |      icon
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned by name(), which matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetTemplatesQuery"
    }
  }
}
