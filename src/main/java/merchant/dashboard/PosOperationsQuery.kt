/*
 * Fetches one filtered page of POS operations over Apollo and maps the JSON answer into typed
 * models. An instance holds the optional filter inputs, and variables() hands them to the request
 * body composer, both as a field writer and as a plain map. Parsing runs through
 * responseFieldMapper: Data reads the nullable root view, the view reads a list of PosOperation,
 * and each operation may carry Status and TransType objects built from the shared KeyValuePair
 * fragment. Each model also has a marshaller that writes the same fields back in the order its
 * Factory reads them.
 */
package merchant.dashboard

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
import app.banking.input.GraphType
import app.fragment3.KeyValuePair
import java.math.BigDecimal
import java.util.Date
import okio.ByteString

/**
 * Query for one page of the merchant dashboard's POS operations. Every filter input defaults to
 * absent, and only the inputs that were set are sent; the filter object mirrors the one of
 * GetEcommerceOperationsQuery.
 */
data class PosOperationsQuery(
    val requestIdentifier: Input<String> = Input.absent(),
    val take: Input<Int> = Input.absent(),
    val dateFrom: Input<Date> = Input.absent(),
    val dateTo: Input<Date> = Input.absent(),
    val amountFrom: Input<BigDecimal> = Input.absent(),
    val amountTo: Input<BigDecimal> = Input.absent(),
    val statusKeys: Input<List<String>> = Input.absent(),
    val paymentMethodKeys: Input<List<String>> = Input.absent()
) : Query<PosOperationsQuery.Data, PosOperationsQuery.Data, Operation.Variables> {
    /**
     * Delegates to SimpleOperationResponseParser, which reads the response through
     * responseFieldMapper using the given scalar adapters; malformed input surfaces as
     * IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PosOperationsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PosOperationsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT instead of caller-supplied adapters, so adapters registered
     * elsewhere for DateTimeOffset, Decimal or the long type are not applied on this path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PosOperationsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PosOperationsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * query text and not only the operation id.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * A check on defined, not on null, keeps an absent input apart from an explicit null: only
     * defined inputs are written.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes each defined input under its variable name with the writer matching its type:
        // take as an int, dates through the DATETIMEOFFSET adapter, amounts through the DECIMAL
        // adapter. For example, PosOperationsQuery(take = Input.fromNullable(20)) writes only
        // "take": 20 and leaves the other seven variables out of the request.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
                if (requestIdentifier.defined) {
                    writer.writeString("requestIdentifier", requestIdentifier.value)
                }
                if (take.defined) {
                    writer.writeInt("take", take.value)
                }
                if (dateFrom.defined) {
                    // The custom scalar adapter for DATETIMEOFFSET decides how the Date is
                    // formatted on the wire; dateTo below follows the same rule.
                    writer.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.value)
                }
                if (dateTo.defined) {
                    writer.writeCustom("dateTo", GraphType.DATETIMEOFFSET, dateTo.value)
                }
                if (amountFrom.defined) {
                    writer.writeCustom("amountFrom", GraphType.DECIMAL, amountFrom.value)
                }
                if (amountTo.defined) {
                    writer.writeCustom("amountTo", GraphType.DECIMAL, amountTo.value)
                }
                // Each list item is written as its own string in list order, so the server sees
                // the keys in the order the caller built them.
                if (statusKeys.defined) {
                    // A defined null list is sent as null; an empty list as an empty array.
                    writer.writeList("statusKeys", statusKeys.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { item -> listItemWriter.writeString(item) }
                        }
                    })
                }
                if (paymentMethodKeys.defined) {
                    // A defined null list is sent as null; an empty list as an empty array.
                    writer.writeList("paymentMethodKeys", paymentMethodKeys.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { item -> listItemWriter.writeString(item) }
                        }
                    })
                }
        }

        // Mirrors the marshaller: the same keys under the same defined checks, but with raw values
        // that no scalar adapter has converted. LinkedHashMap keeps the insertion order, which
        // follows the variable order of the query. If nothing is defined, the map is empty.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = LinkedHashMap<String, Any?>()
                if (requestIdentifier.defined) {
                    valueMap["requestIdentifier"] = requestIdentifier.value
                }
                if (take.defined) {
                    valueMap["take"] = take.value
                }
                if (dateFrom.defined) {
                    valueMap["dateFrom"] = dateFrom.value
                }
                if (dateTo.defined) {
                    valueMap["dateTo"] = dateTo.value
                }
                if (amountFrom.defined) {
                    valueMap["amountFrom"] = amountFrom.value
                }
                if (amountTo.defined) {
                    valueMap["amountTo"] = amountTo.value
                }
                if (statusKeys.defined) {
                    // The list object is stored as is, so a defined null stays null and an empty
                    // list stays empty.
                    valueMap["statusKeys"] = statusKeys.value
                }
                if (paymentMethodKeys.defined) {
                    valueMap["paymentMethodKeys"] = paymentMethodKeys.value
                }
            return valueMap
        }
    }

    /**
     * Returns the one Variables object built with this instance; since every input is a val, it
     * always reflects the constructor arguments.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The operation name is shared by all instances through the companion object.
     */
    override fun name(): OperationName = operationName

    /**
     * Returns the minified text, so whitespace in the source literal never reaches the request.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Same flags as the no-argument overload, but with the caller's scalar adapters for the custom
     * types.
     */
    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * With autoPersistQueries true and withQueryDocument false, the body carries only operationId;
     * a server that does not know that id then needs a retry that includes the document.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * No wrapping: the parsed Data is handed back unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point of parsing: the reader sits on the response's data object, which
     * Data.Factory.map reads.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.Factory.map(responseReader)
    }

    /**
     * Sent in place of the query text for persisted queries; it is the SHA-256 of QUERY_DOCUMENT
     * and has to change with it.
     */
    override fun operationId(): String = "2dc232a8689eb433f09c58b81b8c02d2ee30bd86c4de1301bd9e28aab4036798"

    /**
     * Status of an operation: its __typename plus the keyValuePair fragment read from the same
     * JSON object.
     */
    data class Status(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment's fields are written into the same writer after __typename, flattening key
         * and value into the status object rather than nesting them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(listOfResponseField[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val keyValuePair: KeyValuePair
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(keyValuePair.marshaller)
            }

            companion object Factory {
                /**
                 * A fragment field keyed on __typename: the reader decides from the object's type
                 * name whether the keyValuePair fragment applies.
                 */
                private val listOfResponseField: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The keyValuePair fragment is required, so an object of another type fails on the !!.
                 */
                fun map(reader: ResponseReader): Fragments {
                    // The lambda receives a reader positioned on the same status object, so
                    // KeyValuePair reads its key and value from there.
                    return Fragments(reader.readFragment(listOfResponseField[0]) { reader ->
                        KeyValuePair(reader)
                    }!!)
                }
            }
        }

        companion object Factory {
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is required, so a missing one fails on the !!. The fragments are then
             * read from the same reader, not from a nested object.
             */
            fun map(reader: ResponseReader): Status {
                return Status(reader.readString(listOfResponseField[0])!!, Fragments.Factory.map(reader))
            }
        }
    }

    /**
     * Transaction type of an operation, with the same shape as Status but separate classes, so a
     * change to one is not picked up by the other.
     */
    data class TransType(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then the fragment's fields into the same object, as Status does.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(listOfResponseField[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val keyValuePair: KeyValuePair
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(keyValuePair.marshaller)
            }

            companion object Factory {
                /**
                 * As in Status, the fragment is resolved through the object's __typename.
                 */
                private val listOfResponseField: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The keyValuePair fragment is required, so an object of another type fails on the !!.
                 */
                fun map(reader: ResponseReader): Fragments {
                    // Reads the key and value from the transType object itself, through the
                    // KeyValuePair fragment.
                    return Fragments(reader.readFragment(listOfResponseField[0]) { reader ->
                        KeyValuePair(reader)
                    }!!)
                }
            }
        }

        companion object Factory {
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): TransType {
                // Fails on the !! when __typename is absent; otherwise it builds the fragments
                // from the same object.
                return TransType(reader.readString(listOfResponseField[0])!!, Fragments.Factory.map(reader))
            }
        }
    }

    /**
     * One POS operation. Only __typename is required; every other field may be null.
     */
    data class PosOperation(
        val __typename: String,
        val id: Long?,
        val amount: BigDecimal?,
        val authCcy: String?,
        val authCodeString: String?,
        val authDate: Date?,
        val authTime: String?,
        val brandName: String?,
        val cardMask: String?,
        val cardTypeDescription: String?,
        val ccy: String?,
        val clComAmount: BigDecimal?,
        val clComCcy: String?,
        val clientId: Long?,
        val clientKey: Long?,
        val clientShort: String?,
        val commission: BigDecimal?,
        val dataType: String?,
        val deviceAccountKey: Long?,
        val deviceAccountNo: String?,
        val deviceId: String?,
        val essPayId: Long?,
        val inn: String?,
        val merchantComCcy: String?,
        val merchantId: String?,
        val merchantName: String?,
        val pwcCashAmount: BigDecimal?,
        val pwcMerchantCashCommission: BigDecimal?,
        val pwcTransactionType: String?,
        val rrn: String?,
        val status: Status?,
        val threeD: Boolean?,
        val tipAcc: String?,
        val tipAmount: BigDecimal?,
        val transType: TransType?,
        val transferDate: Date?,
        val transferredAmount: BigDecimal?,
        val transferredAmountCcy: String?,
        val virtualDevice: Boolean?
    ) {
        /**
         * Writes the fields in index order. Entries made with forCustomType are cast to
         * CustomTypeField because the array is typed as plain ResponseField. If such an entry were
         * turned into forString, the cast would throw at write time.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(listOfResponseField[0], __typename)
            writer.writeCustom(listOfResponseField[1] as ResponseField.CustomTypeField, id)
            writer.writeCustom(listOfResponseField[2] as ResponseField.CustomTypeField, amount)
            writer.writeString(listOfResponseField[3], authCcy)
            // Index 4 has response name authCodeString and field name authCode, matching the alias
            // authCodeString: authCode in QUERY_DOCUMENT, so the JSON key is the alias.
            writer.writeString(listOfResponseField[4], authCodeString)
            writer.writeCustom(listOfResponseField[5] as ResponseField.CustomTypeField, authDate)
            writer.writeString(listOfResponseField[6], authTime)
            writer.writeString(listOfResponseField[7], brandName)
            writer.writeString(listOfResponseField[8], cardMask)
            writer.writeString(listOfResponseField[9], cardTypeDescription)
            writer.writeString(listOfResponseField[10], ccy)
            writer.writeCustom(listOfResponseField[11] as ResponseField.CustomTypeField, clComAmount)
            writer.writeString(listOfResponseField[12], clComCcy)
            writer.writeCustom(listOfResponseField[13] as ResponseField.CustomTypeField, clientId)
            writer.writeCustom(listOfResponseField[14] as ResponseField.CustomTypeField, clientKey)
            writer.writeString(listOfResponseField[15], clientShort)
            writer.writeCustom(listOfResponseField[16] as ResponseField.CustomTypeField, commission)
            writer.writeString(listOfResponseField[17], dataType)
            writer.writeCustom(listOfResponseField[18] as ResponseField.CustomTypeField, deviceAccountKey)
            writer.writeString(listOfResponseField[19], deviceAccountNo)
            writer.writeString(listOfResponseField[20], deviceId)
            writer.writeCustom(listOfResponseField[21] as ResponseField.CustomTypeField, essPayId)
            writer.writeString(listOfResponseField[22], inn)
            writer.writeString(listOfResponseField[23], merchantComCcy)
            writer.writeString(listOfResponseField[24], merchantId)
            writer.writeString(listOfResponseField[25], merchantName)
            writer.writeCustom(listOfResponseField[26] as ResponseField.CustomTypeField, pwcCashAmount)
            writer.writeCustom(listOfResponseField[27] as ResponseField.CustomTypeField, pwcMerchantCashCommission)
            writer.writeString(listOfResponseField[28], pwcTransactionType)
            writer.writeString(listOfResponseField[29], rrn)
            // A null status writes a null object; otherwise the nested marshaller writes
            // __typename and the fragment's fields.
            writer.writeObject(listOfResponseField[30], status?.marshaller())
            writer.writeBoolean(listOfResponseField[31], threeD)
            writer.writeString(listOfResponseField[32], tipAcc)
            writer.writeCustom(listOfResponseField[33] as ResponseField.CustomTypeField, tipAmount)
            // Same rule as status: a null transType is written as null.
            writer.writeObject(listOfResponseField[34], transType?.marshaller())
            writer.writeCustom(listOfResponseField[35] as ResponseField.CustomTypeField, transferDate)
            writer.writeCustom(listOfResponseField[36] as ResponseField.CustomTypeField, transferredAmount)
            writer.writeString(listOfResponseField[37], transferredAmountCcy)
            writer.writeBoolean(listOfResponseField[38], virtualDevice)
        }

        /**
         * In every entry, the fourth argument is the optional flag. It is false only for
         * __typename, which matches the only non-null constructor parameter.
         */
        companion object Factory {
            /**
             * map() and marshaller() address these entries by index, in constructor order.
             */
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("authCcy", "authCcy", null, true, null),
                ResponseField.forString("authCodeString", "authCode", null, true, null),
                ResponseField.forCustomType("authDate", "authDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forString("authTime", "authTime", null, true, null),
                ResponseField.forString("brandName", "brandName", null, true, null),
                ResponseField.forString("cardMask", "cardMask", null, true, null),
                ResponseField.forString("cardTypeDescription", "cardTypeDescription", null, true, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forCustomType("clComAmount", "clComAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("clComCcy", "clComCcy", null, true, null),
                ResponseField.forCustomType("clientId", "clientId", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forCustomType("clientKey", "clientKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("clientShort", "clientShort", null, true, null),
                ResponseField.forCustomType("commission", "commission", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("dataType", "dataType", null, true, null),
                ResponseField.forCustomType("deviceAccountKey", "deviceAccountKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("deviceAccountNo", "deviceAccountNo", null, true, null),
                ResponseField.forString("deviceId", "deviceId", null, true, null),
                ResponseField.forCustomType("essPayId", "essPayId", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("inn", "inn", null, true, null),
                ResponseField.forString("merchantComCcy", "merchantComCcy", null, true, null),
                ResponseField.forString("merchantId", "merchantId", null, true, null),
                ResponseField.forString("merchantName", "merchantName", null, true, null),
                ResponseField.forCustomType("pwcCashAmount", "pwcCashAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("pwcMerchantCashCommission", "pwcMerchantCashCommission", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("pwcTransactionType", "pwcTransactionType", null, true, null),
                ResponseField.forString("rrn", "rrn", null, true, null),
                ResponseField.forObject("status", "status", null, true, null),
                ResponseField.forBoolean("threeD", "threeD", null, true, null),
                ResponseField.forString("tipAcc", "tipAcc", null, true, null),
                ResponseField.forCustomType("tipAmount", "tipAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forObject("transType", "transType", null, true, null),
                ResponseField.forCustomType("transferDate", "transferDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("transferredAmount", "transferredAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("transferredAmountCcy", "transferredAmountCcy", null, true, null),
                ResponseField.forBoolean("virtualDevice", "virtualDevice", null, true, null)
            )

            /**
             * Arguments are read by index and passed positionally, so the index, the reader call
             * and the constructor position must stay aligned. For example, swapping indexes 3 and
             * 4 would put authCode into authCcy without any error, since both are strings.
             */
            fun map(reader: ResponseReader): PosOperation {
                return PosOperation(
                    reader.readString(listOfResponseField[0])!!,
                    reader.readCustomType<Long>(listOfResponseField[1] as ResponseField.CustomTypeField),
                    reader.readCustomType<BigDecimal>(listOfResponseField[2] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[3]),
                    reader.readString(listOfResponseField[4]),
                    reader.readCustomType<Date>(listOfResponseField[5] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[6]),
                    reader.readString(listOfResponseField[7]),
                    reader.readString(listOfResponseField[8]),
                    reader.readString(listOfResponseField[9]),
                    reader.readString(listOfResponseField[10]),
                    reader.readCustomType<BigDecimal>(listOfResponseField[11] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[12]),
                    reader.readCustomType<Long>(listOfResponseField[13] as ResponseField.CustomTypeField),
                    reader.readCustomType<Long>(listOfResponseField[14] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[15]),
                    reader.readCustomType<BigDecimal>(listOfResponseField[16] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[17]),
                    reader.readCustomType<Long>(listOfResponseField[18] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[19]),
                    reader.readString(listOfResponseField[20]),
                    reader.readCustomType<Long>(listOfResponseField[21] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[22]),
                    reader.readString(listOfResponseField[23]),
                    reader.readString(listOfResponseField[24]),
                    reader.readString(listOfResponseField[25]),
                    reader.readCustomType<BigDecimal>(listOfResponseField[26] as ResponseField.CustomTypeField),
                    reader.readCustomType<BigDecimal>(listOfResponseField[27] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[28]),
                    reader.readString(listOfResponseField[29]),
                    reader.readObject(listOfResponseField[30]) { reader ->
                        Status.Factory.map(reader)
                    },
                    reader.readBoolean(listOfResponseField[31]),
                    reader.readString(listOfResponseField[32]),
                    reader.readCustomType<BigDecimal>(listOfResponseField[33] as ResponseField.CustomTypeField),
                    reader.readObject(listOfResponseField[34]) { reader ->
                        TransType.Factory.map(reader)
                    },
                    reader.readCustomType<Date>(listOfResponseField[35] as ResponseField.CustomTypeField),
                    reader.readCustomType<BigDecimal>(listOfResponseField[36] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[37]),
                    reader.readBoolean(listOfResponseField[38])
                )
            }
        }
    }

    /**
     * Wrapper view that holds the operation list. Both the list and its items are nullable, so a
     * null entry in the JSON array stays a null element.
     */
    data class MerchantDashboardViewV2(
        val __typename: String,
        val posOperations: List<PosOperation?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(listOfResponseField[0], __typename)
            // A null list writes null; inside a list, a null item is written as a null element,
            // keeping positions.
            writer.writeList(listOfResponseField[1], posOperations) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        /**
         * Holds the __typename field and the posOperations list field together with its filter
         * arguments.
         */
        companion object Factory {
            /**
             * The filter argument binds each filter key to the query variable that carries it, as
             * written in QUERY_DOCUMENT.
             */
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("posOperations", "posOperations", mapOf(
                    "filter" to mapOf("requestIdentifier" to mapOf("kind" to "Variable", "variableName" to "requestIdentifier"), "take" to mapOf("kind" to "Variable", "variableName" to "take"), "dateFrom" to mapOf("kind" to "Variable", "variableName" to "dateFrom"), "dateTo" to mapOf("kind" to "Variable", "variableName" to "dateTo"), "amountFrom" to mapOf("kind" to "Variable", "variableName" to "amountFrom"), "amountTo" to mapOf("kind" to "Variable", "variableName" to "amountTo"), "statuses" to mapOf("kind" to "Variable", "variableName" to "statusKeys"), "paymentMethods" to mapOf("kind" to "Variable", "variableName" to "paymentMethodKeys"))
                ), true, null)
            )

            /**
             * Each list element is read as an object through PosOperation's Factory, and a null
             * element in the response gives null in the list.
             */
            fun map(reader: ResponseReader): MerchantDashboardViewV2 {
                return MerchantDashboardViewV2(
                    reader.readString(listOfResponseField[0])!!,
                    reader.readList(listOfResponseField[1]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            PosOperation.Factory.map(reader)
                        }
                    }
                )
            }
        }
    }

    /**
     * The root field is nullable, so an empty or partial response maps to a Data whose view is
     * null instead of failing.
     */
    data class Data(
        val merchantDashboardViewV2: MerchantDashboardViewV2?
    ) : Operation.Data {
        /**
         * A null view is written as a null root object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(listOfResponseField[0], merchantDashboardViewV2?.marshaller())
        }

        companion object Factory {
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forObject("merchantDashboardViewV2", "merchantDashboardViewV2", null, true, null)
            )

            /**
             * readObject yields null when the root is null or absent, giving Data(null) instead of
             * an exception.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(listOfResponseField[0]) { reader ->
                        MerchantDashboardViewV2.Factory.map(reader)
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Minified once when the class loads. Its field list must match PosOperation's response
         * fields, and the filter arguments rename statusKeys to statuses and paymentMethodKeys to
         * paymentMethods. Any edit to the text also changes what operationId has to be.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query PosOperationsQuery(\$requestIdentifier: String, \$take: Int, \$dateFrom: DateTimeOffset, \$dateTo: DateTimeOffset, \$amountFrom: Decimal, \$amountTo: Decimal, \$statusKeys: [String], \$paymentMethodKeys: [String]) {\n  merchantDashboardViewV2 {\n    __typename\n    posOperations(filter: {requestIdentifier: \$requestIdentifier, take: \$take, dateFrom: \$dateFrom, dateTo: \$dateTo, amountFrom: \$amountFrom, amountTo: \$amountTo, statuses: \$statusKeys, paymentMethods: \$paymentMethodKeys}) {\n      __typename\n      id\n      amount\n      authCcy\n      authCodeString: authCode\n      authDate\n      authTime\n      brandName\n      cardMask\n      cardTypeDescription\n      ccy\n      clComAmount\n      clComCcy\n      clientId\n      clientKey\n      clientShort\n      commission\n      dataType\n      deviceAccountKey\n      deviceAccountNo\n      deviceId\n      essPayId\n      inn\n      merchantComCcy\n      merchantId\n      merchantName\n      pwcCashAmount\n      pwcMerchantCashCommission\n      pwcTransactionType\n      rrn\n      status {\n        __typename\n        ...keyValuePair\n      }\n      threeD\n      tipAcc\n      tipAmount\n      transType {\n        __typename\n        ...keyValuePair\n      }\n      transferDate\n      transferredAmount\n      transferredAmountCcy\n      virtualDevice\n    }\n  }\n}\nfragment keyValuePair on KeyValuePairType {\n  __typename\n  key\n  value\n}"
        )

        /**
         * A single anonymous OperationName shared by every query instance.
         */
        private val operationName: OperationName = object : OperationName {
            // Must match the operation name inside QUERY_DOCUMENT.
            override fun name(): String {
                return "PosOperationsQuery"
            }
        }
    }
}
