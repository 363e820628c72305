/*
 * Builds and parses one GraphQL mutation that submits a foreign transfer. The constructor holds
 * twenty-two optional Input values and a required list of attachment ids. On the way out,
 * variables() supplies a marshaller that writes only the Input values marked defined, and
 * composeRequestBody hands the whole operation, including the minified query document, to
 * OperationRequestBodyComposer. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.read, then
 * TransfersMutation.read, TransferForeign.read and Fragments.read, which passes the transfer
 * result fields to TransferResult. Each nested class also has a marshaller that writes it back out
 * in the same field order it was read.
 */
package app.statement

import app.banking.input.GraphType
import app.fragment3.TransferResult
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
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.math.BigDecimal
import okio.ByteString

/**
 * Because this is a data class, equals, hashCode and copy cover only these constructor values. The
 * variable object below is a body property, so copy builds a fresh one that reads the copy's
 * values. Each Input separates absent from present-but-possibly-null: only fields whose defined
 * flag is true are sent, so a caller can either omit a field or send it as null. fileAttachmentIds
 * is a plain list because the query declares it as [String]!, and it is always sent, as an empty
 * list when there are no attachments.
 */
data class TransferForeignMutation(
    val documentVersion: Input<Int>,
    val templateId: Input<BigDecimal>,
    val charges: Input<String>,
    val comissionAccountKey: Input<Long>,
    val comissionAccountNumber: Input<String>,
    val beneficiaryBank: Input<String>,
    val currency: Input<String>,
    val intermediaryBank: Input<String>,
    val paymentDetail: Input<String>,
    val beneficiaryRegistrationCountryCode: Input<String>,
    val recipientAddress: Input<String>,
    val recipientCity: Input<String>,
    val regReportingName: Input<String>,
    val regReportingValue: Input<String>,
    val purposeCode: Input<String>,
    val amount: Input<BigDecimal>,
    val docKey: Input<Long>,
    val sourceAccountNumber: Input<String>,
    val beneficiaryAccountNumber: Input<String>,
    val beneficiaryName: Input<String>,
    val additionalInformation: Input<String>,
    val sourceAccountKey: Input<Long>,
    val fileAttachmentIds: List<String>
) : Mutation<TransferForeignMutation.Data, TransferForeignMutation.Data, Operation.Variables> {
    /**
     * Reads the whole response from the stream through the shared parser, which uses this
     * operation's responseFieldMapper to build Data. scalarTypeAdapters decides how custom scalars
     * such as Decimal are decoded.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferForeignMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferForeignMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument form but with ScalarTypeAdapters.DEFAULT, so adapters registered
     * elsewhere are not used on this path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TransferForeignMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Byte-string form of the default-adapter path: it goes through the ByteString overload and
     * then the stream overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TransferForeignMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Shorthand that includes the query document (withQueryDocument true) and sets
     * autoPersistQueries false, using default adapters. The overload taking scalarTypeAdapters
     * below passes the same two flags.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        // Writes variables in a fixed order that matches the constructor. An undefined Input is
        // skipped, so its key is left out entirely rather than written as null. A defined Input
        // holding null is still passed to the writer, as null.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // documentVersion is a plain Int in the query, so it uses writeInt; the
                    // Decimal and LongGraphType fields below go through writeCustom instead.
                    if (documentVersion.defined) {
                        writer.writeInt("documentVersion", documentVersion.value)
                    }
                    if (templateId.defined) {
                        // writeCustom passes the BigDecimal to the adapter that the
                        // ScalarTypeAdapters in use map to GraphType.DECIMAL, so the wire form
                        // depends on the adapters given to composeRequestBody.
                        writer.writeCustom("templateId", GraphType.DECIMAL, templateId.value)
                    }
                    if (charges.defined) {
                        writer.writeString("charges", charges.value)
                    }
                    if (comissionAccountKey.defined) {
                        // Long keys go through the LONGGRAPHTYPE custom scalar rather than
                        // writeInt, matching their LongGraphType declaration in the query. docKey
                        // and sourceAccountKey follow the same rule.
                        writer.writeCustom(
                            "comissionAccountKey", GraphType.LONGGRAPHTYPE,
                            comissionAccountKey.value
                        )
                    }
                    if (comissionAccountNumber.defined) {
                        writer.writeString("comissionAccountNumber", comissionAccountNumber.value)
                    }
                    if (beneficiaryBank.defined) {
                        writer.writeString("beneficiaryBank", beneficiaryBank.value)
                    }
                    if (currency.defined) {
                        writer.writeString("currency", currency.value)
                    }
                    if (intermediaryBank.defined) {
                        writer.writeString("intermediaryBank", intermediaryBank.value)
                    }
                    if (paymentDetail.defined) {
                        writer.writeString("paymentDetail", paymentDetail.value)
                    }
                    if (beneficiaryRegistrationCountryCode.defined) {
                        writer.writeString(
                            "beneficiaryRegistrationCountryCode",
                            beneficiaryRegistrationCountryCode.value
                        )
                    }
                    if (recipientAddress.defined) {
                        writer.writeString("recipientAddress", recipientAddress.value)
                    }
                    if (recipientCity.defined) {
                        writer.writeString("recipientCity", recipientCity.value)
                    }
                    if (regReportingName.defined) {
                        writer.writeString("regReportingName", regReportingName.value)
                    }
                    if (regReportingValue.defined) {
                        writer.writeString("regReportingValue", regReportingValue.value)
                    }
                    if (purposeCode.defined) {
                        writer.writeString("purposeCode", purposeCode.value)
                    }
                    if (amount.defined) {
                        writer.writeCustom("amount", GraphType.DECIMAL, amount.value)
                    }
                    if (docKey.defined) {
                        writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey.value)
                    }
                    if (sourceAccountNumber.defined) {
                        writer.writeString("sourceAccountNumber", sourceAccountNumber.value)
                    }
                    if (beneficiaryAccountNumber.defined) {
                        writer.writeString("beneficiaryAccountNumber", beneficiaryAccountNumber.value)
                    }
                    if (beneficiaryName.defined) {
                        writer.writeString("beneficiaryName", beneficiaryName.value)
                    }
                    if (additionalInformation.defined) {
                        writer.writeString("additionalInformation", additionalInformation.value)
                    }
                    if (sourceAccountKey.defined) {
                        writer.writeCustom("sourceAccountKey", GraphType.LONGGRAPHTYPE, sourceAccountKey.value)
                    }
                    // There is no defined check here: the list is always written, so an empty list
                    // goes out as [] and the query's non-null [String]! requirement is met. Items
                    // are written in list order, and duplicates are kept.
                    writer.writeList("fileAttachmentIds") { listItemWriter ->
                        for (item in fileAttachmentIds) {
                            listItemWriter.writeString(item)
                        }
                    }
                }
            }
        }

        // Returns the same variables as plain values keyed by name, with no custom-scalar
        // conversion, so BigDecimal and Long values stay as Kotlin objects.
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so iteration follows the same field order as
            // the marshaller above.
            val valueMap:MutableMap<String, Any?> = LinkedHashMap()
            if (documentVersion.defined) {
                valueMap["documentVersion"] = documentVersion.value
            }
            if (templateId.defined) {
                valueMap["templateId"] = templateId.value
            }
            if (charges.defined) {
                valueMap["charges"] = charges.value
            }
            if (comissionAccountKey.defined) {
                valueMap["comissionAccountKey"] = comissionAccountKey.value
            }
            if (comissionAccountNumber.defined) {
                valueMap["comissionAccountNumber"] = comissionAccountNumber.value
            }
            if (beneficiaryBank.defined) {
                valueMap["beneficiaryBank"] = beneficiaryBank.value
            }
            if (currency.defined) {
                valueMap["currency"] = currency.value
            }
            if (intermediaryBank.defined) {
                valueMap["intermediaryBank"] = intermediaryBank.value
            }
            if (paymentDetail.defined) {
                valueMap["paymentDetail"] = paymentDetail.value
            }
            if (beneficiaryRegistrationCountryCode.defined) {
                valueMap["beneficiaryRegistrationCountryCode"] = beneficiaryRegistrationCountryCode.value
            }
            if (recipientAddress.defined) {
                valueMap["recipientAddress"] = recipientAddress.value
            }
            if (recipientCity.defined) {
                valueMap["recipientCity"] = recipientCity.value
            }
            if (regReportingName.defined) {
                valueMap["regReportingName"] = regReportingName.value
            }
            if (regReportingValue.defined) {
                valueMap["regReportingValue"] = regReportingValue.value
            }
            if (purposeCode.defined) {
                valueMap["purposeCode"] = purposeCode.value
            }
            if (amount.defined) {
                valueMap["amount"] = amount.value
            }
            if (docKey.defined) {
                valueMap["docKey"] = docKey.value
            }
            if (sourceAccountNumber.defined) {
                valueMap["sourceAccountNumber"] = sourceAccountNumber.value
            }
            if (beneficiaryAccountNumber.defined) {
                valueMap["beneficiaryAccountNumber"] = beneficiaryAccountNumber.value
            }
            if (beneficiaryName.defined) {
                valueMap["beneficiaryName"] = beneficiaryName.value
            }
            if (additionalInformation.defined) {
                valueMap["additionalInformation"] = additionalInformation.value
            }
            if (sourceAccountKey.defined) {
                valueMap["sourceAccountKey"] = sourceAccountKey.value
            }
            // Unlike the Input fields, the list is added unconditionally, so the map always has at
            // least this key. For example, with every Input absent the map is just
            // {fileAttachmentIds=[...]}.
            valueMap["fileAttachmentIds"] = fileAttachmentIds
            return valueMap
        }
    }

    /**
     * Used by callers that pass their own adapters. It includes the query document and sets
     * autoPersistQueries false, the same flags as the no-argument form.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this@TransferForeignMutation,
            false,
            true,
            scalarTypeAdapters)
    }

    /**
     * OPERATION_NAME is one shared object, so every instance reports the same name whatever its
     * variables.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Entry point for the parser: it receives a reader positioned at the response data and passes
     * it to Data.read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.read(responseReader)
            }
        }
    }

    /**
     * Returns the same object on every call; its marshaller and valueMap read this instance's
     * constructor values each time they run.
     */
    override fun variables(): Operation.Variables {
        return variableValues
    }

    /**
     * Full form: autoPersistQueries and withQueryDocument are passed unchanged to the composer,
     * which uses them to decide what the request body carries besides the variables.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this@TransferForeignMutation,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters)
    }

    /**
     * Returns the fixed OPERATION_ID constant, which does not depend on the variables.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data is both the response type and the wrapped type in the Mutation signature, so the value
     * passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Holds the transferForeign object: its __typename plus the fragment fields parsed by
     * TransferResult.
     */
    class TransferForeign(typename: String, fragments: Fragments) {
        val typename: String = typename
        val fragments: Fragments = fragments
        /**
         * Writes __typename first and then lets the fragment marshaller add its fields to the same
         * object, mirroring the order read uses.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        /**
         * Value equality over typename and fragments. Both are non-null types here, so no null
         * branches are needed, unlike in TransfersMutation and Data.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TransferForeign) {
                return false
            }
            val that = other
            return typename == that.typename && fragments == that.fragments
        }

        /**
         * Combines the two hashes with a multiplier of 31. For example, if typename hashes to 2
         * and fragments to 5, the result is 2 * 31 + 5 = 67.
         */
        override fun hashCode(): Int {
            return typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "TransferForeign(__typename=" + typename + ", fragments=" + fragments + ")"
        }

        /**
         * Groups the fragments spread into this selection; transferResult is the only one.
         */
        class Fragments(transferResult: TransferResult) {
            val transferResult: TransferResult = transferResult
            /**
             * writeFragment lets the fragment's own marshaller write its fields into the enclosing
             * object rather than into a nested one.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(transferResult.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                val that = other
                return transferResult == that.transferResult
            }

            override fun hashCode(): Int {
                return transferResult.hashCode()
            }

            override fun toString(): String {
                return "Fragments(transferResult=" + transferResult + ")"
            }

            companion object {
                private val fields:Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null))
                fun read(reader: ResponseReader): Fragments {
                    // readFragment calls TransferResult.invoke on the same reader. The !! turns a
                    // null result into a NullPointerException, so parsing fails here if the
                    // fragment yields nothing.
                    val transferResult:TransferResult = reader.readFragment(fields[0]) { reader -> TransferResult.invoke(reader) }!!
                    return Fragments(transferResult)
                }
            }
        }

        companion object {
            private val fields:Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))
            /**
             * Reads __typename and then the fragment from the same reader. Both are required: the
             * !! after readString throws if __typename is null.
             */
            fun read(reader: ResponseReader): TransferForeign {
                val __typename:String = reader.readString(fields[0])!!
                val fragments:Fragments = Fragments.read(reader)
                return TransferForeign(__typename, fragments)
            }
        }
    }

    /**
     * Holds the transfersMutation object. transferForeign is nullable because its response field
     * below is declared optional (the true flag).
     */
    class TransfersMutation(typename: String, transferForeign: TransferForeign?) {
        val typename: String = typename
        val transferForeign: TransferForeign? = transferForeign
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    // writeObject receives null when transferForeign is null, so a missing object
                    // is written as an explicit null instead of being skipped.
                    writer.writeObject(fields[1], transferForeign?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TransfersMutation) {
                return false
            }
            val that = other
            // Compares transferForeign with nulls handled: two nulls are equal, a null and a
            // non-null are not, and otherwise TransferForeign.equals decides.
            return typename == that.typename
                    && (transferForeign == null && that.transferForeign == null
                    || transferForeign != null && transferForeign.equals(that.transferForeign))
        }

        /**
         * A null transferForeign contributes 0. For example, a typename hash of 3 with no
         * transferForeign gives 3 * 31 + 0 = 93.
         */
        override fun hashCode(): Int {
            return typename.hashCode() * 31 + (transferForeign?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "TransfersMutation(__typename=" + typename + ", transferForeign=" + transferForeign + ")"
        }

        companion object {
            /**
             * Field 0 is the required __typename. Field 1 is transferForeign, whose arguments map
             * mirrors the call in the query document: documentVersion, templateId and
             * fileAttachmentIds at the top level, and the other twenty fields nested under
             * transferForeignInput, each leaf naming the variable that fills it. Adding or
             * renaming a variable means updating the constructor, the marshaller, valueMap, this
             * map and the query text together.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("transferForeign",
                    "transferForeign",
                    mapOf("documentVersion" to mapOf("kind" to "Variable",
                        "variableName" to "documentVersion"),
                        "templateId" to mapOf("kind" to "Variable",
                            "variableName" to "templateId"),
                        "transferForeignInput" to mapOf("charges" to mapOf("kind" to "Variable",
                            "variableName" to "charges"),
                            "comissionAccountKey" to mapOf("kind" to "Variable",
                                "variableName" to "comissionAccountKey"),
                            "comissionAccountNumber" to mapOf("kind" to "Variable",
                                "variableName" to "comissionAccountNumber"),
                            "beneficiaryBank" to mapOf("kind" to "Variable",
                                "variableName" to "beneficiaryBank"),
                            "currency" to mapOf("kind" to "Variable", "variableName" to "currency"),
                            "intermediaryBank" to mapOf("kind" to "Variable",
                                "variableName" to "intermediaryBank"),
                            "paymentDetail" to mapOf("kind" to "Variable",
                                "variableName" to "paymentDetail"),
                            "beneficiaryRegistrationCountryCode" to mapOf("kind" to "Variable",
                                "variableName" to "beneficiaryRegistrationCountryCode"),
                            "recipientAddress" to mapOf("kind" to "Variable",
                                "variableName" to "recipientAddress"),
                            "recipientCity" to mapOf("kind" to "Variable",
                                "variableName" to "recipientCity"),
                            "regReportingName" to mapOf("kind" to "Variable",
                                "variableName" to "regReportingName"),
                            "regReportingValue" to mapOf("kind" to "Variable",
                                "variableName" to "regReportingValue"),
                            "purposeCode" to mapOf("kind" to "Variable",
                                "variableName" to "purposeCode"),
                            "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
                            "docKey" to mapOf("kind" to "Variable", "variableName" to "docKey"),
                            "sourceAccountNumber" to mapOf("kind" to "Variable",
                                "variableName" to "sourceAccountNumber"),
                            "beneficiaryAccountNumber" to mapOf("kind" to "Variable",
                                "variableName" to "beneficiaryAccountNumber"),
                            "beneficiaryName" to mapOf("kind" to "Variable",
                                "variableName" to "beneficiaryName"),
                            "additionalInformation" to mapOf("kind" to "Variable",
                                "variableName" to "additionalInformation"),
                            "sourceAccountKey" to mapOf("kind" to "Variable",
                                "variableName" to "sourceAccountKey")),
                        "fileAttachmentIds" to mapOf("kind" to "Variable",
                            "variableName" to "fileAttachmentIds")),
                    true,
                    null))
            fun read(reader: ResponseReader): TransfersMutation {
                val __typename:String = reader.readString(fields[0])!!
                // readObject returns null for a null field without calling the lambda, so
                // transferForeign stays null when the server returns no transfer object.
                val transferForeign:TransferForeign? = reader.readObject(fields[1]) { reader -> TransferForeign.read(reader) }
                return TransfersMutation(__typename, transferForeign)
            }
        }
    }

    /**
     * Root of the response. transfersMutation is nullable, so a response whose transfersMutation
     * is null parses to Data(null) rather than failing.
     */
    class Data(transfersMutation: TransfersMutation?) : Operation.Data {
        val transfersMutation: TransfersMutation? = transfersMutation
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes an explicit null when there is no transfersMutation.
                    writer.writeObject(fields[0], if (transfersMutation != null) transfersMutation.marshaller() else null)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that = other
            // Same null rule as TransfersMutation.equals: both null counts as equal, and exactly
            // one null does not.
            return transfersMutation == null && that.transfersMutation == null || transfersMutation != null && transfersMutation.equals(
                that.transfersMutation
            )
        }

        override fun hashCode(): Int {
            // A null value maps to 0, so Data(null) hashes to 0.
            return if (transfersMutation == null) 0 else transfersMutation.hashCode()
        }

        override fun toString(): String {
            return "Data(transfersMutation=" + transfersMutation + ")"
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forObject("transfersMutation",
                    "transfersMutation",
                    null,
                    true,
                    null))
            fun read(reader: ResponseReader): Data {
                // readObject skips the lambda for a null value, which leaves transfersMutation
                // null.
                val transfersMutation:TransfersMutation? = reader.readObject(fields[0]) { reader -> TransfersMutation.read(reader) }
                return Data(transfersMutation)
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId() for every instance.
         */
        const val OPERATION_ID:String = "c03c1c92e3ab53acb6a0bf7435b5099546d08c003a2c22def41f892c2bcb1b5d"
        /**
         * Minified once, when the companion object loads. The document declares the same variables
         * as the constructor, with Decimal and LongGraphType types that match the marshaller's
         * writeCustom calls. It requests the transferResult fragment, which in turn pulls in
         * SignRowObject. Only $fileAttachmentIds is marked non-null, matching the one variable
         * that is written unconditionally.
         */
        private val QUERY_DOCUMENT:String = QueryDocumentMinifier.minify(
                "mutation TransferForeignMutation(\$documentVersion:Int, \$templateId:Decimal, \$charges: String, \$comissionAccountKey: LongGraphType, \$comissionAccountNumber: String, \$beneficiaryBank: String, \$currency: String, \$intermediaryBank: String, \$paymentDetail: String, \$beneficiaryRegistrationCountryCode: String, \$recipientAddress: String, \$recipientCity: String, \$regReportingName: String, \$regReportingValue: String, \$purposeCode: String, \$amount: Decimal, \$docKey: LongGraphType, \$sourceAccountNumber: String, \$beneficiaryAccountNumber: String, \$beneficiaryName: String, \$additionalInformation: String, \$sourceAccountKey: LongGraphType, \$fileAttachmentIds: [String]!) "
                        + "{\n"
                        + "  transfersMutation {\n"
                        + "    __typename\n"
                        + "    transferForeign(documentVersion:\$documentVersion, templateId:\$templateId, transferForeignInput: {charges: \$charges, comissionAccountKey: \$comissionAccountKey, comissionAccountNumber: \$comissionAccountNumber, beneficiaryBank: \$beneficiaryBank, currency: \$currency, intermediaryBank: \$intermediaryBank, paymentDetail: \$paymentDetail, beneficiaryRegistrationCountryCode: \$beneficiaryRegistrationCountryCode, recipientAddress: \$recipientAddress, recipientCity: \$recipientCity, regReportingName: \$regReportingName, regReportingValue: \$regReportingValue, purposeCode: \$purposeCode, amount: \$amount, docKey: \$docKey, sourceAccountNumber: \$sourceAccountNumber, beneficiaryAccountNumber: \$beneficiaryAccountNumber, beneficiaryName: \$beneficiaryName, additionalInformation: \$additionalInformation, sourceAccountKey: \$sourceAccountKey}, fileAttachmentIds: \$fileAttachmentIds) {\n"
                        + "      __typename\n"
                        + "      ...transferResult\n"
                        + "    }\n"
                        + "  }\n"
                        + "}\n"
                        + "fragment transferResult on OperationResultData {\n"
                        + "  __typename\n"
                        + "  resultCodes {\n"
                        + "    __typename\n"
                        + "    isSuccessfulCode\n"
                        + "    isWarningCode\n"
                        + "    isErrorCode\n"
                        + "    resultCode\n"
                        + "    resultDescriptionKey\n"
                        + "  }\n"
                        + "  signRows {\n"
                        + "    __typename\n"
                        + "    ...SignRowObject\n"
                        + "  }\n"
                        + "  docKey\n"
                        + "  documentVersion\n"
                        + "  pdfUrl\n"
                        + "  requirements\n"
                        + "}\n"
                        + "fragment SignRowObject on SignRowObject {\n"
                        + "  __typename\n"
                        + "  id\n"
                        + "  operator\n"
                        + "  referenceKey\n"
                        + "  rule\n"
                        + "  signLevel\n"
                        + "  signLevelObject {\n"
                        + "    __typename\n"
                        + "    descriptionKey\n"
                        + "    level\n"
                        + "    levelDescription\n"
                        + "    orderCode\n"
                        + "  }\n"
                        + "  subProductCode\n"
                        + "  amount\n"
                        + "  benefAcctNo\n"
                        + "  benefAcctBic\n"
                        + "  currency\n"
                        + "  docStatus\n"
                        + "  senderAcctType\n"
                        + "  senderAcctNo\n"
                        + "}")
        /**
         * Anonymous OperationName returning the constant operation name; name() above returns this
         * one shared instance.
         */
        private val OPERATION_NAME:OperationName = object : OperationName {
            override fun name(): String {
                return "TransferForeignMutation"
            }
        }
    }
}
