/*
 * Describes one read request for a merchant's list of e-commerce operations and turns the JSON
 * reply into nested value objects. The request can be filtered by a request identifier, date and
 * amount ranges, payment methods, statuses and a take count. The constructor's Input filters flow
 * out through variables(), whose marshaller and valueMap emit only the defined ones, into
 * composeRequestBody alongside the minified QUERY_DOCUMENT. Replies come back through the parse
 * overloads and responseFieldMapper, which call Data.map, then MerchantDashboardViewV2.map and
 * ECommerceOperation.map, and finally PaymentMethod and Status2 with their KeyValuePair fragments.
 * Each nested type keeps a private SELECTIONS array whose indices its map and marshaller share, so
 * both must change together.
 */
package merchant.dashboard

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import app.fragment3.KeyValuePair
import okio.ByteString
import app.banking.input.GraphType
import java.math.BigDecimal
import java.util.Date
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Every filter defaults to Input.absent(), so a caller sets only the filters it needs. An Input
 * holding null is still defined and is sent as an explicit null, while an absent one is left out.
 * Data serves as both the raw and the wrapped result type, which is why wrapData passes it through
 * unchanged.
 */
class GetEcommerceOperationsQuery(
    private val requestIdentifier: Input<String> = Input.absent(),
    private val dateFrom: Input<Date> = Input.absent(),
    private val dateTo: Input<Date> = Input.absent(),
    private val paymentMethods: Input<List<String>> = Input.absent(),
    private val amountFrom: Input<BigDecimal> = Input.absent(),
    private val amountTo: Input<BigDecimal> = Input.absent(),
    private val statuses: Input<List<String>> = Input.absent(),
    private val take: Input<Int> = Input.absent(),
) : Query<
        GetEcommerceOperationsQuery.Data,
        GetEcommerceOperationsQuery.Data,
        Operation.Variables,
        > {
    /**
     * Delegates to the library's response parser, which reads the JSON envelope and uses
     * responseFieldMapper to build Data. The given adapters decode the DateTimeOffset, Decimal and
     * long custom scalars found in the rows.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetEcommerceOperationsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the stream-based overload above can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetEcommerceOperationsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT rather than adapters supplied by the caller, then follows
     * the same path as the two-argument form.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetEcommerceOperationsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Byte-string form of the default-adapter parse; it routes through the two-argument byte
     * overload, and from there through the Buffer copy.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetEcommerceOperationsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the request body with autoPersistQueries off and the full query document included,
     * using the default scalar adapters to encode dateFrom, dateTo, amountFrom and amountTo.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Fixed identifier for this operation; it is the value the body composer attaches when
     * autoPersistQueries is true in the three-argument composeRequestBody.
     */
    override fun operationId(): String {
        return "4aa03ceda1b23d9c5091e940b00b045fdd2e1ad7b3de2b7fc283c13f665fd9e2"
    }

    /**
     * Returns the whitespace-collapsed text that the companion object builds once, so every call
     * yields the same string.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Identity step: the parsed Data already is the result type, so nothing is rewrapped, and a
     * null Data stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The mapper hands the reader for the reply's data object to Data.map, which then walks down
     * through the nested types.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.map(responseReader)
        }
    }

    /**
     * Returns the single variableValues object built with this query; its marshaller and valueMap
     * read the Input fields each time they are called.
     */
    override fun variables(): Operation.Variables {
        return variableValues
    }

    /**
     * Same as the no-argument form but with caller-supplied adapters, so custom encodings of dates
     * and decimals apply to the filter variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    /**
     * Full form: autoPersistQueries and withQueryDocument are passed straight to the composer,
     * letting a caller choose whether the document text, the operation ID, or both go into the
     * body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The accessors expose the Input wrappers themselves rather than bare values, so a caller can
     * tell an unset filter (defined false) from one set to null.
     */
    fun requestIdentifier(): Input<String> {
        return requestIdentifier
    }

    fun dateFrom(): Input<Date> {
        return dateFrom
    }

    fun dateTo(): Input<Date> {
        return dateTo
    }

    fun paymentMethods(): Input<List<String>> {
        return paymentMethods
    }

    fun amountFrom(): Input<BigDecimal> {
        return amountFrom
    }

    fun amountTo(): Input<BigDecimal> {
        return amountTo
    }

    fun statuses(): Input<List<String>> {
        return statuses
    }

    fun take(): Input<Int> {
        return take
    }

    override fun toString(): String {
        return "GetEcommerceOperationsQuery(requestIdentifier=$requestIdentifier, dateFrom=$dateFrom, dateTo=$dateTo, paymentMethods=$paymentMethods, amountFrom=$amountFrom, amountTo=$amountTo, statuses=$statuses, take=$take)"
    }

    /**
     * Two queries are equal when all eight Input wrappers compare equal, so the result rests on
     * Input's own equals for each filter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetEcommerceOperationsQuery) return false

        if (requestIdentifier != other.requestIdentifier) {
            return false
        }
        if (dateFrom != other.dateFrom) {
            return false
        }
        if (dateTo != other.dateTo) {
            return false
        }
        if (paymentMethods != other.paymentMethods) {
            return false
        }
        if (amountFrom != other.amountFrom) {
            return false
        }
        if (amountTo != other.amountTo) {
            return false
        }
        if (statuses != other.statuses) {
            return false
        }
        if (take != other.take) {
            return false
        }
        return true
    }

    /**
     * Folds the eight Input hashes in constructor order with the usual multiply-by-31 step,
     * matching the fields that equals compares. For two fields with hashes 2 and 5, the running
     * value would be 31 * 2 + 5 = 67; overflow simply wraps in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = requestIdentifier.hashCode()
        result = 31 * result + dateFrom.hashCode()
        result = 31 * result + dateTo.hashCode()
        result = 31 * result + paymentMethods.hashCode()
        result = 31 * result + amountFrom.hashCode()
        result = 31 * result + amountTo.hashCode()
        result = 31 * result + statuses.hashCode()
        result = 31 * result + take.hashCode()
        return result
    }

    // Only inputs that were explicitly set are sent with the request.
    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        // Writes each defined filter under its variable name as declared in QUERY_DOCUMENT. The
        // custom writes encode values through the GraphType scalar types, so dates go out as
        // DateTimeOffset and amounts as Decimal.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // writeString is called even when the defined value is null, which sends an
                // explicit null for that variable.
                if (requestIdentifier.defined) {
                    it.writeString("requestIdentifier", requestIdentifier.value)
                }
                if (dateFrom.defined) {
                    it.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.value)
                }
                if (dateTo.defined) {
                    it.writeCustom("dateTo", GraphType.DATETIMEOFFSET, dateTo.value)
                }
                if (paymentMethods.defined) {
                    // When the list is null, let yields null and writeList receives no list
                    // writer. Otherwise each entry is written in list order, and an empty list
                    // gives a ListWriter that writes no items.
                    it.writeList("paymentMethods", paymentMethods.value?.let { paymentMethods ->
                        InputFieldWriter.ListWriter {
                            for (paymentMethod in paymentMethods) {
                                it.writeString(paymentMethod)
                            }
                        }
                    })
                }
                // Each bound is written on its own; no ordering between amountFrom and amountTo,
                // or between dateFrom and dateTo, is enforced here.
                if (amountFrom.defined) {
                    it.writeCustom("amountFrom", GraphType.DECIMAL, amountFrom.value)
                }
                if (amountTo.defined) {
                    it.writeCustom("amountTo", GraphType.DECIMAL, amountTo.value)
                }
                if (statuses.defined) {
                    it.writeList("statuses", statuses.value?.let { statuses ->
                        InputFieldWriter.ListWriter {
                            for (status in statuses) {
                                it.writeString(status)
                            }
                        }
                    })
                }
                // take is written as a plain Int with no range check.
                if (take.defined) {
                    it.writeInt("take", take.value)
                }
            }
        }

        // Mirrors the marshaller's defined checks key for key, but stores raw values: Dates,
        // BigDecimals and lists go in as they are, since no scalar adapter is applied here. For
        // example, setting only take = 10 yields the one-entry map {take=10}.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()

            // Keys match the marshaller's variable names, so this map and the request body list
            // the same variables.
            if (requestIdentifier.defined) {
                valueMap["requestIdentifier"] = requestIdentifier.value
            }
            if (dateFrom.defined) {
                valueMap["dateFrom"] = dateFrom.value
            }
            if (dateTo.defined) {
                valueMap["dateTo"] = dateTo.value
            }
            if (paymentMethods.defined) {
                valueMap["paymentMethods"] = paymentMethods.value
            }
            if (amountFrom.defined) {
                valueMap["amountFrom"] = amountFrom.value
            }
            if (amountTo.defined) {
                valueMap["amountTo"] = amountTo.value
            }
            if (statuses.defined) {
                valueMap["statuses"] = statuses.value
            }
            if (take.defined) {
                valueMap["take"] = take.value
            }

            return valueMap
        }
    }

    /**
     * Root of the reply. merchantDashboardViewV2 is nullable, so a reply with that field null
     * yields a Data with nothing below it.
     */
    class Data(
        val merchantDashboardViewV2: MerchantDashboardViewV2?,
    ) : Operation.Data {
        /**
         * Writes the root back out through the same SELECTIONS entry that map reads; a null child
         * is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(SELECTIONS[0], merchantDashboardViewV2?.marshaller())
            }
        }

        /**
         * Two Data objects are equal when their children are equal, including when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (merchantDashboardViewV2 != other.merchantDashboardViewV2) {
                return false
            }
            return true
        }

        /**
         * Uses 0 for a null child so that an empty Data hashes in line with equals.
         */
        override fun hashCode(): Int = merchantDashboardViewV2?.hashCode() ?: 0
        override fun toString(): String = "Data(merchantDashboardViewV2=$merchantDashboardViewV2)"

        companion object {
            /**
             * readObject calls MerchantDashboardViewV2.map only when the field holds an object, so
             * a null field leaves merchantDashboardViewV2 null.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    merchantDashboardViewV2 = reader.readObject(SELECTIONS[0]) {
                        MerchantDashboardViewV2.map(it)
                    },
                )
            }

            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("merchantDashboardViewV2", "merchantDashboardViewV2", null, true, null)
            )
        }
    }

    /**
     * Holds the list fetched with the filter arguments. Both the list and each entry may be null,
     * matching the nullable list field declared in SELECTIONS.
     */
    class MerchantDashboardViewV2(
        val typename: String,
        val eCommerceOperations: List<ECommerceOperation?>?,
    ) {
        /**
         * typename is written first, at index 0, then the list at index 1, the same indices that
         * map reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(SELECTIONS[0], this@MerchantDashboardViewV2.typename)
                // A null list skips the loop. Each null entry is written as a null object, so
                // positions in the list are kept.
                it.writeList(SELECTIONS[1], eCommerceOperations) { list, listItemWriter ->
                    if (list != null) {
                        for (eCommerceOperation: ECommerceOperation? in list) {
                            listItemWriter.writeObject(eCommerceOperation?.marshaller())
                        }
                    }
                }
            }
        }

        /**
         * typename takes part in equality, so two views with equal lists but different __typename
         * values differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MerchantDashboardViewV2) return false

            if (typename != other.typename) {
                return false
            }
            if (eCommerceOperations != other.eCommerceOperations) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Adds 0 for a null list, while an empty list adds List.hashCode of 1. With typename
            // hash h, a null list gives 31 * h and an empty list gives 31 * h + 1.
            result = 31 * result + (eCommerceOperations?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MerchantDashboardViewV2(__typename=$typename, eCommerceOperations=$eCommerceOperations)"
        }

        companion object {
            /**
             * The !! throws a NullPointerException if __typename is missing or null. Each list
             * entry is read as an object and passed to ECommerceOperation.map, and null entries
             * stay null.
             */
            fun map(reader: ResponseReader): MerchantDashboardViewV2 {
                return MerchantDashboardViewV2(
                    typename = reader.readString(SELECTIONS[0])!!,
                    eCommerceOperations = reader.readList(SELECTIONS[1]) {
                        it.readObject {
                            ECommerceOperation.map(it)
                        }
                    },
                )
            }

            /**
             * The arguments map reproduces the filter object from QUERY_DOCUMENT: each key names a
             * filter field, and each value points by variableName at the variable of the same
             * name, so the field's arguments resolve against variables(). Renaming a variable
             * means changing it here, in the document text, and in both the marshaller and
             * valueMap.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("eCommerceOperations", "eCommerceOperations", mapOf(
                    "filter" to mapOf(
                        "requestIdentifier" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "requestIdentifier"
                        ),
                        "dateFrom" to mapOf("kind" to "Variable", "variableName" to "dateFrom"),
                        "dateTo" to mapOf("kind" to "Variable", "variableName" to "dateTo"),
                        "paymentMethods" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "paymentMethods"
                        ),
                        "amountFrom" to mapOf("kind" to "Variable", "variableName" to "amountFrom"),
                        "amountTo" to mapOf("kind" to "Variable", "variableName" to "amountTo"),
                        "statuses" to mapOf("kind" to "Variable", "variableName" to "statuses"),
                        "take" to mapOf("kind" to "Variable", "variableName" to "take"),
                    ),
                ), true, null),
            )
        }
    }

    /**
     * One operation row. Every property except typename is nullable, because each SELECTIONS entry
     * below other than __typename is declared optional. The custom scalars arrive as BigDecimal,
     * Date and Long.
     */
    class ECommerceOperation(
        val typename: String,
        val amount: BigDecimal?,
        val authCode: String?,
        val cardType: String?,
        val creationTime: Date?,
        val currency: String?,
        val loanKey: Long?,
        val orderId: String?,
        val paymentId: Long?,
        val paymentMethod: PaymentMethod?,
        val pointInGel: String?,
        val rrn: String?,
        val status: Status2?,
    ) {
        /**
         * Each value goes to the SELECTIONS index that map reads it from, and null nested objects
         * are written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(SELECTIONS[0], typename)
                // The CustomTypeField casts hold only for indices 1, 4, 6 and 8, which were built
                // with forCustomType. Moving a custom field to another index without updating
                // these casts throws ClassCastException.
                it.writeCustom(SELECTIONS[1] as ResponseField.CustomTypeField, amount)
                it.writeString(SELECTIONS[2], authCode)
                it.writeString(SELECTIONS[3], cardType)
                it.writeCustom(SELECTIONS[4] as ResponseField.CustomTypeField, creationTime)
                it.writeString(SELECTIONS[5], currency)
                it.writeCustom(SELECTIONS[6] as ResponseField.CustomTypeField, loanKey)
                it.writeString(SELECTIONS[7], orderId)
                it.writeCustom(SELECTIONS[8] as ResponseField.CustomTypeField, paymentId)
                it.writeObject(SELECTIONS[9], paymentMethod?.marshaller())
                it.writeString(SELECTIONS[10], pointInGel)
                it.writeString(SELECTIONS[11], rrn)
                it.writeObject(SELECTIONS[12], status?.marshaller())
            }
        }

        /**
         * Compares all thirteen properties. amount uses BigDecimal.equals, so 1.0 and 1.00 count
         * as different amounts.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ECommerceOperation) return false

            if (typename != other.typename) {
                return false
            }
            if (amount != other.amount) {
                return false
            }
            if (authCode != other.authCode) {
                return false
            }
            if (cardType != other.cardType) {
                return false
            }
            if (creationTime != other.creationTime) {
                return false
            }
            if (currency != other.currency) {
                return false
            }
            if (loanKey != other.loanKey) {
                return false
            }
            if (orderId != other.orderId) {
                return false
            }
            if (paymentId != other.paymentId) {
                return false
            }
            if (paymentMethod != other.paymentMethod) {
                return false
            }
            if (pointInGel != other.pointInGel) {
                return false
            }
            if (rrn != other.rrn) {
                return false
            }
            if (status != other.status) {
                return false
            }
            return true
        }

        /**
         * Applies the same 31-fold over the thirteen properties, adding 0 for each null one.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (authCode?.hashCode() ?: 0)
            result = 31 * result + (cardType?.hashCode() ?: 0)
            result = 31 * result + (creationTime?.hashCode() ?: 0)
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (loanKey?.hashCode() ?: 0)
            result = 31 * result + (orderId?.hashCode() ?: 0)
            result = 31 * result + (paymentId?.hashCode() ?: 0)
            result = 31 * result + (paymentMethod?.hashCode() ?: 0)
            result = 31 * result + (pointInGel?.hashCode() ?: 0)
            result = 31 * result + (rrn?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ECommerceOperation(__typename=$typename, amount=$amount, authCode=$authCode, cardType=$cardType, creationTime=$creationTime, currency=$currency, loanKey=$loanKey, orderId=$orderId, paymentId=$paymentId, paymentMethod=$paymentMethod, pointInGel=$pointInGel, rrn=$rrn, status=$status)"
        }

        companion object {
            /**
             * Each custom value is cast to the Kotlin type the row expects: BigDecimal for
             * Decimal, Date for DateTimeOffset and Long for the long type. The adapter registered
             * for each GraphType must yield that exact type, or the cast throws
             * ClassCastException. The nested paymentMethod and status are built only when present.
             */
            fun map(reader: ResponseReader): ECommerceOperation {
                return ECommerceOperation(
                    typename = reader.readString(SELECTIONS[0])!!,
                    amount = reader.readCustomType(SELECTIONS[1] as ResponseField.CustomTypeField) as java.math.BigDecimal?,
                    authCode = reader.readString(SELECTIONS[2]),
                    cardType = reader.readString(SELECTIONS[3]),
                    creationTime = reader.readCustomType(SELECTIONS[4] as ResponseField.CustomTypeField) as Date?,
                    currency = reader.readString(SELECTIONS[5]),
                    loanKey = reader.readCustomType(SELECTIONS[6] as ResponseField.CustomTypeField) as kotlin.Long?,
                    orderId = reader.readString(SELECTIONS[7]),
                    paymentId = reader.readCustomType(SELECTIONS[8] as ResponseField.CustomTypeField) as kotlin.Long?,
                    paymentMethod = reader.readObject(SELECTIONS[9]) {
                        PaymentMethod.map(it)
                    },
                    pointInGel = reader.readString(SELECTIONS[10]),
                    rrn = reader.readString(SELECTIONS[11]),
                    status = reader.readObject(SELECTIONS[12]) {
                        Status2.map(it)
                    },
                )
            }

            /**
             * The boolean in each entry marks whether null is allowed; only __typename is
             * required, which is why map applies !! to it alone. The index order here fixes the
             * order in which map reads and the marshaller writes.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("authCode", "authCode", null, true, null),
                ResponseField.forString("cardType", "cardType", null, true, null),
                ResponseField.forCustomType("creationTime", "creationTime", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forCustomType("loanKey", "loanKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("orderId", "orderId", null, true, null),
                ResponseField.forCustomType("paymentId", "paymentId", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forObject("paymentMethod", "paymentMethod", null, true, null),
                ResponseField.forString("pointInGel", "pointInGel", null, true, null),
                ResponseField.forString("rrn", "rrn", null, true, null),
                ResponseField.forObject("status", "status", null, true, null),
            )
        }
    }

    /**
     * Payment method wrapper whose fields, apart from __typename, come entirely from the
     * KeyValuePair fragment held in fragments.
     */
    class PaymentMethod(
        val typename: String,
        val fragments: Fragments,
    ) {
        /**
         * Writes __typename first, then lets the fragment write its own fields into the same
         * writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(SELECTIONS[0], this@PaymentMethod.typename)
                fragments.marshaller().marshal(it)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentMethod) return false

            if (typename != other.typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "PaymentMethod(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            /**
             * Fragments.map receives the very reader used for __typename, because the fragment's
             * fields sit on the same object as this wrapper's.
             */
            fun map(reader: ResponseReader): PaymentMethod {
                return PaymentMethod(
                    typename = reader.readString(SELECTIONS[0])!!,
                    fragments = Fragments.map(reader),
                )
            }

            /**
             * Only index 0 is read or written by this class.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the KeyValuePair fragment parsed from the same object as its parent.
         */
        class Fragments(
            val keyValuePair: KeyValuePair,
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    // Delegates serialization to the fragment's own marshaller.
                    it.writeFragment(keyValuePair.marshaller)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (keyValuePair != other.keyValuePair) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int = keyValuePair.hashCode()
            override fun toString(): String = "Fragments(keyValuePair=$keyValuePair)"

            companion object {
                /**
                 * No conditions are passed to forFragment in SELECTIONS. The !! throws a
                 * NullPointerException if the reader yields no fragment.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        keyValuePair = reader.readFragment(SELECTIONS[0]) {
                            KeyValuePair(it)
                        }!!,
                    )
                }

                private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Status wrapper built just like PaymentMethod, with __typename plus the shared KeyValuePair
     * fragment, so both objects carry a key and value pair.
     */
    class Status2(
        val typename: String,
        val fragments: Fragments2,
    ) {
        /**
         * Same write order as PaymentMethod: __typename first, then the fragment's fields into the
         * same writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(SELECTIONS[0], this@Status2.typename)
                fragments.marshaller().marshal(it)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Status2) return false

            if (typename != other.typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Status(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            /**
             * Passes the same reader on to Fragments2.map after reading __typename, which must be
             * present or the !! throws.
             */
            fun map(reader: ResponseReader): Status2 {
                return Status2(
                    typename = reader.readString(SELECTIONS[0])!!,
                    fragments = Fragments2.map(reader),
                )
            }

            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Separate copy of PaymentMethod.Fragments for the status object; both hold one
         * KeyValuePair.
         */
        class Fragments2(
            val keyValuePair: KeyValuePair,
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(keyValuePair.marshaller)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments2) return false

                if (keyValuePair != other.keyValuePair) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int = keyValuePair.hashCode()
            override fun toString(): String = "Fragments(keyValuePair=$keyValuePair)"

            companion object {
                /**
                 * Reads the keyValuePair fragment from the status object's reader; a null result
                 * makes the !! throw.
                 */
                fun map(reader: ResponseReader): Fragments2 {
                    return Fragments2(
                        keyValuePair = reader.readFragment(SELECTIONS[0]) {
                            KeyValuePair(it)
                        }!!,
                    )
                }

                private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Built once when the class loads and shared by every instance.
     */
    companion object {
        /**
         * minify collapses the document's whitespace before it is sent. The selection set must
         * stay in step with the SELECTIONS arrays, and the $-prefixed variable names with the keys
         * that the marshaller and valueMap write.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetEcommerceOperationsQuery(\$requestIdentifier: String, \$dateFrom: DateTimeOffset, \$dateTo: DateTimeOffset, \$paymentMethods: [String], \$amountFrom: Decimal, \$amountTo: Decimal, \$statuses: [String], \$take: Int) {\n  merchantDashboardViewV2 {\n    __typename\n    eCommerceOperations(filter: {requestIdentifier: \$requestIdentifier, dateFrom: \$dateFrom, dateTo: \$dateTo, paymentMethods: \$paymentMethods, amountFrom: \$amountFrom, amountTo: \$amountTo, statuses: \$statuses, take: \$take}) {\n      __typename\n      amount\n      authCode\n      cardType\n      creationTime\n      currency\n      loanKey\n      orderId\n      paymentId\n      paymentMethod {\n        __typename\n        ...keyValuePair\n      }\n      pointInGel\n      rrn\n      status {\n        __typename\n        ...keyValuePair\n      }\n    }\n  }\n}\nfragment keyValuePair on KeyValuePairType {\n  __typename\n  key\n  value\n}"
        )

        /**
         * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetEcommerceOperationsQuery"
            }
        }
    }
}
