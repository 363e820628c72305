/*
 * Defines a GraphQL query that fetches one e-commerce operation by its Long id, found under the
 * merchant dashboard view, and maps the JSON response into nested Kotlin data classes. Outgoing
 * requests are built by the composeRequestBody overloads from QUERY_DOCUMENT, the id variable and
 * the operation name. Incoming bytes go through the parse overloads to
 * SimpleOperationResponseParser, which uses responseFieldMapper to walk Data, then
 * MerchantDashboardView, then ECommerceOperationDetails, then PaymentMethod and Status2. Each
 * class reads and writes its fields through its own listOfResponseField array by index, so the
 * array order, the map reads and the marshaller writes must stay in step.
 */
package merchant.dashboard

import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Only id is in the primary constructor, so equals, hashCode and copy depend on id alone. Data is
 * used both as the raw result type and the wrapped type, which is why wrapData can hand its input
 * straight back.
 */
data class GetECommerceOperationDetailsQuery(val id: Long) :
    Query<GetECommerceOperationDetailsQuery.Data, GetECommerceOperationDetailsQuery.Data, Operation.Variables> {
    /**
     * Hands the stream and this operation to SimpleOperationResponseParser, which reads fields
     * through responseFieldMapper below and the given adapters. Any IOException from the source
     * propagates to the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetECommerceOperationDetailsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the real work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetECommerceOperationDetailsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT instead of caller-supplied adapters, so the DECIMAL and
     * DATETIMEOFFSET fields are converted by whatever DEFAULT provides.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetECommerceOperationDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetECommerceOperationDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the single-argument overload below with DEFAULT adapters: persisted-query mode is
     * off and the full query text is included.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * The backing field is marked transient, so Java serialization skips it. The anonymous object
     * reads id from the enclosing query whenever it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes id under the name "id" with the LONGGRAPHTYPE custom type, matching the $id:
        // LongGraphType! declaration in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("id", GraphType.LONGGRAPHTYPE, this@GetECommerceOperationDetailsQuery.id)
        }

        // Produces a one-entry, insertion-ordered map; for example, id = 42 gives {"id"=42}. That
        // name is the one referenced by the "variableName" argument in MerchantDashboardView's
        // field list.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = LinkedHashMap<String, Any?>()
            valueMap["id"] = this@GetECommerceOperationDetailsQuery.id
            return valueMap
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Every instance returns the same companion object, whose name() is
     * "GetECommerceOperationDetails".
     */
    override fun name(): OperationName = operationName

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes both flags straight to the composer; the shorter overloads fix them at false and
     * true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point for response mapping: the reader positioned at the response root is handed to
     * Data.Factory.map, which descends into the nested factories.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.Factory.map(responseReader)
    }

    /**
     * A fixed literal, the same for every id value.
     */
    override fun operationId(): String = "262cb4b78f0a4ef113b85140c7e6d7c136b035da8bf014fca140b8d4aa835234"

    /**
     * Holds the status object: its __typename plus the fields of the keyValuePair fragment, read
     * at the same object level.
     */
    data class Status2(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first, then lets the fragment marshaller write its fields into the
         * same writer, so they appear inline in the status object rather than nested under a
         * separate key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(listOfResponseField[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object Factory {
            /**
             * The two entries are identical; map and marshaller only use index 0.
             */
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Status2 {
                // The non-null assertion throws NullPointerException if __typename is absent or
                // null, matching the field's non-optional flag (false).
                val typename = reader.readString(listOfResponseField[0])!!
                // Reads from the same reader, not a child reader, so the fragment fields come from
                // the status object itself.
                val fragments = Fragments.Factory.map(reader)

                return Status2(typename, fragments)
            }
        }

        data class Fragments(
            val keyValuePair: KeyValuePair
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(keyValuePair.marshaller)
            }

            companion object Factory {
                /**
                 * A single fragment field keyed on __typename, used to read the keyValuePair
                 * fragment from the enclosing object.
                 */
                private val listOfResponseField: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments {
                    // readFragment passes a reader to KeyValuePair.invoke. The non-null assertion
                    // means a null fragment result throws NullPointerException instead of
                    // producing a Fragments instance.
                    return Fragments(reader.readFragment(listOfResponseField[0]) { reader ->
                        KeyValuePair.invoke(reader)
                    }!!)
                }
            }
        }
    }

    /**
     * Same shape as Status2, but for the paymentMethod object; the two are mapped independently,
     * each with its own field arrays.
     */
    data class PaymentMethod(
        val __typename: String,
        val fragments: Fragments
    ) {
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
                private val listOfResponseField: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments {
                    return Fragments(reader.readFragment(listOfResponseField[0]) { reader ->
                        KeyValuePair.invoke(reader)
                    }!!)
                }
            }
        }

        companion object Factory {
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): PaymentMethod {
                // Arguments are evaluated left to right, so __typename is read before the fragment
                // fields.
                return PaymentMethod(reader.readString(listOfResponseField[0])!!, Fragments.Factory.map(reader))
            }
        }
    }

    /**
     * Every property except __typename is nullable, matching the true optional flags in the field
     * list below.
     */
    data class ECommerceOperationDetails(
        val __typename: String,
        val accountName: String?,
        val amount: BigDecimal?,
        val authCode: String?,
        val blockedAmount: BigDecimal?,
        val cardType: String?,
        val creationTime: Date?,
        val currency: String?,
        val initials: String?,
        val loanNo: String?,
        val maskedPan: String?,
        val orderId: String?,
        val paymentMethod: PaymentMethod?,
        val points: Int?,
        val refundedAmount: BigDecimal?,
        val reverseReason: String?,
        val shopOrderId: String?,
        val status: Status2?
    ) {
        /**
         * Writes in the same order as listOfResponseField. The casts at indexes 2, 4, 6 and 14
         * throw ClassCastException if a non-custom-type field is moved to those positions.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(listOfResponseField[0], __typename)
            writer.writeString(listOfResponseField[1], accountName)
            writer.writeCustom(listOfResponseField[2] as ResponseField.CustomTypeField, amount)
            writer.writeString(listOfResponseField[3], authCode)
            writer.writeCustom(listOfResponseField[4] as ResponseField.CustomTypeField, blockedAmount)
            writer.writeString(listOfResponseField[5], cardType)
            writer.writeCustom(listOfResponseField[6] as ResponseField.CustomTypeField, creationTime)
            writer.writeString(listOfResponseField[7], currency)
            writer.writeString(listOfResponseField[8], initials)
            writer.writeString(listOfResponseField[9], loanNo)
            writer.writeString(listOfResponseField[10], maskedPan)
            writer.writeString(listOfResponseField[11], orderId)
            // A null paymentMethod passes a null marshaller, so the object field is written as
            // null instead of being skipped.
            writer.writeObject(listOfResponseField[12], paymentMethod?.marshaller())
            writer.writeInt(listOfResponseField[13], points)
            writer.writeCustom(listOfResponseField[14] as ResponseField.CustomTypeField, refundedAmount)
            writer.writeString(listOfResponseField[15], reverseReason)
            writer.writeString(listOfResponseField[16], shopOrderId)
            writer.writeObject(listOfResponseField[17], status?.marshaller())
        }

        companion object Factory {
            /**
             * Index-to-field mapping used by both map and marshaller: 0 __typename, 2, 4 and 14
             * DECIMAL values, 6 DATETIMEOFFSET, 12 paymentMethod, 13 points as Int, 17 status.
             * Inserting a field shifts every later index in both methods.
             */
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField
                    .forString("accountName", "accountName", null, true, null), ResponseField.forCustomType(
                    "amount", "amount", null, true, GraphType.DECIMAL,
                    null
                ), ResponseField.forString("authCode", "authCode", null, true, null), ResponseField.forCustomType(
                    "blockedAmount", "blockedAmount", null, true,
                    GraphType.DECIMAL, null
                ), ResponseField.forString(
                    "cardType", "cardType", null, true, null), ResponseField.forCustomType(
                    "creationTime", "creationTime", null, true,
                    GraphType.DATETIMEOFFSET,
                    null
                ), ResponseField.forString("currency", "currency", null, true, null), ResponseField.forString("initials", "initials", null, true, null), ResponseField.forString("loanNo", "loanNo", null, true, null), ResponseField.forString("maskedPan", "maskedPan", null, true, null), ResponseField.forString("orderId", "orderId", null, true, null), ResponseField.forObject("paymentMethod", "paymentMethod", null, true, null), ResponseField.forInt("points", "points", null, true, null), ResponseField.forCustomType(
                    "refundedAmount", "refundedAmount", null, true,
                    GraphType.DECIMAL, null
                ), ResponseField.forString("reverseReason", "reverseReason", null, true, null), ResponseField.forString("shopOrderId", "shopOrderId", null, true, null), ResponseField.forObject("status", "status", null, true, null)
            )

            /**
             * Constructor arguments are read in index order 0 to 17. Nested objects are read
             * through a lambda given a child reader for that object, and the lambda is not run
             * when the field is null.
             */
            fun map(reader: ResponseReader): ECommerceOperationDetails {
                return ECommerceOperationDetails(
                    reader.readString(listOfResponseField[0])!!,
                    reader.readString(listOfResponseField[1]),
                    reader.readCustomType<BigDecimal>(listOfResponseField[2] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[3]),
                    reader.readCustomType<BigDecimal>(listOfResponseField[4] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[5]),
                    reader.readCustomType<Date>(listOfResponseField[6] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[7]),
                    reader.readString(listOfResponseField[8]),
                    reader.readString(listOfResponseField[9]),
                    reader.readString(listOfResponseField[10]),
                    reader.readString(listOfResponseField[11]),
                    reader.readObject(listOfResponseField[12]) { reader ->
                        PaymentMethod.Factory.map(reader)
                    },
                    reader.readInt(listOfResponseField[13]),
                    reader.readCustomType<BigDecimal>(listOfResponseField[14] as ResponseField.CustomTypeField),
                    reader.readString(listOfResponseField[15]),
                    reader.readString(listOfResponseField[16]),
                    reader.readObject(listOfResponseField[17]) { reader ->
                        Status2.Factory.map(reader)
                    }
                )
            }
        }
    }

    /**
     * The dashboard wrapper whose eCommerceOperationDetails field carries the id argument.
     */
    data class MerchantDashboardView(
        val __typename: String,
        val eCommerceOperationDetails: ECommerceOperationDetails?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(listOfResponseField[0], __typename)
            writer.writeObject(listOfResponseField[1], eCommerceOperationDetails?.marshaller())
        }

        companion object Factory {
            /**
             * The argument map binds the field's id argument to the operation variable named "id",
             * so its value is resolved from variables() at runtime rather than fixed here.
             */
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject(
                    "eCommerceOperationDetails", "eCommerceOperationDetails",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")
                    ), true, null
                )
            )

            fun map(reader: ResponseReader): MerchantDashboardView {
                return MerchantDashboardView(
                    reader.readString(listOfResponseField[0])!!,
                    reader.readObject(listOfResponseField[1]) { reader ->
                        ECommerceOperationDetails.Factory.map(reader)
                    }
                )
            }
        }
    }

    /**
     * Root of the response; merchantDashboardViewV2 is nullable, so a null dashboard gives
     * Data(null) rather than an error.
     */
    data class Data(
        val merchantDashboardViewV2: MerchantDashboardView?
    ) : Operation.Data {
        /**
         * Writes only the single root field; a null child passes a null marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(listOfResponseField[0], merchantDashboardViewV2?.marshaller())
        }

        companion object Factory {
            private val listOfResponseField: Array<ResponseField> = arrayOf(
                ResponseField.forObject("merchantDashboardViewV2", "merchantDashboardViewV2", null, true, null)
            )

            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(listOfResponseField[0]) { reader ->
                        MerchantDashboardView.Factory.map(reader)
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Minified once when the companion is initialised; the backslash-dollar escapes keep $id
         * as literal query text rather than Kotlin string templates. The selection set and
         * fragment must list the same fields the factories read.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetECommerceOperationDetails(\$id: LongGraphType!) {\n  merchantDashboardViewV2 {\n    __typename\n    eCommerceOperationDetails(id: \$id) {\n      __typename\n      accountName\n      amount\n      authCode\n      blockedAmount\n      cardType\n      creationTime\n      currency\n      initials\n      loanNo\n      maskedPan\n      orderId\n      paymentMethod {\n        __typename\n        ...keyValuePair\n      }\n      points\n      refundedAmount\n      reverseReason\n      shopOrderId\n      status {\n        __typename\n        ...keyValuePair\n      }\n    }\n  }\n}\nfragment keyValuePair on KeyValuePairType {\n  __typename\n  key\n  value\n}"
        )

        /**
         * Shared singleton returned by name() for every instance.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "GetECommerceOperationDetails"
            }
        }
    }
}
