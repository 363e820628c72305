/*
 * Builds and reads one GraphQL query that asks searchSignableBulkFiles, under signableObjectsView,
 * for bulk files matching a filter of lastItemKey, take, fileType, a date range and an amount
 * range, and turns the JSON reply into typed objects. The outer class holds the filter values, and
 * its variables object writes them into the request, leaving out every optional input whose
 * defined flag is false. The query text, operation id and operation name are fixed in the
 * companion object. Parsing starts at responseFieldMapper, which calls Data.map; each nested
 * type's map reads its fields by position from its own FIELDS array and passes sub-objects to the
 * next type's map, down to SignRowObject. Each marshaller writes those same fields back in the
 * same order, so FIELDS, map and marshaller must be changed together.
 */
package app.dalbeza

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.SignRowObject
import app.banking.input.GraphType
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.math.BigDecimal
import java.util.Date

/**
 * Query whose data type and wrapped result type are both Data. Every argument except take is an
 * Input, so a caller can leave it undefined instead of sending null. take is a plain Int because
 * the query declares it as Int!, which means it must always be sent.
 */
class BulkDocumentsToSignQuery(
    lastItemKey: Input<Long>,
    take: Int,
    fileType: Input<String>,
    dateFrom: Input<Date>,
    dateTo: Input<Date>,
    amountFrom: Input<BigDecimal>,
    amountTo: Input<BigDecimal>
) : Query<BulkDocumentsToSignQuery.Data, BulkDocumentsToSignQuery.Data, Operation.Variables> {
    /**
     * Parses a full JSON response body by handing this query to SimpleOperationResponseParser. The
     * parser uses responseFieldMapper() to build Data and uses the given adapters to convert
     * custom scalars such as the date and decimal fields.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BulkDocumentsToSignQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload, so both
     * inputs follow the same parse path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BulkDocumentsToSignQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument overload but with ScalarTypeAdapters.DEFAULT. Custom scalars then
     * use only the default adapters, so a caller that registered its own Date or BigDecimal
     * adapters must use the two-argument overloads.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<BulkDocumentsToSignQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * ByteString counterpart of the overload above, also with the default adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<BulkDocumentsToSignQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Gives the same body as composeRequestBody(ScalarTypeAdapters.DEFAULT): autoPersistQueries is
     * false and withQueryDocument is true, so the full query text is sent each time.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Passed as the filter's lastItemKey and written as the LONGGRAPHTYPE custom scalar. It is
     * left out of the request when undefined.
     */
    val lastItemKey: Input<Long>
    /**
     * Always sent. It goes into valueMap and the marshaller without any defined check, and it
     * feeds hashCode directly as an Int.
     */
    val take: Int
    /**
     * Optional string filter; when defined with a null value it is sent as an explicit null.
     */
    val fileType: Input<String>
    /**
     * dateFrom and dateTo are sent as DATETIMEOFFSET custom scalars, so the Date values go through
     * whatever adapter is registered for that type when the body is composed.
     */
    val dateFrom: Input<Date>
    val dateTo: Input<Date>
    /**
     * amountFrom and amountTo are sent as DECIMAL custom scalars; the same defined rule applies as
     * for the other optional inputs.
     */
    val amountFrom: Input<BigDecimal>
    val amountTo: Input<BigDecimal>

    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a map of the variables for callers that need them as plain values. For
        // lastItemKey = Input.absent() and take = 20 the map holds only take = 20, and the server
        // falls back to the query's declared default. An Input.optional(null) is defined, so it
        // adds the key with a null value instead.
        override fun valueMap(): Map<String, Any?> {
            val ok = mutableMapOf<String, Any?>()
            // The defined flag, not the value, decides whether the key appears, so an undefined
            // Input and a defined null produce different requests.
            if (lastItemKey.defined) {
                ok["lastItemKey"] = lastItemKey.value
            }
            // Written without a check because take is required by the query text.
            ok["take"] = take
            if (fileType.defined) {
                ok["fileType"] = fileType.value
            }
            if (dateFrom.defined) {
                ok["dateFrom"] = dateFrom.value
            }
            if (dateTo.defined) {
                ok["dateTo"] = dateTo.value
            }
            if (amountFrom.defined) {
                ok["amountFrom"] = amountFrom.value
            }
            if (amountTo.defined) {
                ok["amountTo"] = amountTo.value
            }

            return ok
        }

        // Writes the same variables as valueMap under the same conditions, but through typed
        // writer calls, so custom scalars get their adapters. Any variable added, renamed or made
        // optional must change here and in valueMap alike.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                if (lastItemKey.defined) {
                    // writeCustom pairs the value with its scalar type, so the adapter registered
                    // for LONGGRAPHTYPE turns the Long into its JSON form.
                    writer.writeCustom(
                        "lastItemKey",
                        GraphType.LONGGRAPHTYPE,
                        lastItemKey.value
                    )
                }

                // Always written, matching the non-null Int! in the query signature.
                writer.writeInt("take", take)

                if (fileType.defined) {
                    writer.writeString("fileType", fileType.value)
                }

                if (dateFrom.defined) {
                    // The Date is converted by the DATETIMEOFFSET adapter. Without one for that
                    // type, composing the body cannot encode this field.
                    writer.writeCustom(
                        "dateFrom",
                        GraphType.DATETIMEOFFSET,
                        dateFrom.value
                    )
                }

                if (dateTo.defined) {
                    writer.writeCustom(
                        "dateTo",
                        GraphType.DATETIMEOFFSET,
                        dateTo.value
                    )
                }

                if (amountFrom.defined) {
                    // BigDecimal bounds go through the DECIMAL adapter; amountTo below follows the
                    // same path.
                    writer.writeCustom(
                        "amountFrom",
                        GraphType.DECIMAL,
                        amountFrom.value
                    )
                }

                if (amountTo.defined) {
                    writer.writeCustom(
                        "amountTo",
                        GraphType.DECIMAL,
                        amountTo.value
                    )
                }
            }
        }
    }

    /**
     * Copies the constructor arguments into the properties. The variables object above is created
     * earlier in initialization order, but it reads these properties only when valueMap() or
     * marshaller() is called after construction, so it sees these values.
     */
    init {
        this.lastItemKey = lastItemKey
        this.take = take
        this.fileType = fileType
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.amountFrom = amountFrom
        this.amountTo = amountTo
    }

    /**
     * Returns the fixed OPERATION_ID. The request composer can use it when automatic persisted
     * queries are enabled.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified query text that is sent when withQueryDocument is true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the parsed and the returned type, so it is passed through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the single variables object, so every call reflects the current property values of
     * this query.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Entry point for parsing the "data" object: the reader is handed to Data.map, which walks the
     * rest of the tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> Data.map(responseReader) }
    }

    /**
     * Lets the caller supply its own scalar adapters while keeping the flags from the no-argument
     * overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Full control over the body: with autoPersistQueries true and withQueryDocument false the
     * body can omit the query text and rely on the operation id.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Two queries are equal only when all seven inputs compare equal with !=, so queries differing
     * only in take, or only in whether an Input is defined, are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulkDocumentsToSignQuery) return false
        if (lastItemKey != other.lastItemKey) return false
        if (take != other.take) return false
        if (fileType != other.fileType) return false
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        if (amountFrom != other.amountFrom) return false
        if (amountTo != other.amountTo) return false
        return true
    }

    /**
     * Combines the seven inputs with the usual multiply-by-31 mixing, in the same order equals
     * checks them, so equal queries always hash alike.
     */
    override fun hashCode(): Int {
        var result = lastItemKey.hashCode()
        // take is added raw. For two queries that match except take = 10 versus take = 20, five
        // more multiply-by-31 steps follow, so their hashes differ by 10 × 31^5 = 286291510;
        // larger gaps wrap around in Int arithmetic.
        result = 31 * result + take
        result = 31 * result + fileType.hashCode()
        result = 31 * result + dateFrom.hashCode()
        result = 31 * result + dateTo.hashCode()
        result = 31 * result + amountFrom.hashCode()
        result = 31 * result + amountTo.hashCode()
        return result
    }

    /**
     * The label uses the operation name rather than the class name, and each Input is printed
     * through its own toString.
     */
    override fun toString(): String {
        return "GetBulkDocumentsToSignQuery(" +
                "lastItemKey=$lastItemKey, " +
                "take=$take, " +
                "fileType=$fileType, " +
                "dateFrom=$dateFrom, " +
                "dateTo=$dateTo, " +
                "amountFrom=$amountFrom, " +
                "amountTo=$amountTo)"
    }

    companion object {
        /**
         * Fixed id string returned by operationId(); it is kept as an opaque value and not built
         * from anything in this class.
         */
        private const val OPERATION_ID: String =
            "7b0ab9f4538ed273a5156e1213f39cb98758df0d672dfb31596538bd041f9525"

        /**
         * Minified once when the companion loads. The \$ escapes keep the variable names literal
         * instead of Kotlin string templates. The SignRowObject fragment definition is appended
         * because the ...SignRowObject spread in signRows needs it in the same document. The
         * optional variables declare = null defaults, which is what the server uses when a
         * variable is left out.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetBulkDocumentsToSignQuery(\$lastItemKey: LongGraphType, \$take: Int!, \$fileType: String = null, \$dateFrom: DateTimeOffset = null, \$dateTo: DateTimeOffset = null, \$amountFrom: Decimal = null, \$amountTo: Decimal = null) {\n" +
                    "  signableObjectsView {\n" +
                    "    __typename\n" +
                    "    items: searchSignableBulkFiles(filter: {lastItemKey: \$lastItemKey, take: \$take, fileType: \$fileType, dateFrom: \$dateFrom, dateTo: \$dateTo, amountFrom: \$amountFrom, amountTo: \$amountTo}) {\n" +
                    "      __typename\n" +
                    "      quantity\n" +
                    "      totalAmounts {\n" +
                    "        __typename\n" +
                    "        amount\n" +
                    "        currency\n" +
                    "      }\n" +
                    "      signLevels {\n" +
                    "        __typename\n" +
                    "        descriptionKey\n" +
                    "        level\n" +
                    "        levelDescription\n" +
                    "        orderCode\n" +
                    "      }\n" +
                    "      signableObjects {\n" +
                    "        __typename\n" +
                    "        importDate\n" +
                    "        fileType\n" +
                    "        key\n" +
                    "        fileName\n" +
                    "        canCancel\n" +
                    "        amount\n" +
                    "        transactions\n" +
                    "        notSignedYet\n" +
                    "        ccy\n" +
                    "        referenceKey\n" +
                    "        signRows {\n" +
                    "          __typename\n" +
                    "          ...SignRowObject\n" +
                    "        }\n" +
                    "        totalAmounts {\n" +
                    "          __typename\n" +
                    "          currency\n" +
                    "          amount\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment SignRowObject on SignRowObject {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  operator\n" +
                    "  referenceKey\n" +
                    "  rule\n" +
                    "  signLevel\n" +
                    "  signLevelObject {\n" +
                    "    __typename\n" +
                    "    descriptionKey\n" +
                    "    level\n" +
                    "    levelDescription\n" +
                    "    orderCode\n" +
                    "  }\n" +
                    "  subProductCode\n" +
                    "  amount\n" +
                    "  benefAcctNo\n" +
                    "  benefAcctBic\n" +
                    "  currency\n" +
                    "  docStatus\n" +
                    "  senderAcctType\n" +
                    "  senderAcctNo\n" +
                    "}"
        )

        /**
         * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetBulkDocumentsToSignQuery"
            }
        }
    }

    /**
     * Root of the parsed response. signableObjectsView is null when the response holds null for
     * it, and everything else hangs below it.
     */
    class Data(signableObjectsView: SignableObjectsView?) : Operation.Data {
        val signableObjectsView: SignableObjectsView?

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes signableObjectsView with FIELDS[0]; a null view passes a null marshaller,
            // which writes the field as null.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(
                    FIELDS[0],
                    signableObjectsView?.marshaller()
                )
            }
        }

        /**
         * Equality depends only on signableObjectsView, so it compares the whole tree below it
         * through each nested type's equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return signableObjectsView == other.signableObjectsView
        }

        /**
         * A null view hashes to 0, so two Data objects with null views are equal and hash alike.
         */
        override fun hashCode(): Int {
            return signableObjectsView?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(signableObjectsView=$signableObjectsView)"
        }

        companion object {
            /**
             * Marked optional (true), which is why the property is nullable and map does not use
             * !! on it.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "signableObjectsView",
                    "signableObjectsView",
                    null,
                    true,
                    null
                )
            )

            /**
             * Reads the nested object with FIELDS[0] and passes its reader to
             * SignableObjectsView.map.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    signableObjectsView = reader.readObject<SignableObjectsView>(
                        FIELDS[0]
                    ) { reader1 -> SignableObjectsView.map(reader1) }
                )
            }
        }

        init {
            this.signableObjectsView = signableObjectsView
        }
    }

    /**
     * Holds the items object returned under the items alias plus the server-supplied __typename.
     */
    class SignableObjectsView(__typename: String, items: Items?) {
        val __typename: String
        val items: Items?

        fun marshaller(): ResponseFieldMarshaller {
            // Writes __typename first, then items, in the same order as FIELDS.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(
                    FIELDS[1],
                    items?.marshaller()
                )
            }
        }

        override fun toString(): String {
            return "SignableObjectsView(__typename=$__typename, items=$items)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignableObjectsView) return false
            if (__typename != other.__typename) return false
            if (items != other.items) return false
            return true
        }

        /**
         * A null items contributes 0. For example, the result is 31 × __typename.hashCode() when
         * items is null.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The response name is items while the server field is searchSignableBulkFiles,
             * matching the alias in the query text. The arguments map repeats the filter object,
             * with each entry marked as a Variable that points to the operation variable of the
             * same name, so the field's arguments can be resolved from the current variables.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "items",
                    "searchSignableBulkFiles",
                    mapOf(
                        "filter" to mapOf(
                            "lastItemKey" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "lastItemKey"
                            ),
                            "take" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "take"
                            ),
                            "fileType" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "fileType"
                            ),
                            "dateFrom" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "dateFrom"
                            ),
                            "dateTo" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "dateTo"
                            ),
                            "amountFrom" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "amountFrom"
                            ),
                            "amountTo" to mapOf(
                                "kind" to "Variable", "variableName" to "amountTo"
                            )
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * __typename is required (optional false), and the !! makes map throw a
             * NullPointerException if the reader returns null for it; items may be null.
             */
            fun map(reader: ResponseReader): SignableObjectsView {
                return SignableObjectsView(
                    __typename = reader.readString(
                        FIELDS[0]
                    )!!,
                    items = reader.readObject<Items>(
                        FIELDS[1]
                    ) { reader1 -> Items.map(reader1) }
                )
            }
        }

        init {
            this.__typename = __typename
            this.items = items
        }
    }

    /**
     * Result of searchSignableBulkFiles. It holds a count, total amounts, sign levels and the list
     * of signable objects; every field except __typename and every list element may be null.
     */
    class Items(__typename: String, quantity: Int?, totalAmounts: List<TotalAmount?>?, signLevels: List<SignLevel?>?, signableObjects: List<SignableObject?>?) {
        val __typename: String
        val quantity: Int?
        val totalAmounts: List<TotalAmount?>?
        val signLevels: List<SignLevel?>?
        val signableObjects: List<SignableObject?>?

        fun marshaller(): ResponseFieldMarshaller {
            // Writes the five fields in FIELDS order; each list item goes through its own
            // marshaller.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], quantity)
                // The lambda receives the list; list?.forEach does nothing for a null list, and a
                // null item is written as a null object through item?.marshaller().
                writer.writeList(
                    FIELDS[2],
                    totalAmounts
                ) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                writer.writeList(
                    FIELDS[3],
                    signLevels
                ) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                writer.writeList(
                    FIELDS[4],
                    signableObjects
                ) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        override fun toString(): String {
            return "Items(__typename=$__typename, quantity=$quantity, totalAmounts=$totalAmounts, " +
                    "signLevels=$signLevels, signableObjects=$signableObjects)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Items) return false
            if (__typename != other.__typename) return false
            if (quantity != other.quantity) return false
            if (totalAmounts != other.totalAmounts) return false
            if (signLevels != other.signLevels) return false
            if (signableObjects != other.signableObjects) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (quantity?.hashCode() ?: 0)
            result = 31 * result + (totalAmounts?.hashCode() ?: 0)
            result = 31 * result + (signLevels?.hashCode() ?: 0)
            result = 31 * result + (signableObjects?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * Indices 0 to 4 are shared by the marshaller and map; all fields except __typename
             * are optional, which matches the nullable properties.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forInt("quantity", "quantity", null, true, null),
                ResponseField.forList(
                    "totalAmounts",
                    "totalAmounts", null, true, null
                ),
                ResponseField.forList(
                    "signLevels",
                    "signLevels", null, true, null
                ),
                ResponseField.forList(
                    "signableObjects",
                    "signableObjects", null, true, null
                )
            )

            /**
             * readList calls its lambda once per element, and readObject hands each element's
             * reader to the element type's map. quantity and the lists stay null when the response
             * has null for them.
             */
            fun map(reader: ResponseReader): Items {
                return Items(
                    __typename = reader.readString(
                        FIELDS[0]
                    )!!,
                    quantity = reader.readInt(
                        FIELDS[1]
                    ),
                    totalAmounts = reader.readList<TotalAmount>(FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<TotalAmount> { reader1 -> TotalAmount.map(reader1) }
                    },
                    signLevels = reader.readList<SignLevel>(FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<SignLevel> { reader1 -> SignLevel.map(reader1) }
                    },
                    signableObjects = reader.readList<SignableObject>(FIELDS[4]) { listItemReader ->
                        listItemReader.readObject<SignableObject> { reader1 -> SignableObject.map(reader1) }
                    }
                )
            }
        }

        init {
            this.__typename = __typename
            this.quantity = quantity
            this.totalAmounts = totalAmounts
            this.signLevels = signLevels
            this.signableObjects = signableObjects
        }
    }

    /**
     * One entry of items.signLevels with four nullable fields. The fragment's signLevelObject
     * selects the same four fields, but SignRowObject reads those itself and does not use this
     * class.
     */
    class SignLevel(
        __typename: String, descriptionKey: String?, level: String?, levelDescription: String?,
        orderCode: Int?) {
        val __typename: String
        val descriptionKey: String?
        val level: String?
        val levelDescription: String?
        val orderCode: Int?

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], descriptionKey)
                writer.writeString(FIELDS[2], level)
                writer.writeString(
                    FIELDS[3],
                    levelDescription
                )
                // orderCode is read and written as an Int, matching forInt in FIELDS[4].
                writer.writeInt(FIELDS[4], orderCode)
            }
        }

        override fun toString(): String {
            return "SignLevel(__typename=$__typename, descriptionKey=$descriptionKey, level=$level, " +
                    "levelDescription=$levelDescription, orderCode=$orderCode)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignLevel) return false
            if (__typename != other.__typename) return false
            if (descriptionKey != other.descriptionKey) return false
            if (level != other.level) return false
            if (levelDescription != other.levelDescription) return false
            if (orderCode != other.orderCode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (descriptionKey?.hashCode() ?: 0)
            result = 31 * result + (level?.hashCode() ?: 0)
            result = 31 * result + (levelDescription?.hashCode() ?: 0)
            result = 31 * result + (orderCode?.hashCode() ?: 0)
            return result
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forString(
                    "descriptionKey",
                    "descriptionKey", null, true, null
                ),
                ResponseField.forString("level", "level", null, true, null),
                ResponseField.forString(
                    "levelDescription",
                    "levelDescription", null, true, null
                ),
                ResponseField.forInt(
                    "orderCode",
                    "orderCode", null, true, null
                )
            )

            /**
             * Reads the five fields by index; only __typename is forced non-null with !!.
             */
            fun map(reader: ResponseReader): SignLevel {
                return SignLevel(
                    __typename = reader.readString(
                        FIELDS[0]
                    )!!,
                    descriptionKey = reader.readString(
                        FIELDS[1]
                    ),
                    level = reader.readString(FIELDS[2]),
                    levelDescription = reader.readString(
                        FIELDS[3]
                    ),
                    orderCode = reader.readInt(
                        FIELDS[4]
                    )
                )
            }
        }

        init {
            this.__typename = __typename
            this.descriptionKey = descriptionKey
            this.level = level
            this.levelDescription = levelDescription
            this.orderCode = orderCode
        }
    }

    /**
     * One element of a signable object's signRows. Apart from __typename, all of its data comes
     * from the SignRowObject fragment, kept in fragments.
     */
    class SignRow(__typename: String, fragments: Fragments) {
        val __typename: String
        val fragments: Fragments

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                // Writes the fragment's fields into the same writer right after __typename, so
                // they appear at the same level as __typename instead of under a separate key.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String {
            return "SignRow(__typename=$__typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignRow) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            // Same multiply-by-31 mix as the other types, in two steps: __typename first, then
            // fragments.
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                )
            )

            /**
             * Reads __typename through FIELDS[0], then passes the same reader on, so the fragment
             * is read from this same object rather than from a child field.
             */
            fun map(reader: ResponseReader): SignRow {
                return SignRow(
                    __typename = reader.readString(
                        FIELDS[0]
                    )!!,
                    fragments = Fragments.map(reader)
                )
            }
        }

        /**
         * Holds the parsed SignRowObject fragment; it is never null here because map forces it
         * with !!.
         */
        class Fragments(signRowObject: SignRowObject) {
            val signRowObject: SignRowObject

            fun marshaller(): ResponseFieldMarshaller {
                // writeFragment lets the fragment's marshaller write into the enclosing object's
                // writer.
                return ResponseFieldMarshaller.invoke { writer -> writer.writeFragment(signRowObject.marshaller()) }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                return signRowObject == other.signRowObject
            }

            override fun hashCode(): Int {
                return signRowObject.hashCode()
            }

            override fun toString(): String {
                return "Fragments(signRowObject=$signRowObject)"
            }

            companion object {
                /**
                 * A single fragment field keyed on __typename; readFragment in map uses it to read
                 * the fragment from the current object.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment hands the reader to SignRowObject.map; if it returns null, the !!
                 * throws a NullPointerException and the whole response fails to parse.
                 */
                fun map(reader: ResponseReader): Fragments {
                    // The fragment is read from the same object as the enclosing sign row
                    val signRowObject = reader.readFragment<SignRowObject>(
                        FIELDS[0]
                    ) { reader1 -> SignRowObject.map(reader1) }!!
                    return Fragments(signRowObject)
                }
            }

            init {
                this.signRowObject = signRowObject
            }
        }

        init {
            this.__typename = __typename
            this.fragments = fragments
        }
    }

    /**
     * One bulk file under items.signableObjects. importDate is read as a Date through the
     * DATETIMEOFFSET scalar, key and amount as BigDecimal through DECIMAL, transactions as an Int,
     * and notSignedYet as a String; every field except __typename is nullable.
     */
    class SignableObject(
        __typename: String,
        importDate: Date?,
        fileType: String?,
        key: BigDecimal?,
        fileName: String?,
        canCancel: Boolean?,
        amount: BigDecimal?,
        transactions: Int?,
        notSignedYet: String?,
        ccy: String?,
        referenceKey: String?,
        signRows: List<SignRow?>?,
        totalAmounts: List<TotalAmount1?>?
    ) {
        val __typename: String
        val importDate: Date?
        val fileType: String?
        val key: BigDecimal?
        val fileName: String?
        val canCancel: Boolean?
        val amount: BigDecimal?
        val transactions: Int?
        val notSignedYet: String?
        val ccy: String?
        val referenceKey: String?
        val signRows: List<SignRow?>?
        val totalAmounts: List<TotalAmount1?>?

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The cast succeeds only while FIELDS[1], [3] and [6] are built with
                // forCustomType. Moving entries in FIELDS without updating these indices makes the
                // casts here and in map throw ClassCastException.
                writer.writeCustom(
                    FIELDS[1] as ResponseField.CustomTypeField,
                    importDate
                )
                writer.writeString(FIELDS[2], fileType)
                writer.writeCustom(
                    FIELDS[3] as ResponseField.CustomTypeField,
                    key
                )
                writer.writeString(FIELDS[4], fileName)
                writer.writeBoolean(
                    FIELDS[5],
                    canCancel
                )
                writer.writeCustom(
                    FIELDS[6] as ResponseField.CustomTypeField,
                    amount
                )
                writer.writeInt(FIELDS[7], transactions)
                writer.writeString(
                    FIELDS[8],
                    notSignedYet
                )
                writer.writeString(FIELDS[9], ccy)
                writer.writeString(
                    FIELDS[10],
                    referenceKey
                )
                // signRows and totalAmounts are written item by item like the lists in Items; a
                // null element is written as a null object.
                writer.writeList(
                    FIELDS[11],
                    signRows
                ) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                writer.writeList(
                    FIELDS[12],
                    totalAmounts
                ) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        override fun toString(): String {
            return "SignableObject(__typename=$__typename, importDate=$importDate, fileType=$fileType, " +
                    "key=$key, fileName=$fileName, canCancel=$canCancel, amount=$amount, " +
                    "transactions=$transactions, notSignedYet=$notSignedYet, ccy=$ccy, " +
                    "referenceKey=$referenceKey, signRows=$signRows, totalAmounts=$totalAmounts)"
        }

        /**
         * Compares all thirteen fields. key and amount use BigDecimal.equals, which also compares
         * scale, so objects that differ only in amount 10.0 versus 10.00 are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignableObject) return false
            if (__typename != other.__typename) return false
            if (importDate != other.importDate) return false
            if (fileType != other.fileType) return false
            if (key != other.key) return false
            if (fileName != other.fileName) return false
            if (canCancel != other.canCancel) return false
            if (amount != other.amount) return false
            if (transactions != other.transactions) return false
            if (notSignedYet != other.notSignedYet) return false
            if (ccy != other.ccy) return false
            if (referenceKey != other.referenceKey) return false
            if (signRows != other.signRows) return false
            if (totalAmounts != other.totalAmounts) return false
            return true
        }

        /**
         * Mixes the fields in the same order equals checks them, with 0 for each null. Because
         * BigDecimal.hashCode also depends on scale, it stays consistent with equals.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (importDate?.hashCode() ?: 0)
            result = 31 * result + (fileType?.hashCode() ?: 0)
            result = 31 * result + (key?.hashCode() ?: 0)
            result = 31 * result + (fileName?.hashCode() ?: 0)
            result = 31 * result + (canCancel?.hashCode() ?: 0)
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (transactions?.hashCode() ?: 0)
            result = 31 * result + (notSignedYet?.hashCode() ?: 0)
            result = 31 * result + (ccy?.hashCode() ?: 0)
            result = 31 * result + (referenceKey?.hashCode() ?: 0)
            result = 31 * result + (signRows?.hashCode() ?: 0)
            result = 31 * result + (totalAmounts?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * Order follows the selection order of signableObjects in the query text. Indices 0 to
             * 12 are used by both marshaller and map, so inserting a field means renumbering every
             * later index in both.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forCustomType(
                    "importDate",
                    "importDate", null, true, GraphType.DATETIMEOFFSET, null
                ),
                ResponseField.forString(
                    "fileType", "fileType",
                    null, true, null
                ),
                ResponseField.forCustomType(
                    "key", "key", null, true, GraphType.DECIMAL, null
                ),
                ResponseField.forString(
                    "fileName", "fileName", null, true,
                    null
                ),
                ResponseField.forBoolean(
                    "canCancel", "canCancel",
                    null, true, null
                ),
                ResponseField.forCustomType(
                    "amount", "amount", null, true,
                    GraphType.DECIMAL, null
                ),
                ResponseField.forInt(
                    "transactions", "transactions", null,
                    true, null
                ),
                ResponseField.forString(
                    "notSignedYet", "notSignedYet", null,
                    true, null
                ),
                ResponseField.forString(
                    "ccy", "ccy", null, true,
                    null
                ),
                ResponseField.forString(
                    "referenceKey", "referenceKey",
                    null, true, null
                ),
                ResponseField.forList(
                    "signRows", "signRows", null, true,
                    null
                ),
                ResponseField.forList(
                    "totalAmounts",
                    "totalAmounts", null, true, null
                )
            )

            /**
             * Custom scalars are read with readCustomType, which needs the CustomTypeField casts;
             * nested lists are read element by element through SignRow.map and TotalAmount1.map.
             */
            fun map(reader: ResponseReader): SignableObject {
                return SignableObject(
                    __typename = reader.readString(
                        FIELDS[0]
                    )!!,
                    importDate = reader.readCustomType<Date>(
                        FIELDS[1] as ResponseField.CustomTypeField
                    ),
                    fileType = reader.readString(
                        FIELDS[2]
                    ),
                    key = reader.readCustomType<BigDecimal>(
                        FIELDS[3] as ResponseField.CustomTypeField
                    ),
                    fileName = reader.readString(
                        FIELDS[4]
                    ),
                    canCancel = reader.readBoolean(
                        FIELDS[5]
                    ),
                    amount = reader.readCustomType<BigDecimal>(
                        FIELDS[6] as ResponseField.CustomTypeField
                    ),
                    transactions = reader.readInt(
                        FIELDS[7]
                    ),
                    notSignedYet = reader.readString(
                        FIELDS[8]
                    ),
                    ccy = reader.readString(FIELDS[9]),
                    referenceKey = reader.readString(
                        FIELDS[10]
                    ),
                    signRows = reader.readList<SignRow>(FIELDS[11]) { listItemReader ->
                        listItemReader.readObject<SignRow> { reader1 -> SignRow.map(reader1) }
                    },
                    totalAmounts = reader.readList<TotalAmount1>(FIELDS[12]) { listItemReader ->
                        listItemReader.readObject<TotalAmount1> { reader1 -> TotalAmount1.map(reader1) }
                    }
                )
            }
        }

        init {
            this.__typename = __typename
            this.importDate = importDate
            this.fileType = fileType
            this.key = key
            this.fileName = fileName
            this.canCancel = canCancel
            this.amount = amount
            this.transactions = transactions
            this.notSignedYet = notSignedYet
            this.ccy = ccy
            this.referenceKey = referenceKey
            this.signRows = signRows
            this.totalAmounts = totalAmounts
        }
    }

    /**
     * One element of items.totalAmounts, with the fields in the order amount then currency, as the
     * query selects them there.
     */
    class TotalAmount(__typename: String, amount: BigDecimal?, currency: String?) {
        val __typename: String
        val amount: BigDecimal?
        val currency: String?

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeCustom(
                    FIELDS[1] as ResponseField.CustomTypeField,
                    amount
                )
                writer.writeString(FIELDS[2], currency)
            }
        }

        override fun toString(): String {
            return "TotalAmount(__typename=$__typename, amount=$amount, currency=$currency)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TotalAmount) return false
            if (__typename != other.__typename) return false
            if (amount != other.amount) return false
            if (currency != other.currency) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (currency?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * FIELDS[1] is the only custom-type field here, so it is the only index cast to
             * CustomTypeField in map and marshaller.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forCustomType(
                    "amount",
                    "amount", null, true, GraphType.DECIMAL, null
                ),
                ResponseField.forString("currency", "currency", null, true, null)
            )

            /**
             * __typename is forced with !!; a null amount or currency stays null.
             */
            fun map(reader: ResponseReader): TotalAmount {
                return TotalAmount(
                    __typename = reader.readString(
                        FIELDS[0]
                    )!!,
                    amount = reader.readCustomType<BigDecimal>(
                        FIELDS[1] as ResponseField.CustomTypeField
                    ),
                    currency = reader.readString(
                        FIELDS[2]
                    )
                )
            }
        }

        init {
            this.__typename = __typename
            this.amount = amount
            this.currency = currency
        }
    }

    /**
     * One element of a signable object's totalAmounts. It has the same fields as TotalAmount, but
     * with currency before amount, matching that nested selection, so its FIELDS indices differ
     * and the two types cannot share code.
     */
    class TotalAmount1(__typename: String, currency: String?, amount: BigDecimal?) {
        val __typename: String
        val currency: String?
        val amount: BigDecimal?

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], currency)
                // Here amount is FIELDS[2], unlike TotalAmount where it is FIELDS[1]; copying code
                // between the two types needs the indices adjusted.
                writer.writeCustom(
                    FIELDS[2] as ResponseField.CustomTypeField,
                    amount
                )
            }
        }

        override fun toString(): String {
            return "TotalAmount1(__typename=$__typename, currency=$currency, amount=$amount)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TotalAmount1) return false
            if (__typename != other.__typename) return false
            if (currency != other.currency) return false
            if (amount != other.amount) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (amount?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * Index 2 is the custom-type decimal field that both map and marshaller cast to
             * CustomTypeField.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forCustomType(
                    "amount",
                    "amount", null, true, GraphType.DECIMAL, null
                )
            )

            /**
             * Reads currency before amount to follow FIELDS; only __typename is forced non-null.
             */
            fun map(reader: ResponseReader): TotalAmount1 {
                return TotalAmount1(
                    __typename = reader.readString(
                        FIELDS[0]
                    )!!,
                    currency = reader.readString(
                        FIELDS[1]
                    ),
                    amount = reader.readCustomType<BigDecimal>(
                        FIELDS[2] as ResponseField.CustomTypeField
                    )
                )
            }
        }

        /**
         * Plain copies of the constructor arguments into the properties, with no checks on the
         * values.
         */
        init {
            this.__typename = __typename
            this.currency = currency
            this.amount = amount
        }
    }
}
