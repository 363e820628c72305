/*
 * Defines a GraphQL query for the Apollo runtime that takes one card-type string and reads back
 * the accounts listed under applicationsView.orderTypes for that card type. Outgoing requests take
 * the query text, operation name, hash id and the cardType variable from the companion object and
 * the init block, and OperationRequestBodyComposer assembles them into a body. Incoming JSON goes
 * through the parse overloads into responseFieldMapper, which walks the nested mappers in the
 * order Data, ApplicationsView, OrderTypes, Account. Each nested type also has a marshaller that
 * writes its fields back out in the same FIELDS order. Each type's FIELDS array is the single
 * table that its mapper and marshaller both index into.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import java.math.BigDecimal

/**
 * cardType is the only input. It drives the variables, equals, hashCode and toString, so two
 * instances with the same cardType are interchangeable.
 */
class GetOrderTypeAccountsQuery(val cardType: String) : Query<GetOrderTypeAccountsQuery.Data, GetOrderTypeAccountsQuery.Data, Operation.Variables> {
    /**
     * The main parse path hands the stream to SimpleOperationResponseParser, which calls back into
     * responseFieldMapper to build Data and uses the given adapters to decode the custom scalar
     * fields in Account.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOrderTypeAccountsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can reuse the stream-based overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOrderTypeAccountsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so the Long and BigDecimal custom fields are decoded only
     * with whatever that default set provides.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetOrderTypeAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetOrderTypeAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries is false and withQueryDocument is true, so this body carries the full
     * query text rather than relying on the hash id.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variableValues: Operation.Variables

    /**
     * Same flags as the no-argument form, but it decodes and encodes custom scalars with the
     * caller's adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this@GetOrderTypeAccountsQuery, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return GetOrderTypeAccountsQuery.OPERATION_NAME
    }

    override fun queryDocument(): String {
        return GetOrderTypeAccountsQuery.QUERY_DOCUMENT
    }

    /**
     * Entry point for reading a response. Each call returns a new stateless mapper that defers to
     * Data.Mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.Mapper.invoke(responseReader)
            }
        }
    }

    /**
     * Returns the object built once in init, so repeated calls share the same instance.
     */
    override fun variables(): Operation.Variables {
        return variableValues
    }

    /**
     * The caller chooses the flags. For example, passing true and false asks the composer to send
     * the persisted-query extension built from operationId() without the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this@GetOrderTypeAccountsQuery, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data serves as both the raw and the wrapped result type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Equality ignores everything but cardType. It stays consistent with hashCode below, which
     * hashes the same single value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            return if (other !is GetOrderTypeAccountsQuery) {
                false
            } else {
                this.cardType == other.cardType
            }
        }
    }

    override fun hashCode(): Int {
        return this.cardType.hashCode()
    }

    /**
     * A fixed id used by the persisted-query flow. The server resolves it to a stored document, so
     * it has to be kept in step with QUERY_DOCUMENT whenever that text changes.
     */
    override fun operationId(): String {
        return "2a5fb2158af246656207502c4c7f0ef40203ca4d63b47a284219171f981163b5"
    }

    /**
     * Shows only cardType, matching what equality compares.
     */
    override fun toString(): String {
        return "GetOrderTypeAccountsQuery(cardType=$cardType)"
    }

