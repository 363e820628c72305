/*
 * Declares a GraphQL query with no variables that fetches source accounts for payment filtering,
 * along with the nested data classes its response maps into. To read a response,
 * responseFieldMapper builds Data, Data reads SignableObjectsView, that reads Result (aliased from
 * signablePaymentsFilterList), and Result reads each SrcAccount. Each marshaller writes the same
 * tree back through the same fieldDefs arrays, so reading and writing share field names and index
 * order. Every parse overload ends in SimpleOperationResponseParser, and every composeRequestBody
 * overload ends in OperationRequestBodyComposer.
 */
package app.belvivex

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
 * Takes no arguments, and variables() returns EMPTY_VARIABLES, so every instance composes the same
 * request for the same QUERY_DOCUMENT.
 */
class PaymentsFilterAccountsQuery() : Query<PaymentsFilterAccountsQuery.Data, PaymentsFilterAccountsQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PaymentsFilterAccountsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PaymentsFilterAccountsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Passes ScalarTypeAdapters.DEFAULT, so only default adapters are available when accountKey is
   * read.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PaymentsFilterAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PaymentsFilterAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Gives the same body as the overload that takes adapters when that overload is called with
   * DEFAULT: no automatic persisted query, and the query text is included.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the value is returned unchanged, including null.
   */
  override fun wrapData(data: PaymentsFilterAccountsQuery.Data?): PaymentsFilterAccountsQuery.Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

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
   * Root of response reading: the top-level reader is handed to DataParser.invoke, which descends
   * into the nested parsers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<PaymentsFilterAccountsQuery.Data> =
      ResponseFieldMapper.invoke { responseReader ->
        Data(responseReader)
      }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returned as a fixed string; nothing here derives it from QUERY_DOCUMENT.
   */
  override fun operationId(): String =
      "03a0b2f7f43b4e788ec13d944273f63f261f269db90d15d6609e3d04f26b9d3e"

  /**
   * @param srcAccounts Список счетов для фильтрации
   */
  data class Result(
    val __typename: String,
    val srcAccounts: List<SrcAccount?>?
  ) {
    /**
     * Writes fields in fieldDefs order: index 0 is __typename and index 1 is srcAccounts.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(ResultListParser.fieldDefs[0],
          __typename)
      // When srcAccounts is null the lambda writes no items. A null element still calls
      // writeObject(null), so a list [a, null] keeps both of its positions.
      writer.writeList(ResultListParser.fieldDefs[1], srcAccounts) { list, listItemWriter ->
        if (list != null) {
          for (srcAccount: SrcAccount? in list) {
            listItemWriter.writeObject(srcAccount?.marshaller())
          }
        }
      }
    }


    /**
     * fieldDefs indices are shared by invoke and marshaller, so reordering the array changes both
     * reading and writing.
     */
    companion object ResultListParser {
      private val fieldDefs: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("srcAccounts", "srcAccounts", null, true, null))

      operator fun invoke(reader: ResponseReader): Result = reader.run {
        // __typename is declared non-optional (false), and the !! throws NullPointerException if
        // the reader returns null for it.
        val __typename = readString(fieldDefs[0])!!
        // readList may return null for an absent or null srcAccounts. Each element is read as an
        // object through SrcAccountParser, so items may themselves be null.
        val srcAccounts = readList<SrcAccount>(fieldDefs[1]) { reader ->
          reader.readObject<SrcAccount> { reader ->
            SrcAccount(reader)
          }
        }
        Result(__typename = __typename, srcAccounts = srcAccounts)
      }
    }
  }

  /**
   * @param result Фильтры для применения по заказам на перечисление средств
   */
  data class SignableObjectsView(
    val __typename: String,
    val result: Result?
  ) {
    /**
     * Writes __typename, then result through the Result marshaller. A null result is passed to
     * writeObject as a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(SignableObjectsViewParser.fieldDefs[0],
          __typename)
      writer.writeObject(SignableObjectsViewParser.fieldDefs[1], result?.marshaller())
    }


    /**
     * The second definition uses response name result and field name signablePaymentsFilterList,
     * matching the alias result: signablePaymentsFilterList in QUERY_DOCUMENT.
     */
    companion object SignableObjectsViewParser {
      private val fieldDefs: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("result", "signablePaymentsFilterList", null, true, null))

      operator fun invoke(reader: ResponseReader): SignableObjectsView = reader.run {
        val __typename = readString(fieldDefs[0])!!
        // Yields null when the aliased result object is null or absent. Otherwise it delegates to
        // ResultListParser.invoke.
        val result = readObject<Result>(fieldDefs[1]) { reader ->
          Result(reader)
        }
        SignableObjectsView(__typename = __typename, result = result)
      }
    }
  }

  /**
   * @param accountKey Ключ счета
   * @param accountNumber Номер счета
   * @param accountName Полное наименование счета
   * @param accountNameShort Краткое наименование счета
   */
  data class SrcAccount(
    val __typename: String,
    val accountKey: Long?,
    val accountNumber: String?,
    val accountName: String?,
    val accountNameShort: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(SrcAccountParser.fieldDefs[0],
          __typename)
      // writeCustom needs a CustomTypeField. The cast holds because fieldDefs[1] is built with
      // forCustomType and GraphType.LONGGRAPHTYPE.
      writer.writeCustom(SrcAccountParser.fieldDefs[1] as ResponseField.CustomTypeField, accountKey)
      writer.writeString(SrcAccountParser.fieldDefs[2],
          accountNumber)
      writer.writeString(SrcAccountParser.fieldDefs[3],
          accountName)
      writer.writeString(SrcAccountParser.fieldDefs[4],
          accountNameShort)
    }


    companion object SrcAccountParser {
      /**
       * Index order 0 to 4 is relied on by both marshaller and invoke, and index 1 must stay a
       * custom-type field for the casts.
       */
      private val fieldDefs: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE,
              null),
          ResponseField.forString("accountNumber", "accountNumber", null, true, null),
          ResponseField.forString("accountName", "accountName", null, true, null),
          ResponseField.forString("accountNameShort", "accountNameShort", null, true, null))

      /**
       * Only __typename is forced non-null. The key, number and both names come back as null when
       * the response omits them.
       */
      operator fun invoke(reader: ResponseReader): SrcAccount = reader.run {
        val __typename = readString(fieldDefs[0])!!
        // Converts through the adapter for LONGGRAPHTYPE in the ScalarTypeAdapters used to parse,
        // and may give null because the field is optional.
        val accountKey = readCustomType<Long>(fieldDefs[1] as ResponseField.CustomTypeField)
        val accountNumber = readString(fieldDefs[2])
        val accountName = readString(fieldDefs[3])
        val accountNameShort = readString(fieldDefs[4])
        SrcAccount(__typename = __typename, accountKey = accountKey, accountNumber = accountNumber,
            accountName = accountName, accountNameShort = accountNameShort)
      }
    }
  }

  /**
   * Root result of the query. Its single field is nullable, so a response with a null
   * signableObjectsView still parses.
   */
  data class Data(
    val signableObjectsView: SignableObjectsView?
  ) : Operation.Data {
    /**
     * Writes only signableObjectsView and delegates the nested levels to their own marshallers.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(DataParser.fieldDefs[0], signableObjectsView?.marshaller())
    }


    companion object DataParser {
      private val fieldDefs: Array<ResponseField> = arrayOf(
          ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Null here leaves Data holding nothing, and the nested parsers are not run.
        val signableObjectsView = readObject<SignableObjectsView>(fieldDefs[0]) { reader ->
          SignableObjectsView(reader)
        }
        Data(signableObjectsView = signableObjectsView)
      }
    }
  }

  companion object {
    /**
     * Returned by name() and matches the operation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPaymentsFilterAccounts"
    }

    /**
     * Minified once when the companion initialises, then reused by queryDocument() and by request
     * bodies that include the query document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query GetPaymentsFilterAccounts {
        signableObjectsView {
          __typename
          result: signablePaymentsFilterList {
            __typename
            srcAccounts {
              __typename
              accountKey
              accountNumber
              accountName
              accountNameShort
            }
          }
        }
      }
      """.trimIndent()
    )
  }
}
