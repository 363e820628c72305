/*
 * Asks the server for the length limits and regular expressions that apply to one transfer type
 * and currency, and parses them into InputValidations. transferType and ccy are sent as query
 * variables and together define equals and hashCode. The read path runs from parse through
 * responseFieldMapper() into Data, TransfersView and InputValidations. Each of these reads its own
 * FIELDS array by index. Limits arrive in two forms: two as BigDecimal through the DECIMAL custom
 * scalar and two as plain Int.
 */
package app.statement

import app.banking.input.GraphType
import app.banking.input.TransferType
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
import java.math.BigDecimal
import okio.ByteString

/**
 * The limits and patterns the transfer form checks its text fields against, for one transfer type
 * and currency.
 */
class InputValidationsQuery(
    val transferType: TransferType,
    val ccy: String
) : Query<InputValidationsQuery.Data, InputValidationsQuery.Data, Operation.Variables> {
    /**
     * SimpleOperationResponseParser reads the envelope and uses responseFieldMapper() for the data
     * part; IOExceptions from the source propagate.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer and reuses the BufferedSource overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so the two DECIMAL limits are read with whatever that set
     * maps to GraphType.DECIMAL.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The full query text is sent, since autoPersistQueries is false and withQueryDocument is
     * true.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The enum goes out as its rawValue string, the value the $transferType variable
                // of type TransferOperationType receives.
                writer.writeString("transferType", this@InputValidationsQuery.transferType.rawValue)
                writer.writeString("ccy", this@InputValidationsQuery.ccy)
            }
        }

        // Holds the TransferType object itself; the conversion to rawValue happens only in the
        // marshaller. Both keys must equal the variableName entries in TransfersView's argument
        // map.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["transferType"] = transferType
            result["ccy"] = ccy
            return result
        }
    }

    companion object {
        /**
         * Returned by operationId() for persisted-query requests. It identifies QUERY_DOCUMENT, so
         * the two must change together.
         */
        const val OPERATION_ID: String = "7879e9045d186e28363adf801295df9121c1b42fc910a042ce32944125692b8c"

        /**
         * \$ keeps each dollar sign literal, and the minifier compacts the whitespace the line
         * breaks add.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getInputValidations(\$transferType: TransferOperationType!, \$ccy: String!) {\n"
                + "  transfersView {\n"
                + "    __typename\n"
                + "    inputValidations(transferType: \$transferType, ccy: \$ccy) {\n"
                + "      __typename\n"
                + "      additionalInfoMaxLength\n"
                + "      additionalInfoRegex\n"
                + "      commentMaxLength\n"
                + "      commentRegex\n"
                + "      recipientAddressRegex\n"
                + "      recipientCityMaxLength\n"
                + "      recipientCityRegex\n"
                + "      recipientMaxTotalLength\n"
                + "      recipientNameRegex\n"
                + "      recipientAccountRegex\n"
                + "    }\n"
                + "  }\n"
                + "}"
        )

        /**
         * Returned by name(). It must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getInputValidations"
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Start of the read path: Data.invoke receives the reader for the root data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * autoPersistQueries=true with withQueryDocument=false sends OPERATION_ID in place of the
     * text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun toString(): String = "InputValidationsQuery(transferType=$transferType, ccy=$ccy)"

    /**
     * Example: "USD".hashCode() is 84326, so the result is 31 * transferType.hashCode() + 84326,
     * computed in Int arithmetic that wraps on overflow.
     */
    override fun hashCode(): Int = 31 * transferType.hashCode() + ccy.hashCode()

    /**
     * Both fields must match. They are the same pair hashCode combines, so equal queries also hash
     * alike.
     */
    override fun equals(other: Any?): Boolean =
        other is InputValidationsQuery && transferType == other.transferType && ccy == other.ccy

    data class Data(
        val transfersView: TransfersView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(FIELDS[0], this@Data.transfersView?.marshaller())
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("transfersView", "transfersView", null, true, null)
            )

            /**
             * The inner lambda's reader shadows the outer one and reads the nested object.
             * readObject returns null without calling it when transfersView is null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(FIELDS[0]) { reader ->
                TransfersView.invoke(reader)
            })
        }
    }

    data class TransfersView(
        val __typename: String,
        val inputValidations: InputValidations?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], this@TransfersView.__typename)
            writer.writeObject(FIELDS[1], this@TransfersView.inputValidations?.marshaller())
        }

        companion object {
            /**
             * Index 1 passes both arguments as variable references, resolved by name against
             * valueMap().
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "inputValidations", "inputValidations",
                    mapOf(
                        "transferType" to mapOf("kind" to "Variable", "variableName" to "transferType"),
                        "ccy" to mapOf("kind" to "Variable", "variableName" to "ccy")
                    ), true, null
                )
            )

            /**
             * __typename is non-nullable in FIELDS, so the !! throws a NullPointerException if it
             * is missing. inputValidations stays nullable.
             */
            operator fun invoke(reader: ResponseReader): TransfersView = TransfersView(
                reader.readString(FIELDS[0])!!,
                reader.readObject(FIELDS[1]) { reader -> InputValidations.invoke(reader) }
            )
        }
    }

    /**
     * Any limit or pattern is null when the server sends none for this type and currency. The
     * patterns are plain strings and are not compiled here.
     */
    data class InputValidations(
        val __typename: String,
        val additionalInfoMaxLength: BigDecimal?,
        val additionalInfoRegex: String?,
        val commentMaxLength: BigDecimal?,
        val commentRegex: String?,
        val recipientAddressRegex: String?,
        val recipientCityMaxLength: Int?,
        val recipientCityRegex: String?,
        val recipientMaxTotalLength: Int?,
        val recipientNameRegex: String?,
        val recipientAccountRegex: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The BigDecimal limits are encoded through the DECIMAL adapter, mirroring
            // readCustomType in invoke.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, additionalInfoMaxLength)
            writer.writeString(FIELDS[2], additionalInfoRegex)
            writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, commentMaxLength)
            writer.writeString(FIELDS[4], commentRegex)
            writer.writeString(FIELDS[5], recipientAddressRegex)
            // writeInt takes a nullable Int, so a missing limit is written as null.
            writer.writeInt(FIELDS[6], recipientCityMaxLength)
            writer.writeString(FIELDS[7], recipientCityRegex)
            writer.writeInt(FIELDS[8], recipientMaxTotalLength)
            writer.writeString(FIELDS[9], recipientNameRegex)
            writer.writeString(FIELDS[10], recipientAccountRegex)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("additionalInfoMaxLength", "additionalInfoMaxLength", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("additionalInfoRegex", "additionalInfoRegex", null, true, null),
                ResponseField.forCustomType("commentMaxLength", "commentMaxLength", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("commentRegex", "commentRegex", null, true, null),
                ResponseField.forString("recipientAddressRegex", "recipientAddressRegex", null, true, null),
                ResponseField.forInt("recipientCityMaxLength", "recipientCityMaxLength", null, true, null),
                ResponseField.forString("recipientCityRegex", "recipientCityRegex", null, true, null),
                ResponseField.forInt("recipientMaxTotalLength", "recipientMaxTotalLength", null, true, null),
                ResponseField.forString("recipientNameRegex", "recipientNameRegex", null, true, null),
                ResponseField.forString("recipientAccountRegex", "recipientAccountRegex", null, true, null)
            )

            /**
             * The arguments are positional, so each FIELDS index must sit at the constructor
             * parameter in the same place. Swapping two String fields would compile and silently
             * swap the values.
             */
            operator fun invoke(reader: ResponseReader): InputValidations = InputValidations(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField),
                reader.readString(FIELDS[2]),
                reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField),
                reader.readString(FIELDS[4]),
                reader.readString(FIELDS[5]),
                reader.readInt(FIELDS[6]),
                reader.readString(FIELDS[7]),
                reader.readInt(FIELDS[8]),
                reader.readString(FIELDS[9]),
                reader.readString(FIELDS[10])
            )
        }
    }
}