    /**
     * Mirrors the applicationsView object. __typename must be present, while orderTypes may be
     * null when the server returns no match.
     */
    data class ApplicationsView(
        val __typename: String,
        val orderTypes: OrderTypes?
    ) {
        /**
         * Writes fields in FIELDS order. A null orderTypes is written as a null object rather than
         * being skipped.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(ApplicationsView.FIELDS[0], __typename)
                    writer.writeObject(ApplicationsView.FIELDS[1], if (orderTypes != null) orderTypes.marshaller() else null as ResponseFieldMarshaller?)
                }

            }
        }


        /**
         * The !! on __typename throws NullPointerException if the response lacks it. That matches
         * FIELDS[0] being declared non-optional. The nested object goes through OrderTypes.Mapper
         * only when it is non-null.
         */
        object Mapper {
            operator fun invoke(responseReader: ResponseReader): ApplicationsView {
                return ApplicationsView(
                    responseReader.readString(ApplicationsView.FIELDS[0])!!,
                    responseReader.readObject<OrderTypes>(ApplicationsView.FIELDS[1]) { reader ->
                        OrderTypes.Mapper.invoke(reader)
                    })
            }
        }

        companion object {
            /**
             * The argument map points orderTypes at the query variable cardType instead of a
             * literal value, mirroring orderTypes(cardType: $cardType) in QUERY_DOCUMENT.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("orderTypes", "orderTypes", mapOf("cardType" to mapOf("kind" to "Variable", "variableName" to "cardType")), true, null as List<ResponseField.Condition>?)
            )
        }
    }

    /**
     * accounts is nullable at two levels: the list itself may be null, and so may any entry in it.
     */
    data class OrderTypes(
        val __typename: String,
        val accounts: List<Account?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(OrderTypes.FIELDS[0], __typename)
                    // A null list passes null to the lambda, so nothing is iterated. A null entry
                    // is written as a null object, which keeps list positions aligned with the
                    // source.
                    writer.writeList(OrderTypes.FIELDS[1], accounts) { list, listItemWriter ->
                        list?.forEach { value ->
                            listItemWriter.writeObject(value?.marshaller())
                        }
                    }
                }
            }
        }


        /**
         * Each list item is read as an object through Account.Mapper. Null entries come back as
         * null, so the resulting list keeps its original length.
         */
        object Mapper {
            operator fun invoke(responseReader: ResponseReader): OrderTypes {
                return OrderTypes(
                    responseReader.readString(OrderTypes.FIELDS[0])!!,
                    responseReader.readList<Account>(OrderTypes.FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Account> { reader ->
                            Account.Mapper.invoke(reader)
                        }
                    })
            }
        }

