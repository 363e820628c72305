/*
 * Defines a GraphQL query that takes a bank id and a bank consent id, fetches accounts and
 * balances under the openBankingView root field, and maps the JSON reply into nested immutable
 * Kotlin objects. The Apollo runtime sends the body from composeRequestBody together with the
 * variables object. On reply, parse hands the data object to responseFieldMapper, which descends
 * Data, View, Result, Account, Balance and BalanceAmount through each class's mapper. Each nested
 * class keeps a private fields array. The marshaller and the mapper of that class share its
 * positions, and its response names must match the aliases and selections in QUERY_DOCUMENT.
 * Marshallers walk the same tree in reverse to write objects back out.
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
import okio.ByteString

/**
 * Operation whose data type and wrapped type are both Data. The two constructor arguments are its
 * only inputs, and the variables object below captures them.
 */
class GetBankAccountsQuery(
  val bankId: Int,
  val bankConsentId: String
) : Query<GetBankAccountsQuery.Data, GetBankAccountsQuery.Data, Operation.Variables> {
  /**
   * Reads the whole response from the source through the Apollo parser, which calls
   * responseFieldMapper for the data object. The other three parse overloads all end up here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBankAccountsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so the ByteString form reuses the BufferedSource path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBankAccountsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters. Every field selected by this query is a String, a Boolean or
   * an object, so no custom scalar adapter comes into play.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetBankAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * ByteString variant with default adapters; it passes through the Buffer copy above before
   * parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetBankAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false and true mean autoPersistQueries off and withQueryDocument on, so the
   * body carries the full query text.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Map view of the variables: bankId is the boxed Int and bankConsentId the String, exactly as
    // passed to the constructor.
    override fun valueMap(): Map<String, Any?> = mapOf("bankId" to bankId, "bankConsentId" to bankConsentId)

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writes bankId as an Int and bankConsentId as a String, matching the Int! and String!
        // types declared in the query text.
        writer.writeInt("bankId", bankId)
        writer.writeString("bankConsentId", bankConsentId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Fixed identifier reported for this operation. Nothing here derives it from QUERY_DOCUMENT, so
   * editing the document does not change it.
   */
  override fun operationId(): String = "2dfe53c185cb9bdccb394094d656f6936941d4b62f5642a510b2dcdda3dbfd53"

  /**
   * Same flags as the no-argument overload, but with scalar adapters supplied by the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true,
      scalarTypeAdapters)

  /**
   * Named overload that the other composeRequestBody variants reach. The composer writes the
   * operation with its variables and, depending on the two flags, includes the query document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data is already the final type, so wrapping returns the same object, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for response reading: the reader passed here is positioned at the top-level data
   * object, and Data.mapper walks down from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { value ->
    Data.mapper.read(value)
  }

  /**
   * Root of the response tree. view is null when the openBankingView value in the response is
   * null.
   */
  class Data(
    val view: View?
  ) : Operation.Data {
    /**
     * Writes the single field under its response name, view. A null view writes a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(fields[0], view?.marshaller())
    }

    /**
     * Two Data objects are equal when their views are equal. That comparison recurses through
     * View, Result and every Account, Balance and BalanceAmount field.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val that = other
      if (this.view != that.view) {
        return false
      }
      return true
    }

    /**
     * 0 xor x is x, so the hash is the view's hash, or 0 when view is null.
     */
    override fun hashCode(): Int = 0 xor (this.view?.hashCode() ?: 0)

    override fun toString(): String = "Data(view=$view)"

    companion object {
      /**
       * forObject takes the response name, field name, arguments, optional flag and conditions.
       * The response key is the alias view for the server field openBankingView, and true marks it
       * nullable.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "view", "openBankingView", null, true, null
          )
      )

      val mapper: DataMapper = DataMapper()
    }

    class DataMapper {
      /**
       * Reads the object stored under the alias view and delegates to View.mapper. A null value in
       * the response yields a null view.
       */
      fun read(reader: ResponseReader): Data {
        val view = reader.readObject<View>(fields[0]) { objectReader ->
          View.mapper.read(objectReader)
        }
        return Data(
            view = view
        )
      }
    }
  }

  /**
   * Holds the openBankingView object: typename carries the GraphQL __typename, and result the
   * aliased getBankAccounts field.
   */
  class View(
    val typename: String,
    val result: Result?
  ) {
    /**
     * Indexes refer to View's own fields array, not Data's. Writing in array order keeps the
     * output aligned with what ViewMapper reads.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], typename)
      writer.writeObject(fields[1], result?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is View) {
        return false
      }
      val that = other
      if (this.typename != that.typename) {
        return false
      }
      if (this.result != that.result) {
        return false
      }
      return true
    }

    /**
     * Folds the same fields that equals compares, so equal objects hash alike, and a null result
     * adds 0. For a typename of "A" (hash 65) and a null result, h is 65 * 31 = 2015.
     */
    override fun hashCode(): Int {
      var h = typename.hashCode()
      h = h * 31 + (result?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String = "View(__typename=$typename, result=$result)"

    companion object {
      /**
       * The arguments map binds getBankAccounts's bankId and bankConsentId arguments to the
       * operation variables of the same names. Those names must stay in step with both the
       * variables object and the query text.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "result", "getBankAccounts", mapOf<String, Any>("bankId" to mapOf<String, Any>("kind"
                  to "Variable", "variableName" to "bankId"), "bankConsentId" to mapOf<String,
          Any>("kind" to "Variable", "variableName" to "bankConsentId")), true, null
          )
      )

      val mapper: ViewMapper = ViewMapper()
    }

    class ViewMapper {
      fun read(reader: ResponseReader): View {
        // __typename is declared non-optional, so !! throws a NullPointerException when the
        // response holds null there instead of building a View with a null typename.
        val typename_ = reader.readString(fields[0])!!
        // result is optional; a null getBankAccounts value in the response is kept as null.
        val result_ = reader.readObject<Result>(fields[1]) { objectReader ->
          Result.mapper.read(objectReader)
        }
        return View(
            typename = typename_,
            result = result_
        )
      }
    }
  }

  /**
   * Body of the getBankAccounts field: an account list, where both the list and each entry may be
   * null, plus a nullable consentId string.
   */
  class Result(
    val typename: String,
    val accounts: List<Account?>?,
    val consentId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], typename)
      // Writes each account through its own marshaller. A null list writes no items, and a null
      // entry writes a null object at its position, so list positions are kept.
      writer.writeList(fields[1], accounts) { items, listItemWriter ->
        if (items != null) {
          for (item in items) {
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
      writer.writeString(fields[2], consentId)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Result) {
        return false
      }
      val that = other
      if (this.typename != that.typename) {
        return false
      }
      if (this.accounts != that.accounts) {
        return false
      }
      if (this.consentId != that.consentId) {
        return false
      }
      return true
    }

    /**
     * Folds typename, then accounts, then consentId. List.hashCode already accounts for element
     * order and for null entries.
     */
    override fun hashCode(): Int {
      var h = typename.hashCode()
      h = h * 31 + (accounts?.hashCode() ?: 0)
      h = h * 31 + (consentId?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String = "Result(__typename=$typename, accounts=$accounts, consentId=${consentId})"

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("accounts", "accounts", null, true, null),
          ResponseField.forString("consentId", "consentId", null, true, null)
      )

      val mapper: ResultMapper = ResultMapper()
    }

    class ResultMapper {
      fun read(reader: ResponseReader): Result {
        val typename_ = reader.readString(fields[0])!!
        // Builds each list element as an Account through Account.mapper. Null elements stay null
        // in the resulting list, and a null list yields null.
        val accounts_ = reader.readList<Account>(fields[1]) { listItemReader ->
          listItemReader.readObject<Account> { objectReader ->
            Account.mapper.read(objectReader)
          }
        }
        val consentId_ = reader.readString(fields[2])
        return Result(
            typename = typename_,
            accounts = accounts_,
            consentId = consentId_
        )
      }
    }
  }

  /**
   * One account entry. Every field except typename is optional, and amount is kept as a String
   * like the other scalars rather than parsed to a number.
   */
  class Account(
    val typename: String,
    val balances: List<Balance?>?,
    val amount: String?,
    val accountName: String?,
    val bban: String?,
    val bic: String?,
    val cashAccountType: String?,
    val currency: String?,
    val details: String?,
    val displayName: String?,
    val iban: String?,
    val linkedAccounts: String?,
    val msisdn: String?,
    val name: String?,
    val product: String?,
    val resourceId: String?,
    val usage: String?
  ) {
    /**
     * Indexes 0 to 16 follow the fields array below. Adding a field means adding it at the same
     * index in the array, in this marshaller and in the mapper, and also adding it to equals,
     * hashCode and toString.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], typename)
      writer.writeList(fields[1], balances) { items, listItemWriter ->
        if (items != null) {
          for (item in items) {
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
      writer.writeString(fields[2], amount)
      writer.writeString(fields[3], accountName)
      writer.writeString(fields[4], bban)
      writer.writeString(fields[5], bic)
      writer.writeString(fields[6], cashAccountType)
      writer.writeString(fields[7], currency)
      writer.writeString(fields[8], details)
      writer.writeString(fields[9], displayName)
      writer.writeString(fields[10], iban)
      writer.writeString(fields[11], linkedAccounts)
      writer.writeString(fields[12], msisdn)
      writer.writeString(fields[13], name)
      writer.writeString(fields[14], product)
      writer.writeString(fields[15], resourceId)
      writer.writeString(fields[16], usage)
    }

    /**
     * Compares every constructor property in declaration order. The balances list compares its
     * Balance objects element by element.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Account) {
        return false
      }
      val that = other
      if (this.typename != that.typename) {
        return false
      }
      if (this.balances != that.balances) {
        return false
      }
      if (this.amount != that.amount) {
        return false
      }
      if (this.accountName != that.accountName) {
        return false
      }
      if (this.bban != that.bban) {
        return false
      }
      if (this.bic != that.bic) {
        return false
      }
      if (this.cashAccountType != that.cashAccountType) {
        return false
      }
      if (this.currency != that.currency) {
        return false
      }
      if (this.details != that.details) {
        return false
      }
      if (this.displayName != that.displayName) {
        return false
      }
      if (this.iban != that.iban) {
        return false
      }
      if (this.linkedAccounts != that.linkedAccounts) {
        return false
      }
      if (this.msisdn != that.msisdn) {
        return false
      }
      if (this.name != that.name) {
        return false
      }
      if (this.product != that.product) {
        return false
      }
      if (this.resourceId != that.resourceId) {
        return false
      }
      if (this.usage != that.usage) {
        return false
      }
      return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, or 0 for null.
     * Int overflow wraps around, as Kotlin Int arithmetic does.
     */
    override fun hashCode(): Int {
      var h = typename.hashCode()
      h = h * 31 + (balances?.hashCode() ?: 0)
      h = h * 31 + (amount?.hashCode() ?: 0)
      h = h * 31 + (accountName?.hashCode() ?: 0)
      h = h * 31 + (bban?.hashCode() ?: 0)
      h = h * 31 + (bic?.hashCode() ?: 0)
      h = h * 31 + (cashAccountType?.hashCode() ?: 0)
      h = h * 31 + (currency?.hashCode() ?: 0)
      h = h * 31 + (details?.hashCode() ?: 0)
      h = h * 31 + (displayName?.hashCode() ?: 0)
      h = h * 31 + (iban?.hashCode() ?: 0)
      h = h * 31 + (linkedAccounts?.hashCode() ?: 0)
      h = h * 31 + (msisdn?.hashCode() ?: 0)
      h = h * 31 + (name?.hashCode() ?: 0)
      h = h * 31 + (product?.hashCode() ?: 0)
      h = h * 31 + (resourceId?.hashCode() ?: 0)
      h = h * 31 + (usage?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String = "Account(__typename=$typename, balances=$balances, amount=$amount, accountName=$accountName, " +
        "bban=$bban, bic=$bic, cashAccountType=$cashAccountType, currency=$currency, details=$details, displayName=${displayName}, " +
        "iban=$iban, linkedAccounts=$linkedAccounts, msisdn=$msisdn, name=$name, product=${product}, resourceId=${resourceId}, " +
        "usage=$usage)"

    companion object {
      /**
       * Seventeen entries, one per constructor property. Only __typename passes false for
       * optional, so it is the only field the mapper forces to be non-null.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("balances", "balances", null, true, null),
          ResponseField.forString("amount", "amount", null, true, null),
          ResponseField.forString("accountName", "accountName", null, true, null),
          ResponseField.forString("bban", "bban", null, true, null),
          ResponseField.forString("bic", "bic", null, true, null),
          ResponseField.forString("cashAccountType", "cashAccountType", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null),
          ResponseField.forString("details", "details", null, true, null),
          ResponseField.forString("displayName", "displayName", null, true, null),
          ResponseField.forString("iban", "iban", null, true, null),
          ResponseField.forString("linkedAccounts", "linkedAccounts", null, true, null),
          ResponseField.forString("msisdn", "msisdn", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("product", "product", null, true, null),
          ResponseField.forString("resourceId", "resourceId", null, true, null),
          ResponseField.forString("usage", "usage", null, true, null)
      )

      val mapper: AccountMapper = AccountMapper()
    }

    class AccountMapper {
      fun read(reader: ResponseReader): Account {
        // !! throws when __typename is null; every other account field may be null.
        val typename_ = reader.readString(fields[0])!!
        // balances is read the same way as Result.accounts: a nullable list of nullable Balance
        // objects, each built by Balance.mapper.
        val balances_ = reader.readList<Balance>(fields[1]) { listItemReader ->
          listItemReader.readObject<Balance> { objectReader ->
            Balance.mapper.read(objectReader)
          }
        }
        val amount_ = reader.readString(fields[2])
        val accountName_ = reader.readString(fields[3])
        val bban_ = reader.readString(fields[4])
        val bic_ = reader.readString(fields[5])
        val cashAccountType_ = reader.readString(fields[6])
        val currency_ = reader.readString(fields[7])
        val details_ = reader.readString(fields[8])
        val displayName_ = reader.readString(fields[9])
        val iban_ = reader.readString(fields[10])
        val linkedAccounts_ = reader.readString(fields[11])
        val msisdn_ = reader.readString(fields[12])
        val name_ = reader.readString(fields[13])
        val product_ = reader.readString(fields[14])
        val resourceId_ = reader.readString(fields[15])
        val usage_ = reader.readString(fields[16])
        return Account(
            typename = typename_,
            balances = balances_,
            amount = amount_,
            accountName = accountName_,
            bban = bban_,
            bic = bic_,
            cashAccountType = cashAccountType_,
            currency = currency_,
            details = details_,
            displayName = displayName_,
            iban = iban_,
            linkedAccounts = linkedAccounts_,
            msisdn = msisdn_,
            name = name_,
            product = product_,
            resourceId = resourceId_,
            usage = usage_
        )
      }
    }
  }

  /**
   * One balance entry of an account. creditLimitIncluded is the only Boolean field, and
   * balanceAmount the only nested object.
   */
  class Balance(
    val typename: String,
    val balanceAmount: BalanceAmount?,
    val balanceType: String?,
    val creditLimitIncluded: Boolean?,
    val lastChangeDateTime: String?,
    val lastCommittedTransaction: String?,
    val referenceDate: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], typename)
      writer.writeObject(fields[1], balanceAmount?.marshaller())
      writer.writeString(fields[2], balanceType)
      // writeBoolean takes a Boolean?, so an absent flag is written as null rather than false.
      writer.writeBoolean(fields[3], creditLimitIncluded)
      writer.writeString(fields[4], lastChangeDateTime)
      writer.writeString(fields[5], lastCommittedTransaction)
      writer.writeString(fields[6], referenceDate)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Balance) {
        return false
      }
      val that = other
      if (this.typename != that.typename) {
        return false
      }
      if (this.balanceAmount != that.balanceAmount) {
        return false
      }
      if (this.balanceType != that.balanceType) {
        return false
      }
      // Boolean? comparison treats null, true and false as three distinct values.
      if (this.creditLimitIncluded != that.creditLimitIncluded) {
        return false
      }
      if (this.lastChangeDateTime != that.lastChangeDateTime) {
        return false
      }
      if (this.lastCommittedTransaction != that.lastCommittedTransaction) {
        return false
      }
      if (this.referenceDate != that.referenceDate) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var h = typename.hashCode()
      h = h * 31 + (balanceAmount?.hashCode() ?: 0)
      h = h * 31 + (balanceType?.hashCode() ?: 0)
      h = h * 31 + (creditLimitIncluded?.hashCode() ?: 0)
      h = h * 31 + (lastChangeDateTime?.hashCode() ?: 0)
      h = h * 31 + (lastCommittedTransaction?.hashCode() ?: 0)
      h = h * 31 + (referenceDate?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String = "Balance(__typename=$typename, balanceAmount=$balanceAmount, balanceType=$balanceType, " +
        "creditLimitIncluded=$creditLimitIncluded, lastChangeDateTime=$lastChangeDateTime, lastCommittedTransaction=${lastCommittedTransaction}, " +
        "referenceDate=${referenceDate})"

    companion object {
      /**
       * creditLimitIncluded uses forBoolean, so it is read and written as a Boolean. The date and
       * time fields stay plain strings and are never parsed.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "balanceAmount", "balanceAmount", null, true, null
          ),
          ResponseField.forString("balanceType", "balanceType", null, true, null),
          ResponseField.forBoolean("creditLimitIncluded", "creditLimitIncluded", null, true,
              null),
          ResponseField.forString("lastChangeDateTime", "lastChangeDateTime", null, true, null),
          ResponseField.forString("lastCommittedTransaction", "lastCommittedTransaction", null,
              true, null),
          ResponseField.forString("referenceDate", "referenceDate", null, true, null)
      )

      val mapper: BalanceMapper = BalanceMapper()
    }

    class BalanceMapper {
      fun read(reader: ResponseReader): Balance {
        val typename_ = reader.readString(fields[0])!!
        // A null balanceAmount in the response leaves the property null, and BalanceAmount.mapper
        // is used only for a present object.
        val balanceAmount_ = reader.readObject<BalanceAmount>(fields[1]) { objectReader ->
          BalanceAmount.mapper.read(objectReader)
        }
        val balanceType_ = reader.readString(fields[2])
        // readBoolean returns null for a null value, which keeps it distinct from false.
        val creditLimitIncluded_ = reader.readBoolean(fields[3])
        val lastChangeDateTime_ = reader.readString(fields[4])
        val lastCommittedTransaction_ = reader.readString(fields[5])
        val referenceDate_ = reader.readString(fields[6])
        return Balance(
            typename = typename_,
            balanceAmount = balanceAmount_,
            balanceType = balanceType_,
            creditLimitIncluded = creditLimitIncluded_,
            lastChangeDateTime = lastChangeDateTime_,
            lastCommittedTransaction = lastCommittedTransaction_,
            referenceDate = referenceDate_
        )
      }
    }
  }

  /**
   * Amount and currency pair of a balance. The amount stays a String, so any numeric handling is
   * left to the caller.
   */
  class BalanceAmount(
    val typename: String,
    val amount: String?,
    val currency: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], typename)
      writer.writeString(fields[1], amount)
      writer.writeString(fields[2], currency)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is BalanceAmount) {
        return false
      }
      val that = other
      if (this.typename != that.typename) {
        return false
      }
      if (this.amount != that.amount) {
        return false
      }
      if (this.currency != that.currency) {
        return false
      }
      return true
    }

    /**
     * Example: for a typename of "A" (hash 65) with amount and currency null, h goes from 65 to
     * 2015 to 62465.
     */
    override fun hashCode(): Int {
      var h = typename.hashCode()
      h = h * 31 + (amount?.hashCode() ?: 0)
      h = h * 31 + (currency?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String = "BalanceAmount(__typename=$typename, amount=$amount, currency=$currency)"

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amount", "amount", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null)
      )

      val mapper: BalanceAmountMapper = BalanceAmountMapper()
    }

    class BalanceAmountMapper {
      fun read(reader: ResponseReader): BalanceAmount {
        // !! throws when __typename is null; amount and currency may be null.
        val typename_ = reader.readString(fields[0])!!
        val amount_ = reader.readString(fields[1])
        val currency_ = reader.readString(fields[2])
        return BalanceAmount(
            typename = typename_,
            amount = amount_,
            currency = currency_
        )
      }
    }
  }

  companion object {
    /**
     * trimMargin strips each line up to and including its leading |. ${'$'} puts a literal dollar
     * sign into the raw string, since a bare $ would start a Kotlin template, and minify then
     * compacts the whitespace. The aliases view and result, and every selected field, must match
     * the response names in the fields arrays, or the mappers will not find them.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query getBankAccounts(${'$'}bankId: Int!, ${'$'}bankConsentId: String!) {
      |  view: openBankingView {
      |    __typename
      |    result: getBankAccounts(bankId: ${'$'}bankId, bankConsentId: ${'$'}bankConsentId) {
      |      __typename
      |      accounts {
      |        __typename
      |        balances {
      |          __typename
      |          balanceAmount {
      |            __typename
      |            amount
      |            currency
      |          }
      |          balanceType
      |          creditLimitIncluded
      |          lastChangeDateTime
      |          lastCommittedTransaction
      |          referenceDate
      |        }
      |        amount
      |        accountName
      |        bban
      |        bic
      |        cashAccountType
      |        currency
      |        details
      |        displayName
      |        iban
      |        linkedAccounts
      |        msisdn
      |        name
      |        product
      |        resourceId
      |        usage
      |      }
      |      consentId
      |    }
      |  }
      |}""".trimMargin())

    /**
     * Name returned by name(); it matches the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getBankAccounts"
    }
  }
}
