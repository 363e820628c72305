/*
 * Defines a GraphQL query without variables that fetches the dashboard's quick links grouped by
 * category, plus the immutable types that hold the response. A parse overload hands the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper. That builds Data, and each
 * companion's invoke reads its fields by RESPONSE_FIELDS index, then calls the next level:
 * DashboardView, GetQuickLinkList, QuickLink. Each marshaller writes the same fields back at the
 * same indexes, so QUERY_DOCUMENT, RESPONSE_FIELDS, the readers and the marshallers must change
 * together. Request bodies are built from this object through OperationRequestBodyComposer.
 */
package app.deposit2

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
import app.banking.input.GraphType

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can pass it through
 * unchanged, and variables are always EMPTY_VARIABLES.
 */
class GetQuickLinkListQuery() : Query<GetQuickLinkListQuery.Data, GetQuickLinkListQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetQuickLinkListQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that all parsing runs through the BufferedSource
   * overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetQuickLinkListQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetQuickLinkListQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetQuickLinkListQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false, true mean no automatic persisted-query mode and the query text included in
   * the body.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The root reader goes to Data.invoke, which starts the nested read down to QuickLink.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose persisted-query mode and whether QUERY_DOCUMENT is sent, instead of the
   * fixed false, true of the other overloads.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Holds the dashboardView object. Both the list and each of its entries may be null.
   */
  data class DashboardView(
    val __typename: String,
    val getQuickLinkList: List<GetQuickLinkList?>?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is passed on as a null field and the lambda writes nothing. Null entries are
      // written as null objects, so positions in the list are kept.
      writer.writeList(RESPONSE_FIELDS[1], getQuickLinkList) { value, listItemWriter ->
        if (value != null) {
          value.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The second argument to forString is false, so __typename is required; getQuickLinkList is
       * optional. invoke and marshaller address these entries by index 0 and 1.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("getQuickLinkList", "getQuickLinkList", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DashboardView {
        // Throws NullPointerException if the response omits __typename, which matches its
        // non-optional field declaration.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list entry is read as a nested object through GetQuickLinkList.invoke. A null entry
        // stays null in the list.
        val getQuickLinkList = reader.readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { GetQuickLinkList(it) }
        }
        return DashboardView(__typename, getQuickLinkList)
      }
    }
  }

  data class GetQuickLinkList(
    val __typename: String,
    val categoryName: String?,
    val quickLinks: List<QuickLink?>?,
  ) {
    /**
     * Writes the fields in the same index order as invoke reads them, with null category, list or
     * entries handled as in DashboardView.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], categoryName)
      writer.writeList(RESPONSE_FIELDS[2], quickLinks) { value, listItemWriter ->
        if (value != null) {
          value.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("categoryName", "categoryName", null, true, null),
        ResponseField.forList("quickLinks", "quickLinks", null, true, null)
      )

      /**
       * Only __typename is forced non-null; categoryName and quickLinks are kept as null when
       * absent.
       */
      operator fun invoke(reader: ResponseReader): GetQuickLinkList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val categoryName = reader.readString(RESPONSE_FIELDS[1])
        val quickLinks = reader.readList(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject { QuickLink(it) }
        }
        return GetQuickLinkList(__typename, categoryName, quickLinks)
      }
    }
  }

  /**
   * Every field except __typename and checked may be null. icon arrives through the custom-scalar
   * path, not as a plain string field.
   */
  data class QuickLink(
    val __typename: String,
    val quickLinkName: String?,
    val quickLinkDescKey: String?,
    val checked: Boolean,
    val icon: String?,
    val priority: Int?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], quickLinkName)
      writer.writeString(RESPONSE_FIELDS[2], quickLinkDescKey)
      writer.writeBoolean(RESPONSE_FIELDS[3], checked)
      // The cast to CustomTypeField must match the forCustomType entry at index 4. Moving another
      // field type to that index would make the cast fail at run time.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, icon)
      writer.writeInt(RESPONSE_FIELDS[5], priority)
    }

    companion object {
      /**
       * Both invoke and marshaller use indexes 0 to 5, so reordering these entries breaks reading
       * and writing in the same way.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("quickLinkName", "quickLinkName", null, true, null),
        ResponseField.forString("quickLinkDescKey", "quickLinkDescKey", null, true, null),
        ResponseField.forBoolean("checked", "checked", null, false, null),
        ResponseField.forCustomType("icon", "icon", null, true, GraphType.ICONSETTINGITEM, null),
        ResponseField.forInt("priority", "priority", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): QuickLink {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val quickLinkName = reader.readString(RESPONSE_FIELDS[1])
        val quickLinkDescKey = reader.readString(RESPONSE_FIELDS[2])
        // checked is declared non-optional, so a missing or null value throws here and no
        // QuickLink is built.
        val checked = reader.readBoolean(RESPONSE_FIELDS[3])!!
        // Declared as the custom scalar GraphType.ICONSETTINGITEM but read as a String, so the
        // ScalarTypeAdapters passed in must map that scalar to String; the cast is required
        // because readCustomType only accepts a CustomTypeField.
        val icon = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val priority = reader.readInt(RESPONSE_FIELDS[5])
        return QuickLink(__typename, quickLinkName, quickLinkDescKey, checked, icon, priority)
      }
    }
  }

  /**
   * Root of the response. dashboardView is optional, so a response without it still yields a Data
   * whose field is null.
   */
  data class Data(
    val dashboardView: DashboardView?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], dashboardView?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("dashboardView", "dashboardView", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // When dashboardView is null, the lambda is not called and Data holds null.
        val dashboardView = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              DashboardView(reader)
            }
        return Data(dashboardView)
      }
    }
  }

  companion object {
    /**
     * Sent as the operation identifier, so it has to correspond to QUERY_DOCUMENT whenever the two
     * are used together.
     */
    const val OPERATION_ID: String =
        "de9644d330ce58ba7783ad908b3ee0cae388f32e0a386e31626a3816df42b3bb"

    /**
     * trimMargin strips everything up to and including the leading "|" on each line, and minify
     * then shortens the text. The selected fields match the RESPONSE_FIELDS arrays above, level by
     * level.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetQuickLinkList {
        |  dashboardView {
        |    __typename
        |    getQuickLinkList {
        |      __typename
        |      categoryName
        |      quickLinks {
        |        __typename
        |        quickLinkName
        |        quickLinkDescKey
        |        checked
        |        icon
        |        priority
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "GetQuickLinkList"
    }
  }
}
