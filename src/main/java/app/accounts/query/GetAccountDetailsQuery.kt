/*
 * Defines a GraphQL query that fetches one account's details by its Long key and turns the JSON
 * reply into nested immutable Kotlin objects. A caller builds GetAccountDetailsQuery with
 * accountKey. variables() exposes that key, and the composeRequestBody overloads pack the minified
 * QUERY_DOCUMENT and those variables (plus OPERATION_ID when persisted queries are asked for) into
 * a request body. parse hands the reply to SimpleOperationResponseParser, which reaches
 * Data.invoke through responseFieldMapper and then walks down Result, Details and the nested lists
 * and objects. Each nested type keeps a private fields array whose indexes its invoke and
 * marshaller share, so reading and writing visit the same fields in the same order.
 */
package app.accounts.query

import app.banking.input.GraphType
import app.fragment3.CurrencyAmount
import app.fragment3.FileBackground
import app.fragment3.GradientBackground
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
 * Query operation keyed by a single account key; its raw data type and wrapped data type are both
 * Data, and it takes no variables other than accountKey.
 */
class GetAccountDetailsQuery(val accountKey: Long) :
    Query<GetAccountDetailsQuery.Data, GetAccountDetailsQuery.Data, Operation.Variables> {
    /**
     * Builds a body that carries the full query text and no persisted-query hash
     * (autoPersistQueries false, withQueryDocument true), using ScalarTypeAdapters.DEFAULT rather
     * than caller-supplied adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    @Transient
    private val variableValues: Operation.Variables =
        object : Operation.Variables() {
            // Writes accountKey through the custom-scalar path with LONGGRAPHTYPE, so the key is
            // encoded by whatever adapter the active ScalarTypeAdapters registers for that type
            // rather than as a plain JSON number.
            override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller { writer ->
                    writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, this@GetAccountDetailsQuery.accountKey)
                }

            // Returns a new map on each call, keyed by the same name the document declares as
            // $accountKey. For accountKey 42 the result is {"accountKey": 42}, so callers may
            // change the returned map without affecting the query.
            override fun valueMap(): Map<String, Any> {
                val result = mutableMapOf<String, Any>()
                result["accountKey"] = this@GetAccountDetailsQuery.accountKey
                return result
            }
        }

    /**
     * Always the same instance created at construction, so the variables reflect accountKey, which
     * cannot change because it is a val.
     */
    override fun variables(): Operation.Variables = variableValues

    /**
     * Same body as the no-argument overload but with caller-supplied scalar adapters, so the
     * custom types are encoded the way the caller's client is configured.
     */
    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Data is used as both the raw and the wrapped type, so nothing is converted and a null input
     * stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point the response parser uses to build the root object; it delegates to Data.invoke
     * with the reader positioned on the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { reader -> Data.invoke(reader) }

    /**
     * Most general overload; the other two composeRequestBody variants fix some of these flags.
     * With autoPersistQueries true the library can send OPERATION_ID instead of or next to the
     * query text, depending on withQueryDocument.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this,
                                             autoPersistQueries,
                                             withQueryDocument,
                                             scalarTypeAdapters)


    /**
     * Reads a complete response from a stream; SimpleOperationResponseParser reads data and errors
     * and calls responseFieldMapper for the data part, so custom scalars are decoded with the
     * adapters passed here.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAccountDetailsQuery.Data> =

        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Wraps the bytes in an in-memory okio Buffer and forwards to the stream overload, so both
     * paths share one parser.
     */
    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAccountDetailsQuery.Data> =

        parse(okio.Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Stream parse with ScalarTypeAdapters.DEFAULT, for callers that have no custom adapter set.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAccountDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Bytes parse with ScalarTypeAdapters.DEFAULT; it goes through the bytes-with-adapters
     * overload and then the stream overload.
     */
    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAccountDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Returns the minified text built once in the companion object, not a fresh copy per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Two queries are equal when their account keys match; the reference check first returns early
     * for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The `is` check makes any non-GetAccountDetailsQuery, including null, unequal, so this
        // never throws.
        return other is GetAccountDetailsQuery &&
                this.accountKey == other.accountKey
    }

    /**
     * Constant identifier for this operation that does not depend on accountKey, so every instance
     * reports the same id.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Consistent with equals: it hashes only accountKey, so equal queries always share a hash
     * code.
     */
    override fun hashCode(): Int = this.accountKey.hashCode()

    /**
     * Returns the single shared name object from the companion object.
     */
    override fun name(): OperationName = operationName

    /**
     * For accountKey 42 this gives "GetAccountDetailsQuery(accountKey=42)".
     */
    override fun toString(): String = "GetAccountDetailsQuery(accountKey=$accountKey)"

    /**
     * Root of the reply; result is null when the server returns null for accountsView, which its
     * field allows.
     */
    data class Data(val result: Result?) : Operation.Data {

        companion object {
            /**
             * One entry: JSON key "result" aliases the schema field accountsView, takes no
             * arguments, may be null and has no skip or include conditions.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("result",
                                        "accountsView",
                                        null,
                                        true,
                                        null))

            /**
             * Reads the aliased "result" key and, when it holds an object, builds a Result from a
             * reader scoped to that object.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.Data {
                // readObject calls the lambda only for a non-null object, so Result.invoke never
                // sees a null reader.
                return Data(result = reader.readObject<Result>(fields[0]) { fieldReader ->
                    Result.invoke(fieldReader)
                },)
            }
        }

        /**
         * Writes result back under the same alias; a null result becomes a null object value
         * because of the safe call.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                writer ->
                writer.writeObject(fields[0], result?.marshaller())
            }
    }

    /**
     * Wrapper around accountsView: its __typename is required and details is null when
     * accountDetails returns null.
     */
    data class Result(val __typename: String, val details: Details?) {

        companion object {
            /**
             * Index 0 is the required __typename; index 1 is "details", an alias for
             * accountDetails whose accountKey argument refers to the operation variable of the
             * same name, so the library resolves it from variables() and does not store a literal
             * value.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forObject("details",
                                        "accountDetails",
                                        mapOf("accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey")),
                                        true,
                                        null))

            /**
             * Reads __typename first and then details; the two indexes must match the order in
             * fields above.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.Result {
                // The `!!` turns a missing or null __typename into a NullPointerException, so a
                // malformed reply fails here and not later.
                return Result(__typename = reader.readString(fields[0])!!,
                              details = reader.readObject<Details>(fields[1]) {
                                  fieldReader -> Details.invoke(fieldReader)
                              },)
            }
        }

        /**
         * Writes the same two fields in read order; the written details object comes from
         * Details.marshaller, or null when details is absent.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // A null details is written as a null object through the safe call.
                writer.writeObject(fields[1], details?.marshaller())
            }
    }

    /**
     * The account record: every field except __typename may be null, and each list may also
     * contain null items. Currency amounts, backgrounds and cdses are nested types declared below.
     */
    data class Details(val __typename: String,
                       val accountKey: Long?,
                       val accountName: String?,
                       val isAccountDefault: Boolean?,
                       val isMultiCurrency: Boolean?,
                       val currencyAmountsMain: List<CurrencyAmountsMain?>?,
                       val currencyAmountsAvailable: List<CurrencyAmountsAvailable?>?,
                       val mainAmountsInCurrencies: List<MainAmountsInCurrency?>?,
                       val accountNumber: String?,
                       val printAccountNumber: String?,
                       val ccy: String?,
                       val availableBalance: BigDecimal?,
                       val currencyAmountsWorking: List<CurrencyAmountsWorking?>?,
                       val currencyAmountsBlocked: List<CurrencyAmountsBlocked?>?,
                       val permissions: Permissions?,
                       val overdraftLimit: BigDecimal?,
                       val isOvrdActive: Boolean?,
                       val availableOverdraftLimit: BigDecimal?,
                       val overdraftInterestRate: BigDecimal?,
                       val interestAccured: BigDecimal?,
                       val endDate: Date?,
                       val overdraftContractUrl: String?,
                       val background: Background?,
                       val backgroundGradient: BackgroundGradient?,
                       val cdses: List<Cdse?>?) {

        companion object {
            /**
             * Twenty-five entries; their positions are the indexes invoke and marshaller use.
             * Every entry except __typename is optional. Custom-type entries carry the schema
             * scalar (LONGGRAPHTYPE, DECIMAL, DATETIMEOFFSET) that picks the adapter turning the
             * JSON value into Long, BigDecimal or Date. Inserting or moving an entry shifts every
             * later index, so both methods below must change with it.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forCustomType("accountKey",
                                            "accountKey",
                                            null,
                                            true,
                                            app.banking.input.GraphType.LONGGRAPHTYPE,
                                            null),
                ResponseField.forString("accountName",
                                        "accountName",
                                        null,
                                        true,
                                        null),
                ResponseField.forBoolean("isAccountDefault",
                                         "isAccountDefault",
                                         null,
                                         true,
                                         null),
                ResponseField.forBoolean("isMultiCurrency",
                                         "isMultiCurrency",
                                         null,
                                         true,
                                         null),
                ResponseField.forList("currencyAmountsMain",
                                      "currencyAmountsMain",
                                      null,
                                      true,
                                      null),
                ResponseField.forList("currencyAmountsAvailable",
                                      "currencyAmountsAvailable",
                                      null,
                                      true,
                                      null),
                ResponseField.forList("mainAmountsInCurrencies",
                                      "mainAmountsInCurrencies",
                                      null,
                                      true,
                                      null),
                ResponseField.forString("accountNumber",
                                        "accountNumber",
                                        null,
                                        true,
                                        null),
                ResponseField.forString("printAccountNumber",
                                        "printAccountNumber",
                                        null,
                                        true,
                                        null),
                ResponseField.forString("ccy",
                                        "ccy",
                                        null,
                                        true,
                                        null),
                ResponseField.forCustomType("availableBalance",
                                            "availableBalance",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DECIMAL,
                                            null),
                ResponseField.forList("currencyAmountsWorking",
                                      "currencyAmountsWorking",
                                      null,
                                      true,
                                      null),
                ResponseField.forList("currencyAmountsBlocked",
                                      "currencyAmountsBlocked",
                                      null,
                                      true,
                                      null),
                ResponseField.forObject("permissions",
                                        "permissions",
                                        null,
                                        true,
                                        null),
                ResponseField.forCustomType("overdraftLimit",
                                            "overdraftLimit",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DECIMAL,
                                            null),
                ResponseField.forBoolean("isOvrdActive",
                                         "isOvrdActive",
                                         null,
                                         true,
                                         null),
                ResponseField.forCustomType("availableOverdraftLimit",
                                            "availableOverdraftLimit",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DECIMAL,
                                            null),
                ResponseField.forCustomType("overdraftInterestRate",
                                            "overdraftInterestRate",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DECIMAL,
                                            null),
                ResponseField.forCustomType("interestAccured",
                                            "interestAccured",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DECIMAL,
                                            null),
                ResponseField.forCustomType("endDate",
                                            "endDate",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DATETIMEOFFSET,
                                            null),
                ResponseField.forString("overdraftContractUrl",
                                        "overdraftContractUrl",
                                        null,
                                        true,
                                        null),
                ResponseField.forObject("background",
                                        "background",
                                        null,
                                        true,
                                        null),
                ResponseField.forObject("backgroundGradient",
                                        "backgroundGradient",
                                        null,
                                        true,
                                        null),
                ResponseField.forList("cdses",
                                      "cdses",
                                      null,
                                      true,
                                      null))

            /**
             * Builds a Details by reading each of the 25 fields by index. Scalars are read
             * directly, custom types through the adapters, objects through readObject and lists
             * through readList with one object read per item.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.Details {
                // Only __typename is forced non-null; every other field keeps the reader's null
                // when the key is null.
                return Details(__typename = reader.readString(fields[0])!!,
                               accountKey = reader.readCustomType<Long>(fields[1] as ResponseField.CustomTypeField),
                               accountName = reader.readString(fields[2]),
                               isAccountDefault = reader.readBoolean(fields[3]),
                               isMultiCurrency = reader.readBoolean(fields[4]),
                               currencyAmountsMain = reader.readList<CurrencyAmountsMain>(fields[5]) { listReader ->
                                   listReader.readObject<CurrencyAmountsMain> { listItemReader -> CurrencyAmountsMain.invoke(listItemReader) }
                               },
                               currencyAmountsAvailable = reader.readList<CurrencyAmountsAvailable>(fields[6]) { listReader ->
                                   listReader.readObject<CurrencyAmountsAvailable> { listItemReader -> CurrencyAmountsAvailable.invoke(listItemReader) }
                               },
                               mainAmountsInCurrencies = reader.readList<MainAmountsInCurrency>(fields[7]) { listReader ->
                                   listReader.readObject<MainAmountsInCurrency> { listItemReader -> MainAmountsInCurrency.invoke(listItemReader) }
                               },
                               accountNumber = reader.readString(fields[8]),
                               printAccountNumber = reader.readString(fields[9]),
                               ccy = reader.readString(fields[10]),
                               availableBalance = reader.readCustomType<BigDecimal>(fields[11] as ResponseField.CustomTypeField),
                               currencyAmountsWorking = reader.readList<CurrencyAmountsWorking>(fields[12]) { listReader ->
                                   listReader.readObject<CurrencyAmountsWorking> { listItemReader -> CurrencyAmountsWorking.invoke(listItemReader) }
                               },
                               currencyAmountsBlocked = reader.readList<CurrencyAmountsBlocked>(fields[13]) { listReader ->
                                   listReader.readObject<CurrencyAmountsBlocked> { listItemReader -> CurrencyAmountsBlocked.invoke(listItemReader) }
                               },
                               permissions = reader.readObject<Permissions>(fields[14]) { fieldReader ->
                                   Permissions.invoke(fieldReader)
                               },
                               overdraftLimit = reader.readCustomType<BigDecimal>(fields[15] as ResponseField.CustomTypeField),
                               isOvrdActive = reader.readBoolean(fields[16]),
                               availableOverdraftLimit = reader.readCustomType<BigDecimal>(fields[17] as ResponseField.CustomTypeField),
                               overdraftInterestRate = reader.readCustomType<BigDecimal>(fields[18] as ResponseField.CustomTypeField),
                               interestAccured = reader.readCustomType<BigDecimal>(fields[19] as ResponseField.CustomTypeField),
                               endDate = reader.readCustomType<Date>(fields[20] as ResponseField.CustomTypeField),
                               overdraftContractUrl = reader.readString(fields[21]),
                               background = reader.readObject<Background>(fields[22]) { fieldReader ->
                                   Background.invoke(fieldReader)
                               },
                               backgroundGradient = reader.readObject<BackgroundGradient>(fields[23]) { fieldReader ->
                                   BackgroundGradient.invoke(fieldReader)
                               },
                               cdses = reader.readList<Cdse>(fields[24]) { listReader ->
                                   listReader.readObject<Cdse> { listItemReader -> Cdse.invoke(listItemReader) }
                               },)
            }
        }

        /**
         * Mirrors invoke: writes the 25 fields in the same index order, passing nulls through so
         * absent values are written as JSON null rather than being left out.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // The cast to CustomTypeField holds because index 1 was built with forCustomType;
                // writing a string entry this way would throw ClassCastException.
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, accountKey)
                writer.writeString(fields[2], accountName)
                writer.writeBoolean(fields[3], isAccountDefault)
                writer.writeBoolean(fields[4], isMultiCurrency)
                // A null list is passed to writeList as null and the lambda's safe call skips
                // iteration; a null item inside the list becomes a null object, so the list keeps
                // its length.
                writer.writeList(fields[5], currencyAmountsMain) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeList(fields[6], currencyAmountsAvailable) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeList(fields[7], mainAmountsInCurrencies) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                // Indexes 8 to 10 are plain strings and are written as given, null included.
                writer.writeString(fields[8], accountNumber)
                writer.writeString(fields[9], printAccountNumber)
                writer.writeString(fields[10], ccy)
                // Index 11 is a DECIMAL custom type, so the BigDecimal goes through the same
                // adapter family used when reading it.
                writer.writeCustom(fields[11] as ResponseField.CustomTypeField, availableBalance)
                writer.writeList(fields[12], currencyAmountsWorking) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeList(fields[13], currencyAmountsBlocked) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                // A null permissions object writes a null value; otherwise its own marshaller
                // writes its five fields.
                writer.writeObject(fields[14], permissions?.marshaller())
                writer.writeCustom(fields[15] as ResponseField.CustomTypeField, overdraftLimit)
                writer.writeBoolean(fields[16], isOvrdActive)
                writer.writeCustom(fields[17] as ResponseField.CustomTypeField, availableOverdraftLimit)
                writer.writeCustom(fields[18] as ResponseField.CustomTypeField, overdraftInterestRate)
                writer.writeCustom(fields[19] as ResponseField.CustomTypeField, interestAccured)
                // endDate is written through the DATETIMEOFFSET adapter; the text format depends
                // on that adapter.
                writer.writeCustom(fields[20] as ResponseField.CustomTypeField, endDate)
                writer.writeString(fields[21], overdraftContractUrl)
                // Both background objects delegate to their wrappers, which in turn write their
                // fragment's fields into the same JSON object.
                writer.writeObject(fields[22], background?.marshaller())
                writer.writeObject(fields[23], backgroundGradient?.marshaller())
                // Last entry, index 24; each Cdse writes its seven fields, and null entries stay
                // null.
                writer.writeList(fields[24], cdses) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
    }

    /**
     * One currencyAmountsMain item: its __typename plus the currencyAmount fragment read from the
     * same JSON object.
     */
    data class CurrencyAmountsMain(val __typename: String, val fragments: Fragments) {

        companion object {
            /**
             * Only index 0 is read and written; the second __typename entry is not referenced by
             * invoke or marshaller in this type.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null))

            /**
             * Reads __typename and then passes the same reader to Fragments.invoke, so the
             * fragment's currency and amount come from this item's JSON object and not from a
             * nested one.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.CurrencyAmountsMain {
                // A missing __typename throws here before the fragment is read.
                return CurrencyAmountsMain(__typename = reader.readString(fields[0])!!,
                                           fragments = GetAccountDetailsQuery.CurrencyAmountsMain.Fragments.invoke(reader),)
            }
        }

        /**
         * Writes __typename and then lets the fragment write its own fields into the same writer,
         * which flattens them into this item's object.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // marshal is called directly on the current writer instead of nesting, matching
                // how invoke reads the fragment from the same object.
                fragments.marshaller().marshal(writer)
            }

        /**
         * Holds the currencyAmount fragment object; the field is non-null, so a reply that does
         * not satisfy the fragment cannot produce an instance.
         */
        data class Fragments(val currencyAmount: CurrencyAmount) {

            companion object {
                /**
                 * A single fragment entry with no type conditions; it is keyed by "__typename"
                 * only because the reader needs a field to look up the type name.
                 */
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                                              "__typename",
                                              null))

                /**
                 * Reads the shared CurrencyAmount fragment through CurrencyAmount.invoke, with the
                 * reader scoped to the enclosing list item.
                 */
                operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.CurrencyAmountsMain.Fragments {
                    val currencyAmount =
                        reader.readFragment<CurrencyAmount>(fields[0]) { fieldReader -> CurrencyAmount.invoke(fieldReader) }
                    // `!!` makes a null fragment result throw a NullPointerException instead of
                    // building a half-filled item.
                    return Fragments(currencyAmount = currencyAmount!!,)
                }
            }

            /**
             * Writes the fragment's fields by handing its marshaller to writeFragment on the
             * current writer.
             */
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(currencyAmount.marshaller())
                }
        }
    }

    /**
     * Item of currencyAmountsAvailable; it is read and written exactly like CurrencyAmountsMain
     * but is a separate type so each list keeps its own item class.
     */
    data class CurrencyAmountsAvailable(val __typename: String, val fragments: Fragments) {

        companion object {
            /**
             * Only index 0 is used by invoke and marshaller here.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null))

            /**
             * __typename first, then the CurrencyAmount fragment from the same JSON object.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.CurrencyAmountsAvailable {
                return CurrencyAmountsAvailable(__typename = reader.readString(fields[0])!!,
                                                fragments = GetAccountDetailsQuery.CurrencyAmountsAvailable.Fragments.invoke(reader),)
            }
        }

        /**
         * Writes __typename and then the fragment's fields into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }

        /**
         * Non-null holder for the currencyAmount fragment of an available-amount item.
         */
        data class Fragments(val currencyAmount: CurrencyAmount) {

            companion object {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                                              "__typename",
                                              null))

                /**
                 * Delegates to CurrencyAmount.invoke through readFragment on the item's reader.
                 */
                operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.CurrencyAmountsAvailable.Fragments {
                    val currencyAmount =
                        reader.readFragment<CurrencyAmount>(fields[0]) { fieldReader -> CurrencyAmount.invoke(fieldReader) }
                    // Throws when the fragment reads as null.
                    return Fragments(currencyAmount = currencyAmount!!,)
                }
            }

            /**
             * Writes the fragment into the current writer without adding a nested object.
             */
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(currencyAmount.marshaller())
                }
        }
    }

    /**
     * Item of mainAmountsInCurrencies; it has the same shape as the other currency-amount items.
     */
    data class MainAmountsInCurrency(val __typename: String, val fragments: Fragments) {

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null))

            /**
             * Reads __typename and then passes the same reader to the fragment holder.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.MainAmountsInCurrency {
                return MainAmountsInCurrency(__typename = reader.readString(fields[0])!!,
                                             fragments = GetAccountDetailsQuery.MainAmountsInCurrency.Fragments.invoke(reader),)
            }
        }

        /**
         * Writing order matches reading order: __typename, then the fragment's fields.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }

        /**
         * Holder for the currencyAmount fragment of this list's items.
         */
        data class Fragments(val currencyAmount: CurrencyAmount) {

            companion object {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                                              "__typename",
                                              null))

                /**
                 * Same fragment read as the other currency lists, scoped to this item.
                 */
                operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.MainAmountsInCurrency.Fragments {
                    val currencyAmount =
                        reader.readFragment<CurrencyAmount>(fields[0]) { fieldReader -> CurrencyAmount.invoke(fieldReader) }
                    // Throws when readFragment yields null.
                    return Fragments(currencyAmount = currencyAmount!!,)
                }
            }

            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(currencyAmount.marshaller())
                }
        }
    }

    /**
     * Item of currencyAmountsWorking, read and written like the other currency-amount items.
     */
    data class CurrencyAmountsWorking(val __typename: String, val fragments: Fragments) {

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null))

            /**
             * Requires __typename and then reads the CurrencyAmount fragment from the same object.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.CurrencyAmountsWorking {
                return CurrencyAmountsWorking(__typename = reader.readString(fields[0])!!,
                                              fragments = GetAccountDetailsQuery.CurrencyAmountsWorking.Fragments.invoke(reader),)
            }
        }

        /**
         * Flattens the fragment's fields into this item's JSON object after __typename.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }

        /**
         * Non-null currencyAmount holder for working amounts.
         */
        data class Fragments(val currencyAmount: CurrencyAmount) {

            companion object {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                                              "__typename",
                                              null))

                /**
                 * Reads the fragment through CurrencyAmount.invoke.
                 */
                operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.CurrencyAmountsWorking.Fragments {
                    val currencyAmount =
                        reader.readFragment<CurrencyAmount>(fields[0]) { fieldReader -> CurrencyAmount.invoke(fieldReader) }
                    // A null fragment throws a NullPointerException here.
                    return Fragments(currencyAmount = currencyAmount!!,)
                }
            }

            /**
             * Writes the fragment through its own marshaller into the current writer.
             */
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(currencyAmount.marshaller())
                }
        }
    }

    /**
     * Item of currencyAmountsBlocked; it is the last of the five currency lists and has the same
     * structure.
     */
    data class CurrencyAmountsBlocked(val __typename: String, val fragments: Fragments) {

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null))

            /**
             * __typename is required; the fragment is read from the same JSON object.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.CurrencyAmountsBlocked {
                return CurrencyAmountsBlocked(__typename = reader.readString(fields[0])!!,
                                              fragments = GetAccountDetailsQuery.CurrencyAmountsBlocked.Fragments.invoke(reader),)
            }
        }

        /**
         * Same write order as read order.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }

        /**
         * Holder for the blocked amount's currencyAmount fragment.
         */
        data class Fragments(val currencyAmount: CurrencyAmount) {

            companion object {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                                              "__typename",
                                              null))

                /**
                 * Reads the fragment through CurrencyAmount.invoke.
                 */
                operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.CurrencyAmountsBlocked.Fragments {
                    val currencyAmount =
                        reader.readFragment<CurrencyAmount>(fields[0]) { fieldReader -> CurrencyAmount.invoke(fieldReader) }
                    // Throws when the fragment is null.
                    return Fragments(currencyAmount = currencyAmount!!,)
                }
            }

            /**
             * Writes the fragment's fields into the current writer.
             */
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(currencyAmount.marshaller())
                }
        }
    }

    /**
     * Flags and link returned with the account; every field except __typename may be null, so
     * callers must decide how to treat a missing flag.
     */
    data class Permissions(val __typename: String,
                           val detailsUrl: String?,
                           val tranferPermission: Boolean?,
                           val paymentPermission: Boolean?,
                           val statementPermission: Boolean?) {

        companion object {
            /**
             * Five entries in the order invoke reads and marshaller writes them; the schema names
             * are kept as written because they must match the query text exactly.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forString("detailsUrl",
                                        "detailsUrl",
                                        null,
                                        true,
                                        null),
                ResponseField.forBoolean("tranferPermission",
                                         "tranferPermission",
                                         null,
                                         true,
                                         null),
                ResponseField.forBoolean("paymentPermission",
                                         "paymentPermission",
                                         null,
                                         true,
                                         null),
                ResponseField.forBoolean("statementPermission",
                                         "statementPermission",
                                         null,
                                         true,
                                         null))

            /**
             * Reads the five fields by index; only __typename throws when absent.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.Permissions {
                return Permissions(__typename = reader.readString(fields[0])!!,
                                   detailsUrl = reader.readString(fields[1]),
                                   tranferPermission = reader.readBoolean(fields[2]),
                                   paymentPermission = reader.readBoolean(fields[3]),
                                   statementPermission = reader.readBoolean(fields[4]),)
            }
        }

        /**
         * Writes the five fields back in index order, with nulls written as JSON null.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], detailsUrl)
                writer.writeBoolean(fields[2], tranferPermission)
                writer.writeBoolean(fields[3], paymentPermission)
                writer.writeBoolean(fields[4], statementPermission)
            }
    }

    /**
     * Wrapper for the background object; its data comes from the FileBackground fragment read from
     * the same JSON object.
     */
    data class Background(val __typename: String, val fragments: Fragments) {

        companion object {
            /**
             * Only index 0 is read and written by this type.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null))

            /**
             * Reads __typename and then the FileBackground fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.Background {
                return Background(__typename = reader.readString(fields[0])!!,
                                  fragments = GetAccountDetailsQuery.Background.Fragments.invoke(reader),)
            }
        }

        /**
         * Writes __typename and then the fragment's fields into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }

        /**
         * Non-null holder for the FileBackground fragment.
         */
        data class Fragments(val fileBackground: FileBackground) {

            companion object {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                                              "__typename",
                                              null))

                /**
                 * Reads the fragment through FileBackground.invoke with the background object's
                 * reader.
                 */
                operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.Background.Fragments {
                    val fileBackground =
                        reader.readFragment<FileBackground>(fields[0]) { fieldReader -> FileBackground.invoke(fieldReader) }
                    // A null fragment throws here, so a Background always carries a fragment.
                    return Fragments(fileBackground = fileBackground!!,)
                }
            }

            /**
             * Passes the fragment's marshaller member to writeFragment on the current writer.
             */
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(fileBackground.marshaller)
                }
        }
    }

    /**
     * Wrapper for backgroundGradient, built from the GradientBackground fragment.
     */
    data class BackgroundGradient(val __typename: String, val fragments: Fragments) {

        companion object {
            /**
             * Only index 0 is read and written by this type.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null))

            /**
             * __typename first, then the GradientBackground fragment from the same object.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.BackgroundGradient {
                return BackgroundGradient(__typename = reader.readString(fields[0])!!,
                                          fragments = GetAccountDetailsQuery.BackgroundGradient.Fragments.invoke(reader),)
            }
        }

        /**
         * Writes __typename and then the gradient fragment's fields.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }

        /**
         * Non-null holder for the GradientBackground fragment.
         */
        data class Fragments(val gradientBackground: GradientBackground) {

            companion object {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                                              "__typename",
                                              null))

                /**
                 * Reads the fragment through GradientBackground.invoke on the gradient object's
                 * reader.
                 */
                operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.BackgroundGradient.Fragments {
                    val gradientBackground =
                        reader.readFragment<GradientBackground>(fields[0]) { fieldReader ->
                            GradientBackground.invoke(fieldReader)
                        }
                    // Throws when the fragment reads as null.
                    return Fragments(gradientBackground = gradientBackground!!,)
                }
            }

            /**
             * Writes the gradient fragment through its marshaller member into the current writer.
             */
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(gradientBackground.marshaller)
                }
        }
    }

    /**
     * One item of the cdses list: decimals, dates and strings that may each be null; only
     * __typename is required.
     */
    data class Cdse(val __typename: String,
                    val callInterestAccrued: BigDecimal?,
                    val callInterestRate: BigDecimal?,
                    val callPeriodTypeDescription: String?,
                    val maturityDate: Date?,
                    val currency: String?,
                    val nextCapitalizationDate: Date?) {

        companion object {
            /**
             * Seven entries: DECIMAL custom types become BigDecimal and DATETIMEOFFSET custom
             * types become Date through the active adapters; the rest are strings.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                                        "__typename",
                                        null,
                                        false,
                                        null),
                ResponseField.forCustomType("callInterestAccrued",
                                            "callInterestAccrued",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DECIMAL,
                                            null),
                ResponseField.forCustomType("callInterestRate",
                                            "callInterestRate",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DECIMAL,
                                            null),
                ResponseField.forString("callPeriodTypeDescription",
                                        "callPeriodTypeDescription",
                                        null,
                                        true,
                                        null),
                ResponseField.forCustomType("maturityDate",
                                            "maturityDate",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DATETIMEOFFSET,
                                            null),
                ResponseField.forString("currency",
                                        "currency",
                                        null,
                                        true,
                                        null),
                ResponseField.forCustomType("nextCapitalizationDate",
                                            "nextCapitalizationDate",
                                            null,
                                            true,
                                            app.banking.input.GraphType.DATETIMEOFFSET,
                                            null))

            /**
             * Reads the seven fields by index; the casts at 1, 2, 4 and 6 hold because those
             * entries were built with forCustomType.
             */
            operator fun invoke(reader: ResponseReader): GetAccountDetailsQuery.Cdse {
                return Cdse(__typename = reader.readString(fields[0])!!,
                            callInterestAccrued = reader.readCustomType<BigDecimal>(fields[1] as ResponseField.CustomTypeField),
                            callInterestRate = reader.readCustomType<BigDecimal>(fields[2] as ResponseField.CustomTypeField),
                            callPeriodTypeDescription = reader.readString(fields[3]),
                            maturityDate = reader.readCustomType<Date>(fields[4] as ResponseField.CustomTypeField),
                            currency = reader.readString(fields[5]),
                            nextCapitalizationDate = reader.readCustomType<Date>(fields[6] as ResponseField.CustomTypeField),)
            }
        }

        /**
         * Writes the seven fields in the same order, sending custom types through their adapters.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, callInterestAccrued)
                writer.writeCustom(fields[2] as ResponseField.CustomTypeField, callInterestRate)
                writer.writeString(fields[3], callPeriodTypeDescription)
                writer.writeCustom(fields[4] as ResponseField.CustomTypeField, maturityDate)
                writer.writeString(fields[5], currency)
                writer.writeCustom(fields[6] as ResponseField.CustomTypeField, nextCapitalizationDate)
            }
    }

    /**
     * Shared constants for every instance: the operation id, the query text and the operation
     * name.
     */
    companion object {
        /**
         * Fixed id returned by operationId(); the request composer can send it when persisted
         * queries are enabled.
         */
        const val OPERATION_ID: String =
                "cdd73f798b45b0d1eca226b43c2330ab19d26f5310cd290b18b231f0b4002377"

        /**
         * Minified once when the companion object loads. The text holds the query and its three
         * fragment definitions, and its aliases (result, details) and field names must match the
         * ResponseField entries above, or the reader will find null values.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetAccountDetailsQuery(\$accountKey: LongGraphType!) {\n" +
                "  result: accountsView {\n" +
                "    __typename\n" +
                "    details: accountDetails(accountKey: \$accountKey) {\n" +
                "      __typename\n" +
                "      accountKey\n" +
                "      accountName\n" +
                "      isAccountDefault\n" +
                "      isMultiCurrency\n" +
                "      currencyAmountsMain {\n" +
                "        __typename\n" +
                "        ...currencyAmount\n" +
                "      }\n" +
                "      currencyAmountsAvailable {\n" +
                "        __typename\n" +
                "        ...currencyAmount\n" +
                "      }\n" +
                "      mainAmountsInCurrencies {\n" +
                "        __typename\n" +
                "        ...currencyAmount\n" +
                "      }\n" +
                "      accountNumber\n" +
                "      printAccountNumber\n" +
                "      ccy\n" +
                "      availableBalance\n" +
                "      currencyAmountsWorking {\n" +
                "        __typename\n" +
                "        ...currencyAmount\n" +
                "      }\n" +
                "      currencyAmountsBlocked {\n" +
                "        __typename\n" +
                "        ...currencyAmount\n" +
                "      }\n" +
                "      permissions {\n" +
                "        __typename\n" +
                "        detailsUrl\n" +
                "        tranferPermission\n" +
                "        paymentPermission\n" +
                "        statementPermission\n" +
                "      }\n" +
                "      overdraftLimit\n" +
                "      isOvrdActive\n" +
                "      availableOverdraftLimit\n" +
                "      overdraftInterestRate\n" +
                "      interestAccured\n" +
                "      endDate\n" +
                "      overdraftContractUrl\n" +
                "      background {\n" +
                "        __typename\n" +
                "        ...FileBackground\n" +
                "      }\n" +
                "      backgroundGradient {\n" +
                "        __typename\n" +
                "        ...GradientBackground\n" +
                "      }\n" +
                "      cdses {\n" +
                "        __typename\n" +
                "        callInterestAccrued\n" +
                "        callInterestRate\n" +
                "        callPeriodTypeDescription\n" +
                "        maturityDate\n" +
                "        currency\n" +
                "        nextCapitalizationDate\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment currencyAmount on CurrencyAmount {\n" +
                "  __typename\n" +
                "  currency\n" +
                "  amount\n" +
                "}\n" +
                "fragment FileBackground on BackgroundSettingItem {\n" +
                "  __typename\n" +
                "  userFile\n" +
                "  defaultFile\n" +
                "  themeTypeEnum\n" +
                "}\n" +
                "fragment GradientBackground on BackgroundGradientItem {\n" +
                "  __typename\n" +
                "  startColor\n" +
                "  endColor\n" +
                "}")

        /**
         * Name reported by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        val operationName: OperationName = object : OperationName {
            override fun name(): String = "GetAccountDetailsQuery"
        }
    }
}
