/*
 * Fetches the parameters of a recipient account, by account number and optional currency, through
 * one GraphQL query and turns the reply into nested immutable data classes for the Apollo runtime.
 * The query object supplies the document text, the variables and a response mapper. parse hands
 * the raw reply to the library's parser, which calls ResponseMapper; that mapper starts at
 * Data.read and descends through TransfersView, ParamsInfo, DispatchType and ForeignIbanInfo. Each
 * class keeps a FIELDS array that both its read and its marshaller index by position, so the array
 * order and those indices must stay in step.
 */
package app.statement

import app.banking.input.TransferType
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
 * Equality and hashing depend only on accountNumber and ccy, so two instances built with the same
 * values count as the same operation. accountNumber is always sent; ccy is sent only when its
 * Input is defined.
 */
class RecipientAccountParamsQuery(
    val accountNumber: String,
    val ccy: Input<String>
) : Query<RecipientAccountParamsQuery.Data, RecipientAccountParamsQuery.Data, Operation.Variables> {
    /**
     * Delegates to the library's parser, which obtains Data through responseFieldMapper; an
     * IOException from the source passes straight through to the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RecipientAccountParamsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload above does the
     * real work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RecipientAccountParamsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT, which is enough here
     * because every field is a built-in string, boolean, enum, list or object.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<RecipientAccountParamsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<RecipientAccountParamsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Uses autoPersistQueries false and withQueryDocument true, so the full query text goes into
     * the body with the default scalar adapters; the adapter-taking overload below passes the same
     * two flags.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Constant identifier returned for every instance, independent of the variables.
     */
    override fun operationId(): String = "c14c8895dc13a1ecd229eb353c3e477d8daaf1767445a1836e0e9ff277a24d4f"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The response data and the wrapped data are the same type, so the parsed value is returned
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = operationName

    /**
     * Creates a new stateless mapper on each call; its map simply starts the descent at Data.read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

    /**
     * Keeps the same flag pair as the no-argument overload and only lets the caller choose the
     * scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
            ByteString = composeRequestBody(
        false,
        true, scalarTypeAdapters
    )

    /**
     * Every composeRequestBody overload ends here; the library composer uses the two flags to
     * decide whether the persisted-query extension and the query text are included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@RecipientAccountParamsQuery)

        // Example: accountNumber "A1" with an absent ccy gives a one-entry map, while a defined
        // ccy adds a second entry even when its value is null.
        override fun valueMap(): Map<String, Any?> {
            val valueMapBuilder = mutableMapOf<String, Any?>()
            valueMapBuilder["accountNumber"] = accountNumber
            // Checking defined rather than null keeps "not given" apart from "given as null", so a
            // defined null reaches the map as an explicit null.
            if (ccy.defined) {
                valueMapBuilder["ccy"] = ccy.value
            }
            return valueMapBuilder
        }
    }

    /**
     * Root of the reply; transfersView is nullable because its field is declared optional in
     * FIELDS.
     */
    data class Data(
        val transfersView: TransfersView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null transfersView writes a null object instead of calling a nested marshaller.
            it.writeObject(FIELDS[0], transfersView?.marshaller())
        }

        companion object {
            /**
             * Holds a single entry, and position 0 is what both read and the marshaller use.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("transfersView", "transfersView", null,
                    true, null)
            )

            fun read(reader: ResponseReader): Data {
                // The lambda runs only for a non-null JSON object; otherwise transfersView stays
                // null.
                val transfersView = reader.readObject(FIELDS[0]) { reader1 ->
                    TransfersView.read(reader1)
                }
                return Data(transfersView)
            }
        }
    }

    /**
     * Holds the __typename plus the aliased account-parameters object.
     */
    data class TransfersView(
        val typename: String,
        val paramsInfo: ParamsInfo?
    ) {
        /**
         * Writes in FIELDS order, and a null paramsInfo becomes a null object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], typename)
            it.writeObject(FIELDS[1], paramsInfo?.marshaller())
        }

        override fun toString(): String =
            "TransfersView(__typename=$typename, paramsInfo=$paramsInfo)"

        companion object {
            /**
             * paramsInfo is the response name and recipientAccountParams is the schema field. The
             * argument map refers to the variables accountNumber and ccy by name, so the library
             * can resolve them from variables(), for example when keying cached records.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forObject("paramsInfo", "recipientAccountParams", mapOf(
                    "accountNumber" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "accountNumber"
                    ),
                    "ccy" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "ccy"
                    )
                ), true, null)
            )

            fun read(reader: ResponseReader): TransfersView {
                // __typename is declared non-optional, so a missing or null value fails here with
                // a NullPointerException rather than producing a partial object.
                val typename = reader.readString(FIELDS[0])!!
                val paramsInfo = reader.readObject(FIELDS[1]) { reader1 ->
                    ParamsInfo.read(reader1)
                }
                return TransfersView(typename, paramsInfo)
            }
        }
    }

    /**
     * Every field except typename is nullable, which matches the optional flags in FIELDS;
     * transferOperationType is held as the enum and not as the raw string.
     */
    data class ParamsInfo(
        val typename: String,
        val transferOperationType: TransferType?,
        val bicCode: String?,
        val recipientName: String?,
        val inn: String?,
        val icon: String?,
        val validPayment: Boolean?,
        val validDescription: String?,
        val dispatchTypes: List<DispatchType?>?,
        val foreignIbanInfo: ForeignIbanInfo?
    ) {
        /**
         * Writes in FIELDS order. The enum goes back out as its rawValue string, and a null enum
         * writes null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], typename)
            it.writeString(FIELDS[1],
                transferOperationType?.rawValue)
            it.writeString(FIELDS[2], bicCode)
            it.writeString(FIELDS[3], recipientName)
            it.writeString(FIELDS[4], inn)
            it.writeString(FIELDS[5], icon)
            it.writeBoolean(FIELDS[6], validPayment)
            it.writeString(FIELDS[7], validDescription)
            // Each item is written through its own marshaller; a null item writes a null object,
            // so the positions in the list are kept.
            it.writeList(FIELDS[8], dispatchTypes) { value, listItemWriter ->
                value?.forEach {
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
            it.writeObject(FIELDS[9], foreignIbanInfo?.marshaller())
        }

        override fun toString(): String =
            "ParamsInfo(__typename=$typename, transferOperationType=$transferOperationType, bicCode=$bicCode" +
                    ", recipientName=$recipientName, inn=$inn, icon=$icon, validPayment=$validPayment" +
                    ", validDescription=$validDescription, dispatchTypes=$dispatchTypes, foreignIbanInfo=$foreignIbanInfo)"

        companion object {
            /**
             * Holds ten entries: index 1 is an enum field, index 8 a list and index 9 an object.
             * Both read and the marshaller depend on exactly this order.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forEnum("transferOperationType",
                    "transferOperationType", null, true, null),
                ResponseField.forString("bicCode", "bicCode", null, true, null),
                ResponseField.forString("recipientName", "recipientName",
                    null, true, null),
                ResponseField.forString("inn", "inn", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forBoolean("validPayment", "validPayment",
                    null, true, null),
                ResponseField.forString("validDescription", "validDescription", null,
                    true, null),
                ResponseField.forList("dispatchTypes", "dispatchTypes",
                    null, true, null),
                ResponseField.forObject("foreignIbanInfo", "foreignIbanInfo", null, true, null)
            )

            fun read(reader: ResponseReader): ParamsInfo {
                val typename = reader.readString(FIELDS[0])!!
                // The enum arrives as a plain string; a null string stays null without calling
                // TransferType.fromRawValue.
                val transferOperationType = (reader.readString(FIELDS[1]))?.let { TransferType.fromRawValue(it) }
                val bicCode = reader.readString(FIELDS[2])
                val recipientName = reader.readString(FIELDS[3])
                val inn = reader.readString(FIELDS[4])
                val icon = reader.readString(FIELDS[5])
                val validPayment = reader.readBoolean(FIELDS[6])
                val validDescription = reader.readString(FIELDS[7])
                // Each list element is read as an object and built by DispatchType.read; the whole
                // list is null when the field is null.
                val dispatchTypes = reader.readList(FIELDS[8]) { reader1 ->
                    reader1.readObject { reader2 ->
                        DispatchType.read(reader2)
                    }
                }
                val foreignIbanInfo = reader.readObject(FIELDS[9]) { reader1 ->
                    ForeignIbanInfo.read(reader1)
                }
                return ParamsInfo(typename, transferOperationType,
                    bicCode, recipientName, inn, icon, validPayment,
                    validDescription, dispatchTypes, foreignIbanInfo)
            }
        }
    }

    /**
     * Wraps one item of dispatchTypes: its __typename plus the fields of the named fragment, which
     * are held in Fragments.
     */
    data class DispatchType(
        val typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], typename)
            // The fragment writes its own fields into the same writer, so the item's JSON object
            // gets __typename and the fragment fields side by side.
            fragments.marshaller().marshal(it)
        }

        override fun toString(): String =
            "DispatchType(__typename=$typename, fragments=$fragments)"

        data class Fragments(
            val dispatchType: app.fragment3.DispatchType
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(dispatchType.marshaller)
            }

            companion object {
                /**
                 * Holds a single fragment entry keyed on __typename, which read passes to
                 * readFragment.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename",
                        null)
                )

                /**
                 * Reads from the same reader as the enclosing item rather than from a nested
                 * object, because the fragment fields sit at the same JSON level.
                 */
                fun read(reader: ResponseReader): Fragments {
                    val dispatchType = reader.readFragment(FIELDS[0]) { reader1 ->
                        app.fragment3.DispatchType.invoke(reader1) }
                    // The !! turns a null fragment result into a NullPointerException, so every
                    // DispatchType item must carry the fragment data.
                    return Fragments(dispatchType!!)
                }
            }
        }

        companion object {
            /**
             * read uses only index 0, and the marshaller also writes only index 0 before the
             * fragment.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("__typename", "__typename", null, false,
                    null)
            )

            /**
             * Reads __typename first, then lets Fragments read the remaining fields from the same
             * reader.
             */
            fun read(reader: ResponseReader): DispatchType {
                val typename = reader.readString(FIELDS[0])!!
                val dispatchType = Fragments.read(reader)
                return DispatchType(typename, dispatchType)
            }
        }
    }

    /**
     * Nested details of a foreign IBAN; every field except typename may be null.
     */
    data class ForeignIbanInfo(
        val typename: String,
        val bankName: String?,
        val bicCode: String?,
        val city: String?,
        val country: String?,
        val countryCode: String?,
        val countryName: String?,
        val isValidIban: Boolean?,
        val swiftCode: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], typename)
            it.writeString(FIELDS[1], bankName)
            it.writeString(FIELDS[2], bicCode)
            it.writeString(FIELDS[3], city)
            it.writeString(FIELDS[4], country)
            it.writeString(FIELDS[5], countryCode)
            it.writeString(FIELDS[6], countryName)
            it.writeBoolean(FIELDS[7], isValidIban)
            it.writeString(FIELDS[8], swiftCode)
        }

        override fun toString(): String =
            "ForeignIbanInfo(__typename=$typename, bankName=$bankName, bicCode=$bicCode, city=$city" +
                    ", country=$country, countryCode=$countryCode, countryName=$countryName, isValidIban=$isValidIban" +
                    ", swiftCode=$swiftCode)"

        companion object {
            /**
             * Holds nine entries: index 7 is the boolean and the rest are strings, indexed
             * identically by read and the marshaller.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("bankName", "bankName", null, true, null),
                ResponseField.forString("bicCode", "bicCode", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forString("country", "country", null, true, null),
                ResponseField.forString("countryCode", "countryCode", null,
                    true, null),
                ResponseField.forString("countryName", "countryName", null,
                    true, null),
                ResponseField.forBoolean("isValidIban", "isValidIban",
                    null, true, null),
                ResponseField.forString("swiftCode", "swiftCode", null, true, null)
            )

            /**
             * Reads the fields one by one in FIELDS order. Any optional field that is absent
             * becomes null, while a null __typename throws.
             */
            fun read(reader: ResponseReader): ForeignIbanInfo {
                val typename = reader.readString(FIELDS[0])!!
                val bankName = reader.readString(FIELDS[1])
                val bicCode = reader.readString(FIELDS[2])
                val city = reader.readString(FIELDS[3])
                val country = reader.readString(FIELDS[4])
                val countryCode = reader.readString(FIELDS[5])
                val countryName = reader.readString(FIELDS[6])
                val isValidIban = reader.readBoolean(FIELDS[7])
                val swiftCode = reader.readString(FIELDS[8])
                return ForeignIbanInfo(typename, bankName, bicCode,
                    city, country, countryCode, countryName, isValidIban,
                    swiftCode)
            }
        }
    }

    /**
     * Writes the variables into the request JSON straight from the query's properties.
     */
    class VariablesMarshaller(val query: RecipientAccountParamsQuery) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("accountNumber", query.accountNumber)
            // Follows the same rule as valueMap: an undefined ccy is left out of the JSON
            // entirely, and a defined one is written even if its value is null.
            if (query.ccy.defined) {
                writer.writeString("ccy", query.ccy.value)
            }
        }
    }

    /**
     * Stateless entry point that the parser calls with a reader positioned at the data object.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
    }

    override fun toString(): String =
        "GetRecipientAccountParamsQuery(accountNumber=${accountNumber}, ccy=${ccy})"

    /**
     * Example: if accountNumber hashes to 2 and ccy to 5, the result is 2*31+5 = 67; large values
     * wrap around in Int arithmetic.
     */
    override fun hashCode(): Int = accountNumber.hashCode() * 31 + ccy.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipientAccountParamsQuery) return false
        // Compares accountNumber first and only then ccy, using Input's own equality.
        return if (accountNumber != other.accountNumber) false else ccy == other.ccy
    }

    companion object {
        /**
         * Minified once when the companion is initialised. The text asks for the same fields as
         * the FIELDS arrays and appends the dispatchType fragment definition that the
         * dispatchTypes selection spreads.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetRecipientAccountParamsQuery(\$accountNumber: String!, \$ccy: String) {\n" +
                    "  transfersView {\n" +
                    "    __typename\n" +
                    "    paramsInfo: recipientAccountParams(accountNumber: \$accountNumber, ccy: \$ccy) {\n" +
                    "      __typename\n" +
                    "      transferOperationType\n" +
                    "      bicCode\n" +
                    "      recipientName\n" +
                    "      inn\n" +
                    "      icon\n" +
                    "      validPayment\n" +
                    "      validDescription\n" +
                    "      dispatchTypes {\n" +
                    "        __typename\n" +
                    "        ...dispatchType\n" +
                    "      }\n" +
                    "      foreignIbanInfo {\n" +
                    "        __typename\n" +
                    "        bankName\n" +
                    "        bicCode\n" +
                    "        city\n" +
                    "        country\n" +
                    "        countryCode\n" +
                    "        countryName\n" +
                    "        isValidIban\n" +
                    "        swiftCode\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment dispatchType on DispatchType {\n" +
                    "  __typename\n" +
                    "  dispatchTypeKey\n" +
                    "  dispatchTypeName\n" +
                    "  maxAmount\n" +
                    "  dispatchTypeInfoText\n" +
                    "  dispatchTypeDescription\n" +
                    "}"
        )

        /**
         * Fixed name returned by name() for every instance.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String = "GetRecipientAccountParamsQuery"
        }
    }
}
