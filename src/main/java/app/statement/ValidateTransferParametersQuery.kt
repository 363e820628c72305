/*
 * Builds an Apollo GraphQL query that sends an account number and a currency code and turns the
 * server's JSON reply into nested immutable Kotlin data classes. The query class supplies the
 * document text, the two variables and the request body, and its parse overloads pass the reply
 * through SimpleOperationResponseParser, which calls responseFieldMapper and then Data.read. Each
 * nested class has a private FIELDS array, a read function that pulls values in that array's
 * order, and a marshaller that writes them back in the same order. The FIELDS entries, the
 * constructor parameters and the selections in QUERY_DOCUMENT must stay aligned index by index.
 */
package app.statement

import app.banking.input.ResultStatus
import app.banking.input.TransferType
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
import okio.ByteString

/**
 * Both constructor values are non-null Strings and are the only inputs. They feed the variables
 * object, equals, hashCode and toString, so two queries with the same pair are interchangeable.
 */
class ValidateTransferParametersQuery(val accountNumber: String,
                                      val ccy: String) : Query<ValidateTransferParametersQuery.Data, ValidateTransferParametersQuery.Data, Operation.Variables> {
    /**
     * Main parse entry; the other three overloads end up here. The shared parser reads the
     * response JSON and builds Data through responseFieldMapper, so any reader failure comes out
     * of this call.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ValidateTransferParametersQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the ByteString overloads share the
     * BufferedSource path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ValidateTransferParametersQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the library's default scalar adapters, which are enough here because the query only
     * selects built-in scalars and enums.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ValidateTransferParametersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ValidateTransferParametersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * No-argument form sends the full query document (withQueryDocument true) with automatic
     * persisted queries turned off and default scalar adapters, the same flags as the
     * single-argument overload further down.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    companion object {
        // The minifier strips the formatting so the body sent is compact. Every selection here
        // needs a matching ResponseField in the classes below, or the reader will look up a key
        // the server never returns. The dispatchType fragment is read by the
        // DispatchType.Fragments class.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
                query ValidateTransferParametersQuery(${'$'}accountNumber: String!, ${'$'}ccy: String!) {
                  transfersView {
                    __typename
                    validateTransferParameters(accountNumber: ${'$'}accountNumber, ccy: ${'$'}ccy) {
                      __typename
                      operationType
                      accountParameters {
                        __typename
                        accountExist
                        bicCode
                        isBudget
                        isSelfBicCode
                        treasuryCodeDesc
                      }
                      dispatchTypes {
                        __typename
                        ...dispatchType
                      }
                      foreignIbanInfo {
                        __typename
                        bankName
                        bicCode
                        city
                        country
                        countryCode
                        countryName
                        isValidIban
                        swiftCode
                      }
                      icon
                      loadBaseCurrencies
                      operationResult {
                        __typename
                        isSuccess
                        message
                        resultCode
                        resultStatus
                        status
                      }
                      recipientParameters {
                        __typename
                        inn
                        recipientName
                      }
                      validDescription
                      validPayment
                    }
                  }
                }
                fragment dispatchType on DispatchType {
                  __typename
                  dispatchTypeKey
                  dispatchTypeName
                  maxAmount
                  dispatchTypeInfoText
                  dispatchTypeDescription
                }
            """.trimIndent())

        // Built once as a shared object. The string it returns must match the operation name
        // written in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ValidateTransferParametersQuery"
            }
        }
    }

    /**
     * Marked Transient so the anonymous object, which holds a reference back to this query, is
     * skipped if the query is serialized. It reads the constructor values each time it is used, so
     * it never goes stale.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes both variables as GraphQL Strings, matching the String! types declared in the
            // query. The keys must be spelled exactly like the document's variable names.
            return InputFieldMarshaller { writer ->
                writer.writeString("accountNumber", this@ValidateTransferParametersQuery.accountNumber)
                writer.writeString("ccy", this@ValidateTransferParametersQuery.ccy)
            }
        }

        // Builds a new map on every call, so callers can change the result without affecting this
        // query. Both values are non-null, so the map always has exactly two entries.
        override fun valueMap(): Map<String, Any> {
            val result: MutableMap<String, Any> = mutableMapOf()
            result["accountNumber"] = accountNumber
            result["ccy"] = ccy
            return result
        }
    }

    /**
     * Data and the wrapped type are the same class here, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun queryDocument(): String = ValidateTransferParametersQuery.QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Passes the caller's flags straight through. With withQueryDocument false, only the operation
     * id from operationId is sent, not the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Links the generic parser to this query's own tree. Reading starts at Data.read and goes down
     * through TransfersView.read into the nested readers.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> ValidateTransferParametersQuery.Data.read(responseReader) }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Fixed identifier the request composer can send for this operation. It belongs to the current
     * QUERY_DOCUMENT text.
     */
    override fun operationId(): String {
        return "2fc466ede2def8fc571b6dfb6c4f14f7547202b71398031ec45cf281d033692f"
    }

    override fun toString(): String {
        return "ValidateTransferParametersQuery(accountNumber=${this.accountNumber}, ccy=${this.ccy})"
    }

    /**
     * Two queries are equal when both accountNumber and ccy match. It agrees with hashCode, which
     * combines the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ValidateTransferParametersQuery) {
            return false
        }

        if (accountNumber != other.accountNumber) {
            return false
        }

        if (ccy != other.ccy) {
            return false
        }

        return true
    }

    /**
     * Uses the usual 31-multiplier mix. For example, accountNumber "a" (hash 97) and ccy "b" (hash
     * 98) give 31*97+98 = 3105.
     */
    override fun hashCode(): Int {
        var result = this.accountNumber.hashCode()
        result = 31 * result + this.ccy.hashCode()
        return result
    }

    /**
     * Root of the parsed result. transfersView is null when the server sends null for that field,
     * which FIELDS allows by marking it optional.
     */
    data class Data(
        val transfersView: TransfersView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], transfersView?.marshaller())
            }
        }

        companion object {
            /**
             * forObject arguments are response name, field name, arguments (none), optional flag
             * true, and conditions (none).
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("transfersView", "transfersView", null, true, null))

            /**
             * Delegates the nested object to TransfersView.read. readObject returns null without
             * calling the block when the JSON value is null.
             */
            fun read(reader: ResponseReader): Data {
                return Data(reader.readObject<TransfersView>(Data.FIELDS[0]) { reader -> TransfersView.read(reader) })
            }
        }
    }

    /**
     * __typename is required. validateTransferParameters is optional and becomes null when the
     * server omits it or sends null.
     */
    data class TransfersView(
        val __typename: String,
        val validateTransferParameters: ValidateTransferParameters?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], validateTransferParameters?.marshaller())
            }
        }

        companion object {
            /**
             * Both arguments are stored as references to the operation variables accountNumber and
             * ccy, not as fixed values, matching the arguments written in QUERY_DOCUMENT.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("validateTransferParameters", "validateTransferParameters",
                            mapOf("accountNumber" to mapOf("kind" to "Variable", "variableName" to "accountNumber"),
                                    "ccy" to mapOf("kind" to "Variable", "variableName" to "ccy")), true, null))

            /**
             * The !! throws a NullPointerException if the server leaves out __typename, because
             * the field is declared non-null.
             */
            fun read(reader: ResponseReader): TransfersView {
                return TransfersView(reader.readString(FIELDS[0])!!, reader.readObject<ValidateTransferParameters>(FIELDS[1]) { reader -> ValidateTransferParameters.read(reader) })
            }
        }
    }

    /**
     * Main validation payload. Every field except __typename is nullable, so callers must handle
     * each one being null independently.
     */
    data class ValidateTransferParameters(
        val __typename: String,
        val operationType: TransferType?,
        val accountParameters: AccountParameters?,
        val dispatchTypes: List<DispatchType?>?,
        val foreignIbanInfo: ForeignIbanInfo?,
        val icon: String?,
        val loadBaseCurrencies: Boolean?,
        val operationResult: OperationResult?,
        val recipientParameters: RecipientParameters?,
        val validDescription: String?,
        val validPayment: Boolean?
    ) {
        /**
         * Writes the eleven fields in the same index order that read uses. Enums go back out as
         * their rawValue strings, and null nested objects are written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], operationType?.rawValue)
                writer.writeObject(FIELDS[2], accountParameters?.marshaller())
                // A null list is passed through unchanged, and the block does nothing for it. Null
                // items inside the list are written as null objects, so list positions are kept.
                writer.writeList(FIELDS[3], dispatchTypes) { list, listItemWriter ->
                    if (list != null) {

                        for (item in list) {
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                }
                writer.writeObject(FIELDS[4], foreignIbanInfo?.marshaller())
                writer.writeString(FIELDS[5], icon)
                writer.writeBoolean(FIELDS[6], loadBaseCurrencies)
                writer.writeObject(FIELDS[7], operationResult?.marshaller())
                writer.writeObject(FIELDS[8], recipientParameters?.marshaller())
                writer.writeString(FIELDS[9], validDescription)
                writer.writeBoolean(FIELDS[10], validPayment)
            }
        }

        companion object {
            /**
             * The order here fixes both the read and write positions. Index 1 is declared as an
             * enum but read with readString and then mapped through TransferType.fromRawValue.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("operationType", "operationType", null, true, null),
                    ResponseField.forObject("accountParameters", "accountParameters", null, true, null),
                    ResponseField.forList("dispatchTypes", "dispatchTypes", null, true, null),
                    ResponseField.forObject("foreignIbanInfo", "foreignIbanInfo", null, true, null),
                    ResponseField.forString("icon", "icon", null, true, null),
                    ResponseField.forBoolean("loadBaseCurrencies", "loadBaseCurrencies", null, true, null),
                    ResponseField.forObject("operationResult", "operationResult", null, true, null),
                    ResponseField.forObject("recipientParameters", "recipientParameters", null, true, null),
                    ResponseField.forString("validDescription", "validDescription", null, true, null),
                    ResponseField.forBoolean("validPayment", "validPayment", null, true, null))

            /**
             * Constructor arguments are taken in FIELDS order, from index 0 to 10. Reordering
             * either the array or this argument list without the other puts values into the wrong
             * properties.
             */
            fun read(reader: ResponseReader): ValidateTransferParameters {
                return ValidateTransferParameters(
                        reader.readString(FIELDS[0])!!,
                        reader.readString(FIELDS[1])?.let { TransferType.fromRawValue(it) },
                        reader.readObject<AccountParameters>(FIELDS[2]) { reader -> AccountParameters.read(reader) },
                        reader.readList(FIELDS[3]) { reader -> reader.readObject<DispatchType> { reader -> DispatchType.read(reader) } },
                        reader.readObject<ForeignIbanInfo>(FIELDS[4]) { reader -> ForeignIbanInfo.read(reader) },
                        reader.readString(FIELDS[5]),
                        reader.readBoolean(FIELDS[6]),
                        reader.readObject<OperationResult>(FIELDS[7]) { reader -> OperationResult.read(reader) },
                        reader.readObject<RecipientParameters>(FIELDS[8]) { reader -> RecipientParameters.read(reader) },
                        reader.readString(FIELDS[9]),
                        reader.readBoolean(FIELDS[10]))
            }
        }
    }

    /**
     * Account check results. Only __typename is guaranteed; all flags and codes can be absent.
     */
    data class AccountParameters(
        val __typename: String,
        val accountExist: Boolean?,
        val bicCode: String?,
        val isBudget: Boolean?,
        val isSelfBicCode: Boolean?,
        val treasuryCodeDesc: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeBoolean(FIELDS[1], accountExist)
                writer.writeString(FIELDS[2], bicCode)
                writer.writeBoolean(FIELDS[3], isBudget)
                writer.writeBoolean(FIELDS[4], isSelfBicCode)
                writer.writeString(FIELDS[5], treasuryCodeDesc)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("accountExist", "accountExist", null, true, null),
                    ResponseField.forString("bicCode", "bicCode", null, true, null),
                    ResponseField.forBoolean("isBudget", "isBudget", null, true, null),
                    ResponseField.forBoolean("isSelfBicCode", "isSelfBicCode", null, true, null),
                    ResponseField.forString("treasuryCodeDesc", "treasuryCodeDesc", null, true, null))

            /**
             * Reads the six fields by index. A missing __typename fails through the !!, and every
             * other field may come back null.
             */
            fun read(reader: ResponseReader): AccountParameters {
                return AccountParameters(reader.readString(FIELDS[0])!!,
                        reader.readBoolean(FIELDS[1]),
                        reader.readString(FIELDS[2]),
                        reader.readBoolean(FIELDS[3]),
                        reader.readBoolean(FIELDS[4]),
                        reader.readString(FIELDS[5]))
            }
        }
    }

    /**
     * List element whose fields come only from the dispatchType fragment. Its data is reached
     * through fragments.dispatchType, not through direct properties.
     */
    data class DispatchType(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The typename goes first, then the fragment's own marshaller writes the fragment
                // fields into the same writer, so they appear flat in one object.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Fragments.read reads from the same reader position as the typename, because fragment
             * fields live in the same JSON object rather than a nested one.
             */
            fun read(reader: ResponseReader): DispatchType {
                return DispatchType(reader.readString(FIELDS[0])!!, Fragments.read(reader))
            }
        }

        /**
         * Holds the single fragment this type uses. It is non-null, so reading fails instead of
         * returning a partial element.
         */
        data class Fragments(
            val dispatchType: app.fragment3.DispatchType
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(dispatchType.marshaller)
                }
            }

            companion object {
                /**
                 * forFragment keyed on __typename, with no type conditions given.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun read(reader: ResponseReader): Fragments {
                    // The !! makes the read throw when readFragment returns null, so a
                    // DispatchType is never built without its fragment data.
                    return Fragments((reader.readFragment<app.fragment3.DispatchType>(FIELDS[0]) { reader -> app.fragment3.DispatchType.invoke(reader)})!!)
                }
            }
        }
    }

    /**
     * Details returned for a foreign IBAN. Apart from __typename, every field including
     * isValidIban may be null, so a null isValidIban is not the same as false.
     */
    data class ForeignIbanInfo(
        val __typename: String,
        val bankName: String?,
        val bicCode: String?,
        val city: String?,
        val country: String?,
        val countryCode: String?,
        val countryName: String?,
        val isValidIban: Boolean?,
        val swiftCode: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], bankName)
                writer.writeString(FIELDS[2], bicCode)
                writer.writeString(FIELDS[3], city)
                writer.writeString(FIELDS[4], country)
                writer.writeString(FIELDS[5], countryCode)
                writer.writeString(FIELDS[6], countryName)
                writer.writeBoolean(FIELDS[7], isValidIban)
                writer.writeString(FIELDS[8], swiftCode)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("bankName", "bankName", null, true, null),
                    ResponseField.forString("bicCode", "bicCode", null, true, null),
                    ResponseField.forString("city", "city", null, true, null),
                    ResponseField.forString("country", "country", null, true, null),
                    ResponseField.forString("countryCode", "countryCode", null, true, null),
                    ResponseField.forString("countryName", "countryName", null, true, null),
                    ResponseField.forBoolean("isValidIban", "isValidIban", null, true, null),
                    ResponseField.forString("swiftCode", "swiftCode", null, true, null))

            /**
             * Reads the nine fields in FIELDS order. Only __typename is checked with !!.
             */
            fun read(reader: ResponseReader): ForeignIbanInfo {
                return ForeignIbanInfo(reader.readString(FIELDS[0])!!,
                        reader.readString(FIELDS[1]),
                        reader.readString(FIELDS[2]),
                        reader.readString(FIELDS[3]),
                        reader.readString(FIELDS[4]),
                        reader.readString(FIELDS[5]),
                        reader.readString(FIELDS[6]),
                        reader.readBoolean(FIELDS[7]),
                        reader.readString(FIELDS[8]))
            }
        }
    }

    /**
     * Result block with an Int code and an enum status. resultStatus is built with
     * ResultStatus.fromRawValue from the raw string and is null only when the server value is
     * null.
     */
    data class OperationResult(
        val __typename: String,
        val isSuccess: Boolean?,
        val message: String?,
        val resultCode: Int?,
        val resultStatus: ResultStatus?,
        val status: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeBoolean(FIELDS[1], isSuccess)
                writer.writeString(FIELDS[2], message)
                writer.writeInt(FIELDS[3], resultCode)
                // Writes the enum as its rawValue string, the inverse of the fromRawValue mapping
                // in read.
                writer.writeString(FIELDS[4], resultStatus?.rawValue)
                writer.writeString(FIELDS[5], status)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("isSuccess", "isSuccess", null, true, null),
                    ResponseField.forString("message", "message", null, true, null),
                    ResponseField.forInt("resultCode", "resultCode", null, true, null),
                    ResponseField.forEnum("resultStatus", "resultStatus", null, true, null),
                    ResponseField.forString("status", "status", null, true, null))

            /**
             * readInt is used for resultCode because FIELDS declares index 3 with forInt.
             * readString is used for index 4 and its result is passed through the enum's raw-value
             * lookup.
             */
            fun read(reader: ResponseReader): OperationResult {
                return OperationResult(reader.readString(FIELDS[0])!!,
                        reader.readBoolean(FIELDS[1]),
                        reader.readString(FIELDS[2]),
                        reader.readInt(FIELDS[3]),
                        reader.readString(FIELDS[4])?.let { ResultStatus.fromRawValue(it) },
                        reader.readString(FIELDS[5]))
            }
        }
    }

    /**
     * Recipient details. Both inn and recipientName are optional strings.
     */
    data class RecipientParameters(
        val __typename: String,
        val inn: String?,
        val recipientName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], inn)
                writer.writeString(FIELDS[2], recipientName)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("inn", "inn", null, true, null),
                    ResponseField.forString("recipientName", "recipientName", null, true, null))

            /**
             * Three reads in FIELDS order. As in the other classes, only __typename is checked
             * with !!.
             */
            fun read(reader: ResponseReader): RecipientParameters {
                return RecipientParameters(reader.readString(FIELDS[0])!!,
                        reader.readString(FIELDS[1]),
                        reader.readString(FIELDS[2]))
            }
        }
    }
}
