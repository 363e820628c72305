/*
 * Builds one GraphQL query for the sourceAccounts list under transfersView, filtered by a list of
 * transfer types and a treasury flag, and turns the server reply into immutable Kotlin objects.
 * The two constructor values become the query variables through variableValues. composeRequestBody
 * sends them along with DOCUMENT, and the parse overloads pass a reply through Data.Mapper.
 * Reading runs top-down: Data builds TransfersView, which builds each SourceAccount, which reads
 * its own __typename and then hands the same reader to Fragments for the TransferAccount fields.
 * Each marshaller walks that tree in the same order to write a reply back out.
 */
package transfers.sourceaccounts

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.banking.input.TransferType
import app.fragment3.TransferAccount
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * An instance is the whole operation: its two constructor values are its only inputs, and equals,
 * hashCode and toString look at nothing else.
 */
class SourceAccountsQuery(val transferTypes: List<TransferType?>,
  val isTreasury: Boolean) : Query<SourceAccountsQuery.Data, SourceAccountsQuery.Data, Operation.Variables> {
  /**
   * Every parse overload ends here: the response parser reads the JSON reply and maps its data
   * through responseFieldMapper, using the given adapters for custom scalars.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SourceAccountsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so they can be read as a BufferedSource by the overload
   * above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SourceAccountsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the overload above but with ScalarTypeAdapters.DEFAULT, so custom scalars get only the
   * default mappings.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SourceAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SourceAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text (withQueryDocument true) and no persisted-query hash
   * (autoPersistQueries false), with the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Created once per instance. Both marshal and valueMap read the constructor values each time
   * they are called.
   */
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Each TransferType goes out as its rawValue string. A null element is written as a null
        // entry, so the list keeps its length and order; for example, [X, null] becomes a two-item
        // list whose second item is null.
        writer.writeList("transferTypes") { listItemWriter ->
          this@SourceAccountsQuery.transferTypes.forEach { transferType ->
            listItemWriter.writeString(transferType?.rawValue)
          }
        }
        // Written after the list. The name matches the isTreasury variable declared in DOCUMENT.
        writer.writeBoolean("isTreasury", this@SourceAccountsQuery.isTreasury)
      }
    }

    // Unlike marshal, this map holds the TransferType objects themselves rather than their raw
    // strings. LinkedHashMap keeps transferTypes ahead of isTreasury.
    override fun valueMap(): Map<String, Any> {
      val map = LinkedHashMap<String, Any>()
      map["transferTypes"] = this@SourceAccountsQuery.transferTypes
      map["isTreasury"] = this@SourceAccountsQuery.isTreasury
      return map
    }
  }

  /**
   * Fixed id used as the persisted-query hash when a request body is composed with
   * autoPersistQueries true.
   */
  override fun operationId(): String = "79986f20d077e0bed8c4d91fdbacf28d8907b114ab069d786c8c842a5c808d94"

  override fun queryDocument(): String = DOCUMENT

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,false,true,scalarTypeAdapters)

  /**
   * Only this overload lets the caller choose both flags; the other composeRequestBody overloads
   * fix autoPersistQueries false and withQueryDocument true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters)

  override fun variables(): Operation.Variables = variableValues

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is already the result type, so it is returned unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns a new, stateless Mapper on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    // Two separate instances with equal transfer type lists, compared element by element, and the
    // same flag are equal.
    return other is SourceAccountsQuery
        && this.transferTypes == other.transferTypes
        && this.isTreasury == other.isTreasury
  }

  override fun hashCode(): Int {
    // Example: an empty transferTypes list (list hash 1) with isTreasury true gives 1*31+1 = 32.
    return transferTypes.hashCode() * 31 + (if (isTreasury) 1 else 0)
  }

  override fun toString(): String =
      "SourceAccountsQuery(transferTypes=$transferTypes, isTreasury=$isTreasury)"

  /**
   * Root of the reply. transfersView is null when the server sends null for it, because the field
   * is declared optional.
   */
  class Data(val transfersView: TransfersView?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null transfersView passes a null marshaller, so the field is written as null.
        writer.writeObject(_fields[0], this@Data.transfersView?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      return other is Data
          && this.transfersView == other.transfersView
    }

    override fun hashCode(): Int {
      // Gives 0 for a missing transfersView, matching equals, where two null values count as
      // equal.
      return if (transfersView == null) 0 else transfersView.hashCode()
    }

    override fun toString(): String = "Data(transfersView=$transfersView)"

    companion object {
      private val _fields: Array<ResponseField> = arrayOf(ResponseField.forObject("transfersView",
          "transfersView", null, true, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda runs only when the object is present; otherwise e_ stays null.
        val e_: TransfersView? = reader.readObject(_fields[0]) {
          TransfersView(it)
        }
        return Data(e_)
      }
    }

    class Mapper : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }
  }

  /**
   * typename is required, while sourceAccounts and each of its entries may be null.
   */
  class TransfersView(
    val typename: String,
    val sourceAccounts: List<SourceAccount?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(_fields[0], this@TransfersView.typename)
        // A null list skips the lambda through value?., and a null entry writes a null object,
        // mirroring how invoke reads them.
        writer.writeList(_fields[1], this@TransfersView.sourceAccounts) { value,  listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      return other is TransfersView
          && this.typename == other.typename
          && this.sourceAccounts == other.sourceAccounts
    }

    override fun hashCode(): Int {
      // Example: if typename hashes to 5 and sourceAccounts is null, the result is 5*31+0 = 155.
      return typename.hashCode() * 31 + (if (sourceAccounts == null) 0 else sourceAccounts.hashCode())
    }

    override fun toString(): String =
        "TransfersView(__typename=$typename, sourceAccounts=$sourceAccounts)"

    companion object {
      /**
       * The sourceAccounts arguments are given as variable references: the argument operationTypes
       * takes the variable transferTypes, and isTreasury takes isTreasury, as in DOCUMENT.
       */
      private val _fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("sourceAccounts", "sourceAccounts", mapOf<String, Any>("operationTypes"
                to mapOf<String, Any>("kind" to "Variable", "variableName" to "transferTypes"),
                "isTreasury" to mapOf<String, Any>("kind" to "Variable", "variableName" to "isTreasury")),
            true, null))

      operator fun invoke(reader: ResponseReader): TransfersView {
        // __typename is marked non-optional, so a reply without it throws NullPointerException
        // here instead of building a partial object.
        val s: String = reader.readString(_fields[0])!!
        // Each item is read as an object and built through SourceAccount's invoke; null items stay
        // null.
        val sourceAccounts: List<SourceAccount?>? = reader.readList(_fields[1]) { listItemReader ->
          listItemReader.readObject {
            SourceAccount(it)
          }
        }
        return TransfersView(s, sourceAccounts)
      }
    }
  }

  /**
   * Holds only __typename and the fragment wrapper; every account field is reached through
   * fragments.transferAccount.
   */
  class SourceAccount(
    val typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(_fields[0], this@SourceAccount.typename)
        // Fragment fields go into the same writer, flat beside __typename, matching how invoke
        // passes the same reader to Fragments.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      return other is SourceAccount
          && this.typename == other.typename
          && this.fragments == other.fragments
    }

    override fun hashCode(): Int {
      return typename.hashCode() * 31 + fragments.hashCode()
    }

    override fun toString(): String =
        "SourceAccount(__typename=$typename, fragments=$fragments)"

    companion object {
      private val _fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * One reader serves both steps: __typename is read first, then the fragment fields of this
       * same object.
       */
      operator fun invoke(reader: ResponseReader): SourceAccount {
        val s: String = reader.readString(_fields[0])!!
        val fragments: Fragments = Fragments(reader)
        return SourceAccount(s, fragments)
      }
    }

    /**
     * The transferAccount value is non-null, so a SourceAccount cannot be built without it.
     */
    class Fragments(val transferAccount: TransferAccount) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(this@Fragments.transferAccount.marshaller)
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is Fragments
            && this.transferAccount == other.transferAccount
      }

      override fun hashCode(): Int {
        return transferAccount.hashCode()
      }

      override fun toString(): String = "Fragments(transferAccount=$transferAccount)"

      companion object {
        private val _fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // If readFragment returns null, the !! throws NullPointerException, so missing fragment
          // data fails the whole parse rather than yielding an empty account.
          val transferAccount: TransferAccount = reader.readFragment<TransferAccount>(_fields[0]) {
            TransferAccount(it)
          }!!
          return Fragments(transferAccount)
        }
      }
    }
  }

  companion object {
    /**
     * trimMargin first strips the leading "|" margins, then minify compacts the text. The ${'$'}
     * form puts a literal dollar sign into the raw string for the variable names. All three
     * fragments are included because GraphQL requires every fragment that is spread, including
     * nested spreads, to be defined in the same document.
     */
    private val DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query sourceAccounts(${'$'}transferTypes: [TransferOperationType]!, ${'$'}isTreasury: Boolean!) {
    |  transfersView {
    |    __typename
    |    sourceAccounts(operationTypes: ${'$'}transferTypes, isTreasury: ${'$'}isTreasury) {
    |      __typename
    |      ...transferAccount
    |    }
    |  }
    |}
    |fragment transferAccount on TransfersAccount {
    |  __typename
    |  availableAmount
    |  ccy
    |  accountName
    |  accountNameShort
    |  accountDescription
    |  accountNumber
    |  mainAccountKey
    |  printAccountNumber
    |  isAccountDefault
    |  isBlocked
    |  isDeposit
    |  currencyAmounts {
    |    __typename
    |    ...accountsCurrencyAmount
    |  }
    |  background {
    |    __typename
    |    ...FileBackground
    |  }
    |}
    |fragment accountsCurrencyAmount on CurrencyAmount {
    |  __typename
    |  currency
    |  amount
    |  accountKey
    |  accountNumber
    |  availableAmount
    |  isBlocked
    |}
    |fragment FileBackground on BackgroundSettingItem {
    |  __typename
    |  userFile
    |  defaultFile
    |  themeTypeEnum
    |}
    """.trimMargin())

    /**
     * Must match the operation name in DOCUMENT, sourceAccounts.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "sourceAccounts"
    }
  }
}
