/*
 * Fetches one agreement by its numeric key through the Apollo GraphQL runtime, along with its
 * purpose details, its linked account, that account's per-currency amounts and its background
 * settings. The query object stores the key, exposes it as the operation's only variable, and
 * supplies the Apollo client with the fixed query text and request bodies. Responses travel the
 * other way: a parse overload hands the bytes to the library parser, which calls ResponseMapper,
 * then Data.read, then AgreementsView, Result and the nested types in turn, each reading its own
 * FIELDS array. Every nested type also has a marshaller that writes the same fields back in the
 * same index order. Each FIELDS array, its read function, its marshaller and the query text
 * therefore have to change together.
 */
package app.deposit2

import app.banking.input.GraphType
import app.loan6.ThemeMode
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
import java.math.BigDecimal
import java.util.Date
import okio.ByteString

/**
 * The constructor parameter is stored by the init block at the end of the class, not in this
 * header. Equality, hashing and printing all rest on that one key.
 */
class GetAgreementDetailsQuery(agreementKey: Long) : Query<GetAgreementDetailsQuery.Data, GetAgreementDetailsQuery.Data, Operation.Variables> {
  /**
   * All parse overloads end here. It passes this operation and the given scalar adapters to the
   * library's response parser, which builds Data through responseFieldMapper. An IOException from
   * reading the source is not caught and reaches the caller.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAgreementDetailsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource, then calls
   * the overload above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAgreementDetailsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the two-argument source overload, except that it uses ScalarTypeAdapters.DEFAULT
   * instead of adapters passed in by the caller.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAgreementDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Goes from ByteString to Buffer to BufferedSource and then to the library parser, using the
   * default scalar adapters at each step.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAgreementDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes the flags at auto-persisted queries off and query document included, with default
   * adapters. The overload taking both flags lets callers choose them.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Key of the agreement to fetch. It is sent as the only query variable and is the only input to
   * equals, hashCode and toString.
   */
  val agreementKey: Long
  
  @Transient
  private val variables: Operation.Variables
  
  /**
   * Returns a fixed constant that does not depend on agreementKey, so every instance of this query
   * reports the same identifier.
   */
  override fun operationId(): String {
    return "3c5679dcfca899c4c56d19d8a5dae133c7d23b305d5cbd53a299fe781b949863"
  }
  
