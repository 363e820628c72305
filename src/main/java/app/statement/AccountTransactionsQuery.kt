/*
 * Builds the GraphQL request for one page of an account's transactions and turns the server's JSON
 * back into typed objects. The five constructor values go out through variables. valueMap() serves
 * name lookups and the marshaller writes the request body, while composeRequestBody adds either
 * QUERY_DOCUMENT or operationId(). On the way back, parse hands the bytes to Apollo's parser,
 * which calls responseFieldMapper(). Each level's mapper then reads its own object and calls the
 * next one: Data, OpenBankingView, Result2, Transaction, TransactionAmount. Each nested class
 * indexes a private fields array, and its mapper and marshaller must use those indexes the same
 * way.
 */
package app.statement

import app.banking.input.GraphType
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
import java.util.Date
import okio.ByteString

/**
 * One page of an other-bank account's transactions under a consent. refresh asks the server to
 * fetch the page from the bank again instead of answering from its cache.
 */
class AccountTransactionsQuery(
  val bankId: Int,
  val consentId: String,
  val accountId: String,
  val page: Int,
  val refresh: Boolean
) : Query<AccountTransactionsQuery.Data, AccountTransactionsQuery.Data, Operation.Variables> {
  /**
   * SimpleOperationResponseParser reads the response envelope and uses responseFieldMapper() for
   * its data part, so an IOException from the source propagates out of here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so transactionDate is decoded by whatever that
   * default set holds for GraphType.DATETIME.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries=false and withQueryDocument=true: the body carries the full query text, not
   * just the operation id.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // These keys must match the variableName entries in OpenBankingView's argument map, because
    // those arguments are resolved by name against this map.
    override fun valueMap(): Map<String, Any?> = mapOf("bankId" to bankId, "consentId" to consentId,
        "accountId" to accountId, "page" to page, "refresh" to refresh)

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      // Writes all five variables. None of them is nullable, which matches the Int!, String! and
      // Boolean! declarations. Example: bankId=3, consentId="c1", accountId="a1", page=2,
      // refresh=false writes
      // {"bankId":3,"consentId":"c1","accountId":"a1","page":2,"refresh":false}.
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("bankId", bankId)
        writer.writeString("consentId", consentId)
        writer.writeString("accountId", accountId)
        writer.writeInt("page", page)
        writer.writeBoolean("refresh", refresh)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SHA-256 of QUERY_DOCUMENT, the id persisted-query requests send in place of the text.
   */
  override fun operationId(): String = "d37db82a40996a72eadd65efd5b1af775c73507b0856e58313a57b170e462525"

  /**
   * Uses the same defaults as the no-argument overload, but with the caller's adapters for custom
   * scalars.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true,
      scalarTypeAdapters)

  /**
   * autoPersistQueries=true together with withQueryDocument=false makes the body carry
   * operationId() in place of the query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data needs no wrapping, so the parsed value, null included, is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Start of the read path: the parser calls this for the root data object, and Data.mapper reads
   * from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { value ->
    Data.mapper.read(value)
  }

  /**
   * openBankingView is null when the server sends null or leaves the field out.
   */
  data class Data(
    val openBankingView: OpenBankingView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(fields[0], openBankingView?.marshaller())
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forObject("openBankingView", "openBankingView", null, true, null)
      )

      val mapper: DataMapper = DataMapper()
    }

    class DataMapper {
      /**
       * readObject calls the lambda only when the field holds an object; a JSON null gives a null
       * openBankingView without reaching OpenBankingView.mapper.
       */
      fun read(reader: ResponseReader): Data = Data(
          openBankingView = reader.readObject<OpenBankingView>(fields[0]) { objectReader ->
            OpenBankingView.mapper.read(objectReader)
          }
      )
    }
  }

  data class OpenBankingView(
    val typename: String,
    val result: Result2?
  ) {
    /**
     * Index 0 is __typename and index 1 is the field aliased as result. These are the same indexes
     * the mapper reads.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], typename)
      writer.writeObject(fields[1], result?.marshaller())
    }

    companion object {
      /**
       * Builds the argument descriptor Apollo uses for a value taken from the operation's
       * variables instead of written inline.
       */
      private fun variable(name: String): Map<String, Any> = mapOf("kind" to "Variable", "variableName" to name)

      /**
       * The alias "result" stands for getAccountTransactions; its arguments refer to the variables
       * by the names valueMap() gives them.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("result", "getAccountTransactions", mapOf<String, Any>(
              "bankId" to variable("bankId"), "consentId" to variable("consentId"),
              "accountId" to variable("accountId"), "page" to variable("page"),
              "refresh" to variable("refresh")), true, null)
      )

      val mapper: OpenBankingViewMapper = OpenBankingViewMapper()
    }

    class OpenBankingViewMapper {
      /**
       * __typename is declared non-nullable, so readString(...)!! throws a NullPointerException
       * when the server omits it. result stays nullable.
       */
      fun read(reader: ResponseReader): OpenBankingView = OpenBankingView(
          typename = reader.readString(fields[0])!!,
          result = reader.readObject<Result2>(fields[1]) { objectReader ->
            Result2.mapper.read(objectReader)
          }
      )
    }
  }

  data class Result2(
    val typename: String,
    val transactions: List<Transaction?>?,
    val callNextPage: Boolean?
  ) {
    /**
     * A null transactions list and null entries inside it are both written out as nulls, not
     * dropped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], typename)
      writer.writeList(fields[1], transactions) { items, listItemWriter ->
        items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeBoolean(fields[2], callNextPage)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("transactions", "transactions", null, true, null),
          ResponseField.forBoolean("callNextPage", "callNextPage", null, true, null)
      )

      val mapper: Result2Mapper = Result2Mapper()
    }

    class Result2Mapper {
      /**
       * readList runs the lambda once per element, and readObject yields null for a null element,
       * so positions are kept. Example: [{...}, null] becomes [Transaction, null].
       */
      fun read(reader: ResponseReader): Result2 = Result2(
          typename = reader.readString(fields[0])!!,
          transactions = reader.readList<Transaction>(fields[1]) { listItemReader ->
            listItemReader.readObject<Transaction> { objectReader -> Transaction.mapper.read(objectReader) }
          },
          callNextPage = reader.readBoolean(fields[2])
      )
    }
  }

  /**
   * Apart from typename, every field is nullable, so the server may leave any of them out.
   */
  data class Transaction(
    val typename: String,
    val transactionDate: Date?,
    val remittanceInformationUnstructured: String?,
    val transactionAmount: TransactionAmount?,
    val creditorName: String?,
    val debtorName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], typename)
      // The cast holds because index 1 was built with forCustomType. writeCustom needs the
      // CustomTypeField to pick the DATETIME adapter.
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, transactionDate)
      writer.writeString(fields[2], remittanceInformationUnstructured)
      writer.writeObject(fields[3], transactionAmount?.marshaller())
      writer.writeString(fields[4], creditorName)
      writer.writeString(fields[5], debtorName)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("transactionDate", "transactionDate", null, true, GraphType.DATETIME, null),
          ResponseField.forString("remittanceInformationUnstructured", "remittanceInformationUnstructured", null, true, null),
          ResponseField.forObject("transactionAmount", "transactionAmount", null, true, null),
          ResponseField.forString("creditorName", "creditorName", null, true, null),
          ResponseField.forString("debtorName", "debtorName", null, true, null)
      )

      val mapper: TransactionMapper = TransactionMapper()
    }

    class TransactionMapper {
      /**
       * transactionDate is decoded by the adapter that the ScalarTypeAdapters passed to parse
       * holds for GraphType.DATETIME. The other fields are plain strings or a nested object.
       */
      fun read(reader: ResponseReader): Transaction = Transaction(
          typename = reader.readString(fields[0])!!,
          transactionDate = reader.readCustomType<Date>(fields[1] as ResponseField.CustomTypeField),
          remittanceInformationUnstructured = reader.readString(fields[2]),
          transactionAmount = reader.readObject<TransactionAmount>(fields[3]) { objectReader ->
            TransactionAmount.mapper.read(objectReader)
          },
          creditorName = reader.readString(fields[4]),
          debtorName = reader.readString(fields[5])
      )
    }
  }

  /**
   * amount stays the server's string and is not parsed into a number here; currency is a separate
   * string.
   */
  data class TransactionAmount(
    val typename: String,
    val amount: String?,
    val currency: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], typename)
      writer.writeString(fields[1], amount)
      writer.writeString(fields[2], currency)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amount", "amount", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null)
      )

      val mapper: TransactionAmountMapper = TransactionAmountMapper()
    }

    class TransactionAmountMapper {
      fun read(reader: ResponseReader): TransactionAmount = TransactionAmount(
          typename = reader.readString(fields[0])!!,
          amount = reader.readString(fields[1]),
          currency = reader.readString(fields[2])
      )
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string. trimMargin strips each line up to its
     * leading '|', and the minifier compacts what remains. The alias result: is the name
     * OpenBankingView's second field reads.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query getAccountTransactions(${'$'}bankId: Int!, ${'$'}consentId: String!, ${'$'}accountId: String!, ${'$'}page: Int!, ${'$'}refresh: Boolean!) {
      |  openBankingView {
      |    __typename
      |    result: getAccountTransactions(bankId: ${'$'}bankId, consentId: ${'$'}consentId, accountId: ${'$'}accountId, page: ${'$'}page, refresh: ${'$'}refresh) {
      |      __typename
      |      transactions {
      |        __typename
      |        transactionDate
      |        remittanceInformationUnstructured
      |        transactionAmount {
      |          __typename
      |          amount
      |          currency
      |        }
      |        creditorName
      |        debtorName
      |      }
      |      callNextPage
      |    }
      |  }
      |}""".trimMargin())

    /**
     * Returned by name(). It must equal the operation name declared at the start of
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getAccountTransactions"
    }
  }
}