        /**
         * Both entries are keyed by the same name as the response field. Only accounts is marked
         * optional.
         */
        companion object {
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("accounts", "accounts", null, true, null as List<ResponseField.Condition>?)
            )
        }
    }

    /**
     * There are 23 properties in the same order as Account.FIELDS, and index n in FIELDS belongs
     * to the nth constructor parameter. Inserting a field means shifting every later index in the
     * marshaller, the mapper and FIELDS together.
     */
    data class Account(val __typename: String,
                       val accountDescription: String?,
                       val accountKey: Long?,
                       val accountName: String?,
                       val accountNameShort: String?,
                       val accountNumber: String?,
                       val availableAmount: BigDecimal?,
                       val availableAmountBaze: BigDecimal?,
                       val ccy: String?,
                       val clientKey: BigDecimal?,
                       val currentBalance: BigDecimal?,
                       val detailAccountName: String?,
                       val isAccountDefault: Boolean?,
                       val isBlocked: Boolean?,
                       val isMultiCurrency: Boolean?,
                       val mainAccountKey: BigDecimal?,
                       val primaryAccountKey: Long?,
                       val printAccountNumber: String?,
                       val productItemText: String?,
                       val productItemValue: String?,
                       val status: String?,
                       val subProductCode: String?,
                       val subProductName: String?) {
        /**
         * Each write uses the FIELDS entry at the property's position. The custom-type entries are
         * cast to CustomTypeField because writeCustom needs the scalar type attached to them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Account.FIELDS[0], __typename)
                    writer.writeString(Account.FIELDS[1], accountDescription)
                    // FIELDS[2] was built with GraphType.LONGGRAPHTYPE, so the writer looks up the
                    // adapter for that type to serialise this Long.
                    writer.writeCustom(Account.FIELDS[2] as ResponseField.CustomTypeField, accountKey)
                    writer.writeString(Account.FIELDS[3], accountName)
                    writer.writeString(Account.FIELDS[4], accountNameShort)
                    writer.writeString(Account.FIELDS[5], accountNumber)
                    // Indices 6 and 7 carry GraphType.DECIMAL, so these BigDecimal values go
                    // through the decimal adapter.
                    writer.writeCustom(Account.FIELDS[6] as ResponseField.CustomTypeField, availableAmount)
                    writer.writeCustom(Account.FIELDS[7] as ResponseField.CustomTypeField, availableAmountBaze)
                    writer.writeString(Account.FIELDS[8], ccy)
                    writer.writeCustom(Account.FIELDS[9] as ResponseField.CustomTypeField, clientKey)
                    writer.writeCustom(Account.FIELDS[10] as ResponseField.CustomTypeField, currentBalance)
                    writer.writeString(Account.FIELDS[11], detailAccountName)
                    // Plain booleans need no adapter. A null is written as JSON null.
                    writer.writeBoolean(Account.FIELDS[12], isAccountDefault)
                    writer.writeBoolean(Account.FIELDS[13], isBlocked)
                    writer.writeBoolean(Account.FIELDS[14], isMultiCurrency)
                    writer.writeCustom(Account.FIELDS[15] as ResponseField.CustomTypeField, mainAccountKey)
                    writer.writeCustom(Account.FIELDS[16] as ResponseField.CustomTypeField, primaryAccountKey)
                    writer.writeString(Account.FIELDS[17], printAccountNumber)
                    writer.writeString(Account.FIELDS[18], productItemText)
                    writer.writeString(Account.FIELDS[19], productItemValue)
                    writer.writeString(Account.FIELDS[20], status)
                    writer.writeString(Account.FIELDS[21], subProductCode)
                    writer.writeString(Account.FIELDS[22], subProductName)
                }
            }
        }

        /**
         * Only __typename is forced non-null. Every other field accepts null from the reader, so a
         * missing value becomes a null property instead of an error.
         */
        object Mapper {
            operator fun invoke(responseReader: ResponseReader): Account {
                return Account(
                    responseReader.readString(Account.FIELDS[0])!!,
                    responseReader.readString(Account.FIELDS[1]),
                    responseReader.readCustomType<Long>(Account.FIELDS[2] as ResponseField.CustomTypeField),
                    responseReader.readString(Account.FIELDS[3]),
                    responseReader.readString(Account.FIELDS[4]),
                    responseReader.readString(Account.FIELDS[5]),
                    responseReader.readCustomType<BigDecimal>(Account.FIELDS[6] as ResponseField.CustomTypeField),
                    responseReader.readCustomType<BigDecimal>(Account.FIELDS[7] as ResponseField.CustomTypeField),
                    responseReader.readString(Account.FIELDS[8]),
                    responseReader.readCustomType<BigDecimal>(Account.FIELDS[9] as ResponseField.CustomTypeField),
                    responseReader.readCustomType<BigDecimal>(Account.FIELDS[10] as ResponseField.CustomTypeField),
                    responseReader.readString(Account.FIELDS[11]),
                    responseReader.readBoolean(Account.FIELDS[12]),
                    responseReader.readBoolean(Account.FIELDS[13]),
                    responseReader.readBoolean(Account.FIELDS[14]),
                    responseReader.readCustomType<BigDecimal>(Account.FIELDS[15] as ResponseField.CustomTypeField),
                    responseReader.readCustomType<Long>(Account.FIELDS[16] as ResponseField.CustomTypeField),
                    responseReader.readString(Account.FIELDS[17]),
                    responseReader.readString(Account.FIELDS[18]),
                    responseReader.readString(Account.FIELDS[19]),
                    responseReader.readString(Account.FIELDS[20]),
                    responseReader.readString(Account.FIELDS[21]),
                    responseReader.readString(Account.FIELDS[22]))
            }
        }

        companion object {
            /**
             * Entries 2, 6, 7, 9, 10, 15 and 16 are created with forCustomType. The casts to
             * CustomTypeField in the marshaller and mapper depend on that, so changing one of them
             * to forString would make those casts throw ClassCastException.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("accountDescription", "accountDescription", null, true, null),
                ResponseField.forCustomType("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("accountName", "accountName", null, true, null),
                ResponseField.forString("accountNameShort", "accountNameShort", null, true, null),
                ResponseField.forString("accountNumber", "accountNumber", null, true, null),
                ResponseField.forCustomType("availableAmount", "availableAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("availableAmountBaze", "availableAmountBaze", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forCustomType("clientKey", "clientKey", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("currentBalance", "currentBalance", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("detailAccountName", "detailAccountName", null, true, null),
                ResponseField.forBoolean("isAccountDefault", "isAccountDefault", null, true, null),
                ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null),
                ResponseField.forBoolean("isMultiCurrency", "isMultiCurrency", null, true, null),
                ResponseField.forCustomType("mainAccountKey", "mainAccountKey", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("primaryAccountKey", "primaryAccountKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("printAccountNumber", "printAccountNumber", null, true, null),
                ResponseField.forString("productItemText", "productItemText", null, true, null),
                ResponseField.forString("productItemValue", "productItemValue", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forString("subProductCode", "subProductCode", null, true, null),
                ResponseField.forString("subProductName", "subProductName", null, true, null)
            )
        }
    }

    /**
     * Root result of the operation. applicationsView is optional, so a response without it still
     * parses into Data(null).
     */
    data class Data(val applicationsView: ApplicationsView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null applicationsView is written as a null object under its field name.
                    writer.writeObject(Data.FIELDS[0], if (applicationsView != null) applicationsView.marshaller() else null as ResponseFieldMarshaller?)
                }

            }
        }


        /**
         * Reads the single root field and builds ApplicationsView only when the response contains
         * that object.
         */
        object Mapper {
            operator fun invoke(responseReader: ResponseReader): Data {
                return Data(responseReader.readObject<ApplicationsView>(Data.FIELDS[0]) { reader ->
                    ApplicationsView.Mapper.invoke(reader)
                })
            }
        }

        companion object {
            /**
             * The one root field. The null argument map means applicationsView takes no arguments,
             * unlike orderTypes.
             */
            private val FIELDS = arrayOf<ResponseField>(ResponseField.forObject("applicationsView", "applicationsView", null, true, null as List<ResponseField.Condition>?))
        }
    }

    companion object {
        /**
         * The \$ escapes stop Kotlin string templating, so the literal $cardType variable reaches
         * the server. Every field selected here must line up with a FIELDS entry, or the mappers
         * will look for keys the response does not contain.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getOrderTypeAccounts(\$cardType: String!) {\n  applicationsView {\n    __typename\n    orderTypes(cardType: \$cardType) {\n      __typename\n      accounts {\n        __typename\n        accountDescription\n        accountKey\n        accountName\n        accountNameShort\n        accountNumber\n        availableAmount\n        availableAmountBaze\n        ccy\n        clientKey\n        currentBalance\n        detailAccountName\n        isAccountDefault\n        isBlocked\n        isMultiCurrency\n        mainAccountKey\n        primaryAccountKey\n        printAccountNumber\n        productItemText\n        productItemValue\n        status\n        subProductCode\n        subProductName\n      }\n    }\n  }\n}")

        /**
         * Must match the operation name declared inside QUERY_DOCUMENT (getOrderTypeAccounts).
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "getOrderTypeAccounts"
            }
        }
    }

    /**
     * Builds the variables object that variables() returns. It captures cardType, which is a val,
     * so the values stay the same for the query's lifetime.
     */
    init {
        this.variableValues = object : Operation.Variables() {
            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    override fun marshal(writer: InputFieldWriter) {
                        // The query declares $cardType as String!, and cardType is a non-null
                        // Kotlin String, so a value is written on every call.
                        writer.writeString("cardType", cardType)
                    }
                }
            }

            // A LinkedHashMap keeps insertion order. With a single key the result is one entry,
            // for example cardType set to "X" yields {cardType=X}. Each call returns a new mutable
            // map.
            override fun valueMap(): Map<String, Any?> {
                val result: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
                result["cardType"] = cardType
                return result
            }
        }
    }
}