  /**
   * Returns the minified text built once in the companion object, so repeated calls do not minify
   * again.
   */
  override fun queryDocument(): String {
    return OPERATION_DEFINITION
  }
  
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }
  
  /**
   * Passes both flags through unchanged. The two shorter overloads fix them at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }
  
  /**
   * Returns the shared companion instance, whose name matches the operation name written in the
   * query text.
   */
  override fun name(): OperationName {
    return operationName
  }
  
  /**
   * Data serves as both the raw and the wrapped type (the first two type arguments of Query), so
   * wrapping returns its input unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }
  
  /**
   * Creates a new mapper on each call; it holds no state, so instances are interchangeable.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseMapper()
  }
  
  /**
   * Returns the one instance built in init, so every call sees the same agreementKey.
   */
  override fun variables(): Operation.Variables {
    return variables
  }
  
  /**
   * Only agreementKey is compared, because variables is derived entirely from it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetAgreementDetailsQuery) {
      return false
    }
    // For example, two queries built with key 42 are equal, share a hash code, and both print
    // "GetAgreementDetailsQuery(agreementKey=42)".
    return agreementKey == other.agreementKey
  }
  
  override fun hashCode(): Int {
    return agreementKey.hashCode()
  }
  
  override fun toString(): String {
    return "GetAgreementDetailsQuery(agreementKey=$agreementKey)"
  }
  
  /**
   * Entry point the library calls with a reader over the response's data object. Reading always
   * starts at Data.
   */
  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.read(responseReader)
    }
  }
  
  /**
   * Root of the response. FIELDS[0] is marked optional, so agreementsView is null whenever the
   * server sends null for it.
   */
  data class Data(
    val agreementsView: AgreementsView?
  ) : Operation.Data {
    /**
     * Writes the tree back through the library's writer. A null agreementsView is written as a
     * null object, not skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
              writer.writeObject(FIELDS[0], agreementsView?.marshaller())
            }
    }
    
    companion object {
      /**
       * One entry. The index that read and marshaller use must point at it.
       */
      val FIELDS = arrayOf(
          ResponseField.forObject("agreementsView", "agreementsView", null, true, null)
          )
      
      /**
       * The lambda receives a reader scoped to the nested agreementsView object and builds an
       * AgreementsView from it.
       */
      fun read(reader: ResponseReader): Data {
        return Data(
            agreementsView = reader.readObject<AgreementsView>(FIELDS[0], { reader ->
              AgreementsView.read(reader)}))
      }
    }
  }
  
  /**
   * Wraps the requested agreement. In the query text the field "agreement" is aliased as "result",
   * which is why the property is called result.
   */
  data class AgreementsView(
    val __typename: String,
    val result: Result?
  ) {
    /**
     * Writes in FIELDS order: __typename at index 0, result at index 1.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
              writer.writeString(FIELDS[0], __typename)
              writer.writeObject(FIELDS[1], result?.marshaller())
            }
    }
    
    companion object {
      /**
       * FIELDS[1] uses response name "result" and field name "agreement". Its argument map marks
       * agreementKey as a reference to the query variable of that name, not a literal, matching
       * result: agreement(agreementKey: $agreementKey) in the query text.
       */
      val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("result", "agreement", mapOf<String, Any>(
            "agreementKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "agreementKey")), true, null)
          )
      
      /**
       * The !! turns a null __typename into a NullPointerException because that field is declared
       * required. A null result is kept as null.
       */
      fun read(reader: ResponseReader): AgreementsView {
        return AgreementsView(
            __typename = reader.readString(FIELDS[0])!!,
            result = reader.readObject<Result>(FIELDS[1], { reader ->
              Result.read(reader)}))
      }
    }
  }
  
  /**
   * The agreement itself. Every non-null property here is read with !!, so a null from the server
   * for any of them, such as startDate or accruedInterest, throws NullPointerException and aborts
   * the whole parse.
   */
  data class Result(
    val __typename: String,
    val agreeKey: Long,
    val clientKey: Int,
    val agreeNo: String,
    val agreeBalance: BigDecimal?,
    val ccy: String,
    val interestRate: BigDecimal?,
    val name: String?,
    val startDate: Date,
    val maturityDate: Date?,
    val nextCapDate: Date?,
    val accruedInterest: BigDecimal,
    val periodCapDesc: String,
    val prodType: String?,
    val prodTypeDesc: String,
    val amountTotal: BigDecimal?,
    val agreeAcctNo: String?,
    val contractUrl: String?,
    val detailsUrl: String?,
    val purposeInfo: PurposeInfo?,
    val cibAppKey: Long?,
    val irr: BigDecimal?,
    val addAmountPermission: Boolean,
    val agreeAcctKey: Long?,
    val account: Account?
  ) {
    /**
     * Writes fields in the same index order as FIELDS and read. Each custom-typed entry is cast to
     * CustomTypeField so the writer can use the scalar adapter for its GraphType.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
              writer.writeString(FIELDS[0], __typename)
              writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, agreeKey
                      )
              // clientKey here is a plain GraphQL Int written with writeInt. Account.clientKey
              // further down is a LONG custom type, so the two properties have different Kotlin
              // types.
              writer.writeInt(FIELDS[2], clientKey)
              writer.writeString(FIELDS[3], agreeNo)
              writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, agreeBalance
                      )
              writer.writeString(FIELDS[5], ccy)
              writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, interestRate
                      )
              writer.writeString(FIELDS[7], name)
              writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, startDate
                      )
              writer.writeCustom(FIELDS[9] as ResponseField.CustomTypeField, maturityDate
                      )
              writer.writeCustom(FIELDS[10] as ResponseField.CustomTypeField, nextCapDate
                      )
              writer.writeCustom(FIELDS[11] as ResponseField.CustomTypeField, accruedInterest
                      )
              // periodCapDesc and prodTypeDesc are LOCALIZEDSTRING custom types, so they go
              // through writeCustom even though they are Kotlin Strings. The plain prodType
              // between them uses writeString.
              writer.writeCustom(FIELDS[12] as ResponseField.CustomTypeField, periodCapDesc
                      )
              writer.writeString(FIELDS[13], prodType)
              writer.writeCustom(FIELDS[14] as ResponseField.CustomTypeField, prodTypeDesc
                      )
              writer.writeCustom(FIELDS[15] as ResponseField.CustomTypeField, amountTotal
                      )
              writer.writeString(FIELDS[16], agreeAcctNo)
              writer.writeString(FIELDS[17], contractUrl)
              writer.writeString(FIELDS[18], detailsUrl)
              // Nested objects are written by their own marshallers. The ?. turns a null
              // purposeInfo into a null object write instead of a crash.
              writer.writeObject(FIELDS[19], purposeInfo?.marshaller())
              writer.writeCustom(FIELDS[20] as ResponseField.CustomTypeField, cibAppKey
                      )
              writer.writeCustom(FIELDS[21] as ResponseField.CustomTypeField, irr)
              writer.writeBoolean(FIELDS[22], addAmountPermission)
              writer.writeCustom(FIELDS[23] as ResponseField.CustomTypeField, agreeAcctKey
                      )
              // account is the last entry, index 24. Anything added after it takes index 25 in all
              // three places.
              writer.writeObject(FIELDS[24], account?.marshaller())
            }
    }
    
    companion object {
      /**
       * Twenty-five entries, indices 0 to 24. The fourth argument of each entry is the optional
       * flag, and it is true exactly for the properties typed nullable in Result. Inserting an
       * entry in the middle shifts every later index, so read and marshaller must shift the same
       * way, or values land in the wrong properties.
       */
      val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("agreeKey", "agreeKey", null, false, GraphType.LONG, null),
          ResponseField.forInt("clientKey", "clientKey", null, false, null),
          ResponseField.forString("agreeNo", "agreeNo", null, false, null),
          ResponseField.forCustomType("agreeBalance", "agreeBalance", null, true, GraphType.DECIMAL,
              null),
          ResponseField.forString("ccy", "ccy", null, false, null),
          ResponseField.forCustomType("interestRate", "interestRate", null, true,
              GraphType.DECIMAL, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forCustomType("startDate", "startDate", null, false,
              GraphType.DATETIMEOFFSET, null),
          ResponseField.forCustomType("maturityDate", "maturityDate", null, true,
              GraphType.DATETIMEOFFSET, null),
          ResponseField.forCustomType("nextCapDate", "nextCapDate", null, true,
              GraphType.DATETIMEOFFSET, null),
          ResponseField.forCustomType("accruedInterest", "accruedInterest", null, false,
              GraphType.DECIMAL, null),
          ResponseField.forCustomType("periodCapDesc", "periodCapDesc", null, false,
              GraphType.LOCALIZEDSTRING, null),
          ResponseField.forString("prodType", "prodType", null, true, null),
          ResponseField.forCustomType("prodTypeDesc", "prodTypeDesc", null, false,
              GraphType.LOCALIZEDSTRING, null),
          ResponseField.forCustomType("amountTotal", "amountTotal", null, true,
              GraphType.DECIMAL, null),
          ResponseField.forString("agreeAcctNo", "agreeAcctNo", null, true, null),
          ResponseField.forString("contractUrl", "contractUrl", null, true, null),
          ResponseField.forString("detailsUrl", "detailsUrl", null, true, null),
          ResponseField.forObject("purposeInfo", "purposeInfo", null, true, null),
          ResponseField.forCustomType("cibAppKey", "cibAppKey", null, true, GraphType.LONG, null),
          ResponseField.forCustomType("irr", "irr", null, true, GraphType.DECIMAL, null),
          ResponseField.forBoolean("addAmountPermission", "addAmountPermission", null, false, null),
          ResponseField.forCustomType("agreeAcctKey", "agreeAcctKey", null, true, GraphType.LONG,
              null),
          ResponseField.forObject("account", "account", null, true, null)
          )
      
      /**
       * Reads in index order. The type argument of each readCustomType names what the adapter for
       * that field's GraphType is expected to return, for example Date for DATETIMEOFFSET at
       * startDate and BigDecimal for DECIMAL at agreeBalance.
       */
      fun read(reader: ResponseReader): Result {
        return Result(
            __typename = reader.readString(FIELDS[0])!!,
            agreeKey = reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            clientKey = reader.readInt(FIELDS[2])!!,
            agreeNo = reader.readString(FIELDS[3])!!,
            agreeBalance = reader.readCustomType<BigDecimal>(FIELDS[4] as
                    ResponseField.CustomTypeField),
            ccy = reader.readString(FIELDS[5])!!,
            interestRate = reader.readCustomType<BigDecimal>(FIELDS[6] as
                    ResponseField.CustomTypeField),
            name = reader.readString(FIELDS[7]),
            startDate = reader.readCustomType<Date>(FIELDS[8] as ResponseField.CustomTypeField)!!,
            maturityDate = reader.readCustomType<Date>(FIELDS[9] as ResponseField.CustomTypeField),
            nextCapDate = reader.readCustomType<Date>(FIELDS[10] as ResponseField.CustomTypeField),
            accruedInterest = reader.readCustomType<BigDecimal>(FIELDS[11] as
                    ResponseField.CustomTypeField)!!,
            periodCapDesc = reader.readCustomType<String>(FIELDS[12] as
                    ResponseField.CustomTypeField)!!,
            prodType = reader.readString(FIELDS[13]),
            prodTypeDesc = reader.readCustomType<String>(FIELDS[14] as
                    ResponseField.CustomTypeField)!!,
            amountTotal = reader.readCustomType<BigDecimal>(FIELDS[15] as
                    ResponseField.CustomTypeField),
            agreeAcctNo = reader.readString(FIELDS[16]),
            contractUrl = reader.readString(FIELDS[17]),
            detailsUrl = reader.readString(FIELDS[18]),
            purposeInfo = reader.readObject<PurposeInfo>(FIELDS[19], { reader ->
              PurposeInfo.read(reader)
            }),
            cibAppKey = reader.readCustomType<Long>(FIELDS[20] as ResponseField.CustomTypeField),
            irr = reader.readCustomType<BigDecimal>(FIELDS[21] as ResponseField.CustomTypeField),
            addAmountPermission = reader.readBoolean(FIELDS[22])!!,
            agreeAcctKey = reader.readCustomType<Long>(FIELDS[23] as ResponseField.CustomTypeField),
            account = reader.readObject<Account>(FIELDS[24], { reader ->
              Account.read(reader)})
            )
      }
    }
  }
  
  /**
   * Purpose details. Every property except __typename is nullable, so a null __typename is the
   * only case that makes this read fail.
   */
  data class PurposeInfo(
    val __typename: String,
    val purposeCode: String?,
    val purposeDescription: String?,
    val purposeAmount: BigDecimal?,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?
  ) {
    /**
     * purposeDescription is a LOCALIZEDSTRING custom type, so it is written with writeCustom even
     * though its Kotlin type is String?, unlike purposeCode just before it.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
              writer.writeString(FIELDS[0], __typename)
              writer.writeString(FIELDS[1], purposeCode)
              writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, purposeDescription
                      )
              writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, purposeAmount
                      )
              writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, minAmount
                      )
              writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, maxAmount
                      )
            }
    }
    
    companion object {
      /**
       * Six entries, indices 0 to 5. Only __typename is marked required, which matches the single
       * !! in read.
       */
      val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("purposeCode", "purposeCode", null, true, null),
          ResponseField.forCustomType("purposeDescription", "purposeDescription", null, true,
              GraphType.LOCALIZEDSTRING, null),
          ResponseField.forCustomType("purposeAmount", "purposeAmount", null, true,
              GraphType.DECIMAL, null),
          ResponseField.forCustomType("minAmount", "minAmount", null, true, GraphType.DECIMAL,
              null),
          ResponseField.forCustomType("maxAmount", "maxAmount", null, true, GraphType.DECIMAL,
              null)
          )
      
      /**
       * Amounts come back as BigDecimal through the DECIMAL adapter. A null for any amount is
       * kept, so callers must handle absent minAmount and maxAmount themselves.
       */
      fun read(reader: ResponseReader): PurposeInfo {
        return PurposeInfo(
            __typename = reader.readString(FIELDS[0])!!,
            purposeCode = reader.readString(FIELDS[1]),
            purposeDescription = reader.readCustomType<String>(FIELDS[2] as
                    ResponseField.CustomTypeField),
            purposeAmount = reader.readCustomType<BigDecimal>(FIELDS[3] as
                    ResponseField.CustomTypeField),
            minAmount = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
            maxAmount = reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField)
            )
      }
    }
  }
  
  /**
   * The account linked to the agreement. Its clientKey is a Long read through the LONG custom
   * type, while Result.clientKey is an Int.
   */
  data class Account(
    val __typename: String,
    val accountDescription: String?,
    val accountKey: Long,
    val clientKey: Long,
    val currentBalance: BigDecimal?,
    val detailAccountName: String?,
    val accountNameShort: String,
    val availableAmount: BigDecimal?,
    val printAccountNumber: String?,
    val ccy: String,
    val productItemText: String?,
    val productItemValue: String?,
    val status: String,
    val subProductName: String,
    val accountName: String,
    val accountNumber: String,
    val mainAccountKey: Long?,
    val isAccountDefault: Boolean,
    val isBlocked: Boolean,
    val isDeposit: Boolean,
    val currencyAmounts: List<CurrencyAmount?>?,
    val background: Background?
  ) {
    /**
     * Writes in FIELDS order, 0 through 21. subProductName at index 13 is LOCALIZEDSTRING, so it
     * goes through writeCustom like the description fields elsewhere.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
              writer.writeString(FIELDS[0], __typename)
              writer.writeString(FIELDS[1], accountDescription)
              writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, accountKey
                      )
              writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, clientKey
                      )
              writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, currentBalance
                      )
              writer.writeString(FIELDS[5], detailAccountName)
              writer.writeString(FIELDS[6], accountNameShort)
              writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, availableAmount
                      )
              writer.writeString(FIELDS[8], printAccountNumber)
              writer.writeString(FIELDS[9], ccy)
              writer.writeString(FIELDS[10], productItemText)
              writer.writeString(FIELDS[11], productItemValue)
              writer.writeString(FIELDS[12], status)
              writer.writeCustom(FIELDS[13] as ResponseField.CustomTypeField, subProductName
                      )
              writer.writeString(FIELDS[14], accountName)
              writer.writeString(FIELDS[15], accountNumber)
              writer.writeCustom(FIELDS[16] as ResponseField.CustomTypeField, mainAccountKey
                      )
              writer.writeBoolean(FIELDS[17], isAccountDefault)
              writer.writeBoolean(FIELDS[18], isBlocked)
              writer.writeBoolean(FIELDS[19], isDeposit)
              // writeList hands the items to listItemWriter. A null list skips the forEach, and a
              // null item inside the list is written as a null object.
              writer.writeList(FIELDS[20], currencyAmounts) { value, listItemWriter ->
                      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller())
                          } }
              // background is the last entry, index 21, and is written by its own marshaller, or
              // as null.
              writer.writeObject(FIELDS[21], background?.marshaller())
            }
    }
    
    companion object {
      /**
       * Twenty-two entries, indices 0 to 21. forList declares no item type. read gives the list
       * its element form by reading each item as a CurrencyAmount object.
       */
      val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("accountDescription", "accountDescription", null, true, null),
          ResponseField.forCustomType("accountKey", "accountKey", null, false, GraphType.LONG,
              null),
          ResponseField.forCustomType("clientKey", "clientKey", null, false, GraphType.LONG, null),
          ResponseField.forCustomType("currentBalance", "currentBalance", null, true,
              GraphType.DECIMAL, null),
          ResponseField.forString("detailAccountName", "detailAccountName", null, true, null),
          ResponseField.forString("accountNameShort", "accountNameShort", null, false, null),
          ResponseField.forCustomType("availableAmount", "availableAmount", null, true,
              GraphType.DECIMAL, null),
          ResponseField.forString("printAccountNumber", "printAccountNumber", null, true, null),
          ResponseField.forString("ccy", "ccy", null, false, null),
          ResponseField.forString("productItemText", "productItemText", null, true, null),
          ResponseField.forString("productItemValue", "productItemValue", null, true, null),
          ResponseField.forString("status", "status", null, false, null),
          ResponseField.forCustomType("subProductName", "subProductName", null, false,
              GraphType.LOCALIZEDSTRING, null),
          ResponseField.forString("accountName", "accountName", null, false, null),
          ResponseField.forString("accountNumber", "accountNumber", null, false, null),
          ResponseField.forCustomType("mainAccountKey", "mainAccountKey", null, true,
              GraphType.LONG, null),
          ResponseField.forBoolean("isAccountDefault", "isAccountDefault", null, false, null),
          ResponseField.forBoolean("isBlocked", "isBlocked", null, false, null),
          ResponseField.forBoolean("isDeposit", "isDeposit", null, false, null),
          ResponseField.forList("currencyAmounts", "currencyAmounts", null, true, null),
          ResponseField.forObject("background", "background", null, true, null)
          )
      
      /**
       * The booleans at 17 to 19 and the required strings are forced with !!, so a null from the
       * server for any of them throws NullPointerException.
       */
      fun read(reader: ResponseReader): Account {
        return Account(
            __typename = reader.readString(FIELDS[0])!!,
            accountDescription = reader.readString(FIELDS[1]),
            accountKey = reader.readCustomType<Long>(FIELDS[2] as ResponseField.CustomTypeField)!!,
            clientKey = reader.readCustomType<Long>(FIELDS[3] as ResponseField.CustomTypeField)!!,
            currentBalance = reader.readCustomType<BigDecimal>(FIELDS[4] as
                    ResponseField.CustomTypeField),
            detailAccountName = reader.readString(FIELDS[5]),
            accountNameShort = reader.readString(FIELDS[6])!!,
            availableAmount = reader.readCustomType<BigDecimal>(FIELDS[7] as
                    ResponseField.CustomTypeField),
            printAccountNumber = reader.readString(FIELDS[8]),
            ccy = reader.readString(FIELDS[9])!!,
            productItemText = reader.readString(FIELDS[10]),
            productItemValue = reader.readString(FIELDS[11]),
            status = reader.readString(FIELDS[12])!!,
            subProductName = reader.readCustomType<String>(FIELDS[13] as
                    ResponseField.CustomTypeField)!!,
            accountName = reader.readString(FIELDS[14])!!,
            accountNumber = reader.readString(FIELDS[15])!!,
            mainAccountKey = reader.readCustomType<Long>(FIELDS[16] as ResponseField.CustomTypeField),
            isAccountDefault = reader.readBoolean(FIELDS[17])!!,
            isBlocked = reader.readBoolean(FIELDS[18])!!,
            isDeposit = reader.readBoolean(FIELDS[19])!!,
            currencyAmounts = reader.readList<CurrencyAmount>(FIELDS[20]) { reader ->
                    reader.readObject<CurrencyAmount>({ reader ->
                      CurrencyAmount.read(reader)}) },
            background = reader.readObject<Background>(FIELDS[21], { reader ->
              Background.read(reader)})
            )
      }
    }
  }
  
  /**
   * One per-currency line of an account. Only __typename, accountKey and isBlocked are required;
   * the other values may be null.
   */
  data class CurrencyAmount(
    val __typename: String,
    val currency: String?,
    val amount: BigDecimal?,
    val accountKey: Long,
    val accountNumber: String?,
    val availableAmount: BigDecimal?,
    val isBlocked: Boolean
  ) {
    /**
     * Writes in FIELDS order, 0 through 6. amount and availableAmount are DECIMAL custom values,
     * and accountKey is LONG.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
              writer.writeString(FIELDS[0], __typename)
              writer.writeString(FIELDS[1], currency)
              writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, amount
                      )
              writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, accountKey
                      )
              writer.writeString(FIELDS[4], accountNumber)
              writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, availableAmount
                      )
              writer.writeBoolean(FIELDS[6], isBlocked)
            }
    }
    
    companion object {
      /**
       * Seven entries, indices 0 to 6. The optional flags match the nullable properties one for
       * one.
       */
      val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("currency", "currency", null, true, null),
          ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
          ResponseField.forCustomType("accountKey", "accountKey", null, false, GraphType.LONG,
              null),
          ResponseField.forString("accountNumber", "accountNumber", null, true, null),
          ResponseField.forCustomType("availableAmount", "availableAmount", null, true,
              GraphType.DECIMAL, null),
          ResponseField.forBoolean("isBlocked", "isBlocked", null, false, null)
          )
      
      /**
       * accountKey and isBlocked are forced with !!, so a null in either one makes the list
       * element, and with it the whole parse, fail.
       */
      fun read(reader: ResponseReader): CurrencyAmount {
        return CurrencyAmount(
            __typename = reader.readString(FIELDS[0])!!,
            currency = reader.readString(FIELDS[1]),
            amount = reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField),
            accountKey = reader.readCustomType<Long>(FIELDS[3] as ResponseField.CustomTypeField)!!,
            accountNumber = reader.readString(FIELDS[4]),
            availableAmount = reader.readCustomType<BigDecimal>(FIELDS[5] as
                    ResponseField.CustomTypeField),
            isBlocked = reader.readBoolean(FIELDS[6])!!
            )
      }
    }
  }
  
  /**
   * Background settings for the account. themeTypeEnum travels as a string on the wire and becomes
   * ThemeMode only in read.
   */
  data class Background(
    val __typename: String,
    val userFile: String?,
    val defaultFile: String?,
    val userThumb: String?,
    val defaultThumb: String?,
    val themeTypeEnum: ThemeMode?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
              writer.writeString(FIELDS[0], __typename)
              writer.writeString(FIELDS[1], userFile)
              writer.writeString(FIELDS[2], defaultFile)
              writer.writeString(FIELDS[3], userThumb)
              writer.writeString(FIELDS[4], defaultThumb)
              // Writes the enum's rawValue, the same string that read turns back into a ThemeMode
              // with fromRawValue. A null themeTypeEnum writes null.
              writer.writeString(FIELDS[5], themeTypeEnum?.rawValue)
            }
    }
    
    companion object {
      /**
       * Index 5 is declared with forEnum, yet read fetches it with readString and converts it
       * afterwards.
       */
      val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userFile", "userFile", null, true, null),
          ResponseField.forString("defaultFile", "defaultFile", null, true, null),
          ResponseField.forString("userThumb", "userThumb", null, true, null),
          ResponseField.forString("defaultThumb", "defaultThumb", null, true, null),
          ResponseField.forEnum("themeTypeEnum", "themeTypeEnum", null, true, null)
          )
      
      /**
       * fromRawValue runs only when the string is non-null. A null string stays null without
       * calling it.
       */
      fun read(reader: ResponseReader): Background {
        return Background(
            __typename = reader.readString(FIELDS[0])!!,
            userFile = reader.readString(FIELDS[1]),
            defaultFile = reader.readString(FIELDS[2]),
            userThumb = reader.readString(FIELDS[3]),
            defaultThumb = reader.readString(FIELDS[4]),
            themeTypeEnum = reader.readString(FIELDS[5])?.let { ThemeMode.fromRawValue(it) }
            )
      }
    }
  }
  
  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, so the text reads $agreementKey.
     * The variable is declared LongGraphType!, which makes it required. The text is minified once,
     * when the companion object is initialized.
     */
    val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify("query GetAgreementDetailsQuery(${'$'}agreementKey:LongGraphType!) {\n  agreementsView {\n    __typename\n    result: agreement(agreementKey: ${'$'}agreementKey) {\n      __typename\n      agreeKey\n      clientKey\n      agreeNo\n      agreeBalance\n      ccy\n      interestRate\n      name\n      startDate\n      maturityDate\n      nextCapDate\n      accruedInterest\n      periodCapDesc\n      prodType\n      prodTypeDesc\n      amountTotal\n      agreeAcctNo\n      contractUrl\n      detailsUrl\n      purposeInfo {\n        __typename\n        purposeCode\n        purposeDescription\n        purposeAmount\n        minAmount\n        maxAmount\n      }\n      cibAppKey\n      irr\n      addAmountPermission\n      agreeAcctKey\n      account {\n        __typename\n        accountDescription\n        accountKey\n        clientKey\n        currentBalance\n        detailAccountName\n        accountNameShort\n        availableAmount\n        printAccountNumber\n        ccy\n        productItemText\n        productItemValue\n        status\n        subProductName\n        accountName\n        accountNumber\n        mainAccountKey\n        printAccountNumber\n        accountDescription\n        isAccountDefault\n        isBlocked\n        isDeposit\n        currencyAmounts {\n          __typename\n          currency\n          amount\n          accountKey\n          accountNumber\n          availableAmount\n          isBlocked\n        }\n        background {\n          __typename\n          userFile\n          defaultFile\n          userThumb\n          defaultThumb\n          themeTypeEnum\n        }\n      }\n    }\n  }\n}")
    
    /**
     * One shared instance, returned by name() for every query object.
     */
    val operationName: OperationName = object : OperationName {
      override fun name(): String {
        return "GetAgreementDetailsQuery"
      }
    }
  }
  
  /**
   * agreementKey and variables have no initializers, so this block is where both vals get their
   * values. Inside it, agreementKey means the constructor parameter, which has the same value as
   * the property.
   */
  init{
    this.agreementKey = agreementKey
    // The anonymous Variables object captures agreementKey. valueMap and marshaller both read that
    // same captured value.
    variables = object : Operation.Variables() {
      // Builds a new map on each call; key 42 gives {agreementKey=42}. The map is not stored, so
      // callers who change it do not change the query.
      override fun valueMap(): Map<String, Any> {
                val result = mutableMapOf<String, Any>()
                result["agreementKey"] = agreementKey
                return result
              }
      
      override fun marshaller(): InputFieldMarshaller {
                // Writes the variable under the LONGGRAPHTYPE custom type, which differs from the
                // GraphType.LONG used for Long values in the response. A change to one adapter
                // does not carry over to the other.
                return InputFieldMarshaller {
                  writer ->
                  writer.writeCustom("agreementKey", GraphType.LONGGRAPHTYPE, agreementKey)
                }
              }
    }
  }
}
