/*
 * Defines a GraphQL mutation that sends currency-conversion transfer inputs and parses the
 * server's reply through the Apollo runtime. The constructor's Input fields feed the variables
 * object, whose valueMap and marshaller emit only the defined inputs. composeRequestBody pairs
 * those variables with the minified QUERY_DOCUMENT text. Parsing runs the other way:
 * ResponseFieldMapper hands the reader to Data.read, which descends through TransfersMutation,
 * Conversion and Fragments, each reading its own FIELDS array in order. Each nested class also has
 * a marshaller that writes the same fields back, plus value-based equals, hashCode and toString.
 */
package app.statement

import app.banking.input.GraphType
import app.fragment3.TransferResult
import java.math.BigDecimal
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Every input defaults to Input.absent(), so a caller sets only the fields it needs. An absent
 * input is left out of the variables, while one built with Input.fromNullable(null) is defined and
 * is sent as null. Two mutations built from equal inputs compare equal, because equals checks all
 * eleven inputs.
 */
class TransferConversionMutation (
    val documentVersion:Input<Int> = Input.absent(),
    val templateId:Input<BigDecimal> = Input.absent(),
    val docKey: Input<Long> = Input.absent(),
    val sourceAccountKey: Input<Long> = Input.absent(),
    val sourceAccountNumber: Input<String> = Input.absent(),
    val sourceCurrency: Input<String> = Input.absent(),
    val destinationAccountNumber: Input<String> = Input.absent(),
    val destinationCurrency: Input<String> = Input.absent(),
    val amount: Input<BigDecimal> = Input.absent(),
    val rate : Input<BigDecimal> = Input.absent(),
    val additionalInfo : Input<String> = Input.absent(),

) : Mutation<TransferConversionMutation.Data, TransferConversionMutation.Data, Operation.Variables>{
    /**
     * Hands the whole response stream to the library's simple parser, which builds Data through
     * this operation's responseFieldMapper and decodes custom scalar values with the given
     * adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferConversionMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so that the stream-based overload above does the
     * actual parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferConversionMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This convenience overload and the one below use ScalarTypeAdapters.DEFAULT in place of
     * caller-supplied adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TransferConversionMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TransferConversionMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Composes the request with autoPersistQueries off and withQueryDocument on, so the full query
     * text travels with the variables, encoded with the default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Holds the transferResult fragment spread read from the conversion object. The fragment's
     * fields sit at the same JSON level as conversion's __typename, not under a nested key.
     */
    class Fragments(val transferResult: TransferResult) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                    // writeFragment hands the writer to the fragment's own marshaller, which
                    // writes its fields into the current object.
                    writer -> writer.writeFragment(transferResult.marshaller())
            }
        }

        override fun toString(): String {
            return "Fragments(transferResult=${transferResult})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is Fragments)
                return false
            if (transferResult != other.transferResult)
                return false
            return true
        }

        override fun hashCode(): Int {
            return transferResult.hashCode()
        }

        companion object {
            /**
             * A single fragment entry with no type conditions supplied.
             */
            private val FIELDS = arrayOf(
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    null
                )
            )

            /**
             * Reads the spread by passing the same reader to TransferResult.invoke. The !! turns a
             * null fragment result into a NullPointerException rather than a Fragments with
             * nothing inside.
             */
            fun read(reader: ResponseReader): Fragments {
                val transferResult = reader.readFragment(FIELDS[0]){reader -> TransferResult.invoke(reader)}
                return Fragments(transferResult!!)
            }
        }


    }
    /**
     * The conversion payload: the object's __typename plus the transferResult fragment, both read
     * from the same response object.
     */
    class Conversion(val typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller{
            return ResponseFieldMarshaller {
                    writer ->
                writer.writeString(FIELDS[0],this.typename)
                // Written after __typename into the same writer, so the output object carries
                // __typename followed by the fragment's fields, in the same order that read
                // consumes them.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Conversion) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the two parts with the usual 31 multiplier. For example, a typename hash of
            // 2 and a fragments hash of 5 give 2*31+5 = 67.
            return typename.hashCode()*31+fragments.hashCode()
        }

        override fun toString(): String {
            return "Conversion(__typename=$typename, fragments=$fragments)"
        }


        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * __typename is read first from FIELDS[0], then the fragment is read from the same
             * object. A missing __typename fails at the !!.
             */
            fun read(reader: ResponseReader): Conversion {
                val typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.read(reader)
                return Conversion(typename, fragments)
            }
        }

    }

    /**
     * Object returned by the transfersMutation root field. conversion is nullable because its
     * field is declared optional in FIELDS.
     */
    class TransfersMutation(val typename: String, val conversion: Conversion?) {
        fun marshaller(): ResponseFieldMarshaller{
            return ResponseFieldMarshaller{
                writer -> writer.writeString(FIELDS[0],this.typename)
                // A null conversion gives a null marshaller, so the conversion field is written as
                // null.
                writer.writeObject(FIELDS[1],this.conversion?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransfersMutation) return false
            if (typename != other.typename) return false
            if (conversion != other.conversion) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // A null conversion counts as 0, so a typename hash h with no conversion yields h*31.
            result=result*31+(conversion?.hashCode()?:0)
            return result
        }

        override fun toString(): String {
            return "TransfersMutation(__typename=$typename, conversion=$conversion)"
        }

        companion object {
            /**
             * FIELDS[1] carries the argument map for conversion and mirrors the query.
             * documentVersion and templateId are direct variable references, and the other nine
             * sit inside a conversionInput object. Keep this map in step with QUERY_DOCUMENT when
             * arguments change.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "conversion",
                    "conversion",
                    mapOf(
                        "documentVersion" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "documentVersion"
                        ),
                        "templateId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "templateId"
                        ),
                        "conversionInput" to mapOf(
                            "sourceAccountKey" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "sourceAccountKey"
                            ),
                            "docKey" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "docKey"
                            ),
                            "sourceAccountNumber" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "sourceAccountNumber"
                            ),
                            "sourceCurrency" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "sourceCurrency"
                            ),
                            "destinationAccountNumber" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "destinationAccountNumber"
                            ),
                            "destinationCurrency" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "destinationCurrency"
                            ),
                            "amount" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "amount"
                            ),
                            "rate" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "rate"
                            ),
                            "additionalInfo" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "additionalInfo"
                            )
                        )

                    ),
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): TransfersMutation {
                val typename = reader.readString(FIELDS[0])!!
                // readObject runs Conversion.read only when the field holds an object; a JSON null
                // gives a null conversion.
                val conversion =reader.readObject(FIELDS[1]){reader->Conversion.read(reader)}
                return TransfersMutation(typename, conversion)
            }
        }
    }

    /**
     * Root of the parsed response. transfersMutation is optional, so a reply without it still
     * yields a Data holding null.
     */
    class Data(val transfersMutation: TransfersMutation?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                    writer -> writer.writeObject(FIELDS[0],this.transfersMutation?.marshaller())
            }
        }

        override fun toString(): String {
            return "Data(transfersMutation=${transfersMutation})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (transfersMutation != other.transfersMutation) return false
            return true
        }

        override fun hashCode(): Int {
            // Null maps to 0, so a Data without transfersMutation hashes to 0.
            return transfersMutation?.hashCode()?:0
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "transfersMutation",
                    "transfersMutation",
                    null,
                    true,
                    null
                )
            )

            /**
             * Start of the read chain: reads the transfersMutation field and passes the nested
             * object to TransfersMutation.read.
             */
            fun read(reader: ResponseReader): Data {
                val transfersMutation = reader.readObject(FIELDS[0]){reader -> TransfersMutation.read(reader)}
                return Data(transfersMutation)
            }
        }


    }

    /**
     * Returned by responseFieldMapper(). The library calls map with a reader positioned on the
     * data object, and that call starts the Data.read chain.
     */
    class ResponseFieldMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data>{
        override fun map(responseReader: ResponseReader): Data{
            return Data.read(responseReader)
        }
    }
    // Only inputs that were explicitly defined are sent to the server.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call that holds only the defined inputs, keyed by the GraphQL
        // variable names. For example, setting only amount and rate yields a two-entry map. A
        // defined input whose value is null still appears, mapped to null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()

            if (documentVersion.defined) {

                result["documentVersion"] = documentVersion.value
            }
            if (templateId.defined) {
                result["templateId"] =  templateId.value

            }
            if (docKey.defined) {

                result["docKey"] = docKey.value
            }
            if (sourceAccountKey.defined) {
                result["sourceAccountKey"] = sourceAccountKey.value

            }
            if (sourceAccountNumber.defined) {
                result["sourceAccountNumber"] = sourceAccountNumber.value


            }
            if (sourceCurrency.defined) {
                result["sourceCurrency"] = sourceCurrency.value
            }
            if (destinationAccountNumber.defined) {
                result["destinationAccountNumber"] = destinationAccountNumber.value

            }
            if (destinationCurrency.defined) {
                result["destinationCurrency"] = destinationCurrency.value

            }
            if (amount.defined) {
                result["amount"] = amount.value

            }
            if (rate.defined) {
                result["rate"] = rate.value

            }
            if (additionalInfo.defined) {
                result["additionalInfo"] = additionalInfo.value

            }
            return result
        }

        // Writes the same defined inputs as valueMap, with a writer call chosen per GraphQL type.
        // It uses writeInt for Int, writeString for String, and writeCustom with the GraphType
        // scalar for Decimal and LongGraphType, so the adapters in use convert the BigDecimal and
        // Long values.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    if (documentVersion.defined) {
                        writer.writeInt("documentVersion", documentVersion.value)
                    }
                    if (templateId.defined) {
                        writer.writeCustom("templateId", GraphType.DECIMAL, templateId.value)
                    }
                    if (docKey.defined) {
                        writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey.value)
                    }
                    if (sourceAccountKey.defined) {
                        writer.writeCustom("sourceAccountKey", GraphType.LONGGRAPHTYPE, sourceAccountKey.value)
                    }
                    if (sourceAccountNumber.defined) {
                        writer.writeString("sourceAccountNumber", sourceAccountNumber.value)
                    }
                    if (sourceCurrency.defined) {
                        writer.writeString("sourceCurrency", sourceCurrency.value)
                    }
                    if (destinationAccountNumber.defined) {
                        writer.writeString("destinationAccountNumber", destinationAccountNumber.value)
                    }
                    if (destinationCurrency.defined) {
                        writer.writeString("destinationCurrency", destinationCurrency.value)
                    }
                    if (amount.defined) {
                        writer.writeCustom("amount", GraphType.DECIMAL, amount.value)
                    }
                    if (rate.defined) {
                        writer.writeCustom("rate", GraphType.DECIMAL, rate.value)
                    }
                    if (additionalInfo.defined) {
                        writer.writeString("additionalInfo", additionalInfo.value)
                    }

                }
            }
        }
    }

    /**
     * Data serves as both the operation data and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT_VALUE
    }

    /**
     * Same flags as the no-argument form, but encodes custom-typed variables with the caller's
     * scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this,false,true,scalarTypeAdapters)
    }

    /**
     * Full form. With autoPersistQueries on, the composer can send the operation id, and
     * withQueryDocument decides whether the minified document is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters)
    }

    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        return ResponseFieldMapper()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the fixed OPERATION_ID string, which the library uses as this operation's
     * identifier, for example in persisted-query requests.
     */
    override fun operationId(): String {
        return OPERATION_ID

    }

    /**
     * Returns the single variables object created with this instance, which reads the constructor
     * inputs each time it is used.
     */
    override fun variables(): Operation.Variables {
        return this.variables
    }

    /**
     * Compares all eleven inputs with Input's own equality, in the same order that hashCode
     * combines them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferConversionMutation) return false
        if (documentVersion != other.documentVersion) return false
        if (templateId != other.templateId) return false
        if (docKey != other.docKey) return false
        if (sourceAccountKey != other.sourceAccountKey) return false
        if (sourceAccountNumber != other.sourceAccountNumber) return false
        if (sourceCurrency != other.sourceCurrency) return false
        if (destinationAccountNumber != other.destinationAccountNumber) return false
        if (destinationCurrency != other.destinationCurrency) return false
        if (amount != other.amount) return false
        if (rate != other.rate) return false
        if (additionalInfo != other.additionalInfo) return false
        return true
    }

    /**
     * Folds the eleven input hashes in constructor order with a 31 multiplier, so equal mutations
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = documentVersion.hashCode()
        result= result*31+templateId.hashCode()
        result= result*31+docKey.hashCode()
        result= result*31+sourceAccountKey.hashCode()
        result= result*31+sourceAccountNumber.hashCode()
        result= result*31+sourceCurrency.hashCode()
        result= result*31+destinationAccountNumber.hashCode()
        result= result*31+destinationCurrency.hashCode()
        result= result*31+amount.hashCode()
        result= result*31+rate.hashCode()
        result= result*31+additionalInfo.hashCode()
        return result
    }

    /**
     * Lists every input through Input's own toString, so both absent and defined inputs appear in
     * the output.
     */
    override fun toString(): String {
        return "TransferConersionMutation(documentVersion=$documentVersion, templateId=$templateId, docKey=$docKey, sourceAccountKey=$sourceAccountKey, sourceAccountNumber=$sourceAccountNumber, sourceCurrency=$sourceCurrency, destinationAccountNumber=$destinationAccountNumber, destinationCurrency=$destinationCurrency, amount=$amount, rate=$rate, additionalInfo=$additionalInfo)"
    }

    companion object {
        /**
         * Reading QUERY_DOCUMENT here works even though it is declared below, because a const val
         * is a compile-time constant inlined into this initializer. The minified text is computed
         * once, when the companion is initialised.
         */
        private val QUERY_DOCUMENT_VALUE: String =
            QueryDocumentMinifier.minify(QUERY_DOCUMENT)
        private const val OPERATION_ID = "4a99cfbdc7fd1ee0c5463828fbb142be1dbb23536efd55f95d1a1843ee60d581"

        /**
         * Declares eleven variables that match the constructor inputs and nests nine of them in a
         * conversionInput object. The two fragment definitions are appended so they are sent
         * together with the operation. Variable names here must match the keys written by valueMap
         * and the marshaller.
         */
        private const val QUERY_DOCUMENT = "mutation transferConersionMutation(\$documentVersion: Int, \$templateId:Decimal, \$docKey: LongGraphType, \$sourceAccountKey: LongGraphType, \$sourceAccountNumber:String, \$sourceCurrency: String, \$destinationAccountNumber: String, \$destinationCurrency: String, \$amount: Decimal, \$rate: Decimal, \$additionalInfo: String) {\n" +
                "  transfersMutation {\n" +
                "    __typename\n" +
                "    conversion(documentVersion:\$documentVersion, templateId:\$templateId, conversionInput: {sourceAccountKey: \$sourceAccountKey, docKey: \$docKey, sourceAccountNumber: \$sourceAccountNumber, sourceCurrency: \$sourceCurrency, destinationAccountNumber: \$destinationAccountNumber, destinationCurrency: \$destinationCurrency, amount: \$amount, rate: \$rate, additionalInfo: \$additionalInfo}) {\n" +
                "      __typename\n" +
                "      ...transferResult\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment transferResult on OperationResultData {\n" +
                "  __typename\n" +
                "  resultCodes {\n" +
                "    __typename\n" +
                "    isSuccessfulCode\n" +
                "    isWarningCode\n" +
                "    isErrorCode\n" +
                "    resultCode\n" +
                "    resultDescriptionKey\n" +
                "  }\n" +
                "  signRows {\n" +
                "    __typename\n" +
                "    ...SignRowObject\n" +
                "  }\n" +
                "  docKey\n" +
                "  documentVersion\n" +
                "  pdfUrl\n" +
                "  requirements\n" +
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

        /**
         * Name reported by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "transferConersionMutation"
            }
        }

    }


}
