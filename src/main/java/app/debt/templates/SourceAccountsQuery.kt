/*
 * Declares an Apollo GraphQL query with no variables that fetches utilityPaymentsView and its
 * sourceAccountsForPayment list, then maps the JSON response into nested Kotlin data classes. Each
 * parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data. Data builds UtilityPaymentsView, which builds each SourceAccountsForPayment, whose account
 * fields come from the TransferAccount fragment. Every class reads and writes its fields through
 * one RESPONSE_FIELDS array in its companion. The request body combines QUERY_DOCUMENT,
 * OPERATION_ID and empty variables.
 */
package app.debt.templates

import app.fragment3.TransferAccount
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNUSED")
class SourceAccountsQuery : Query<SourceAccountsQuery.Data, SourceAccountsQuery.Data, Operation.Variables> {
  /**
   * Main parse; the other overloads reach it, the ByteString ones by wrapping the bytes in an okio
   * Buffer, the adapter-less ones by supplying ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SourceAccountsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SourceAccountsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SourceAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SourceAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document with autoPersistQueries false and default scalar adapters, the
   * same as composeRequestBody(ScalarTypeAdapters.DEFAULT).
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Passes both flags unchanged to the composer; the other two overloads fix them at false and
   * true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parsed and returned types are both Data, so no conversion happens.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * user utilities payment data
   */
  data class UtilityPaymentsView(
    val __typename: String,
    val sourceAccountsForPayment: List<SourceAccountsForPayment?>?
  ) {
    /**
     * Writes __typename, then the list; a null list iterates nothing, and a null element is
     * written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], sourceAccountsForPayment) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 0 is a required string and index 1 a nullable list; marshaller and invoke address
       * fields by these indices, so reordering must update both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false,
            null),
          ResponseField.forList("sourceAccountsForPayment", "sourceAccountsForPayment", null,
            true, null)
      )

      operator fun invoke(reader: ResponseReader): UtilityPaymentsView {
        // The !! throws if __typename is absent, matching the non-nullable flag false on index 0.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each element is read as a nested object, giving the nullable
        // List<SourceAccountsForPayment?>? type.
        val sourceAccountsForPayment = reader.readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            SourceAccountsForPayment.invoke(reader)
          }
        }
        return UtilityPaymentsView(
          __typename = __typename,
          sourceAccountsForPayment = sourceAccountsForPayment
        )
      }
    }
  }

  data class SourceAccountsForPayment(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment writes its fields into the same writer, so the account fields sit flat beside
     * __typename rather than in a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the TransferAccount fragment parsed from the same JSON object as the enclosing
     * SourceAccountsForPayment.
     */
    data class Fragments(
      val transferAccount: TransferAccount
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(transferAccount.marshaller)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
           ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null fragment result throws through !!, so every list element must yield
         * TransferAccount fields.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val transferAccount = reader.readFragment<TransferAccount>(RESPONSE_FIELDS[0]) { reader ->
            TransferAccount.invoke(reader)
          }!!
          return Fragments(
            transferAccount = transferAccount
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false,
            null),
         ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      /**
       * __typename and the fragments are read from one reader, so both come from the same JSON
       * object.
       */
      operator fun invoke(reader: ResponseReader): SourceAccountsForPayment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return SourceAccountsForPayment(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  data class Data(
    val utilityPaymentsView: UtilityPaymentsView?
  ) : Operation.Data {
    /**
     * A null utilityPaymentsView is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], utilityPaymentsView?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forObject("utilityPaymentsView", "utilityPaymentsView", null,
            true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is marked nullable (true), so a null value gives Data with a null
        // utilityPaymentsView instead of an error.
        val utilityPaymentsView = reader.readObject<UtilityPaymentsView>(RESPONSE_FIELDS[0]) { reader ->
          UtilityPaymentsView.invoke(reader)
        }
        return Data(
          utilityPaymentsView = utilityPaymentsView
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and handed to the request composer as this operation's id.
     */
    private const val OPERATION_ID: String =
        "86453654f4f50bf9161443624daa9e7257a9d614910a53990f38e2a0b2298c35"

    /**
     * Minified once when the companion initialises. The text defines the transferAccount,
     * accountsCurrencyAmount and FileBackground fragments, because GraphQL requires every fragment
     * a query spreads to be defined in the same document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    query sourceAccountsForPayment {
      utilityPaymentsView {
        __typename
        sourceAccountsForPayment {
          __typename
          ...transferAccount
        }
      }
    }
    fragment transferAccount on TransfersAccount {
      __typename
      availableAmount
      ccy
      accountName
      accountNameShort
      accountDescription
      accountNumber
      mainAccountKey
      printAccountNumber
      isAccountDefault
      isBlocked
      isDeposit
      currencyAmounts {
        __typename
        ...accountsCurrencyAmount
      }
      background {
        __typename
        ...FileBackground
      }
    }
    fragment accountsCurrencyAmount on CurrencyAmount {
      __typename
      currency
      amount
      accountKey
      accountNumber
      availableAmount
      isBlocked
    }
    fragment FileBackground on BackgroundSettingItem {
      __typename
      userFile
      defaultFile
      themeTypeEnum
    }
    """.trimIndent())

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "sourceAccountsForPayment"
    }
  }
}
