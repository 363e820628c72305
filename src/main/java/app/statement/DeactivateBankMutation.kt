/*
 * Sends one GraphQL mutation that calls deleteConsent under openBankingMutation, passing bankId
 * and consentId as variables, and turns the reply into typed objects. Apollo's runtime builds the
 * request from variables() and composeRequestBody, then turns the JSON reply into Data through
 * parse or responseFieldMapper. Data.read delegates to OpenBankingMutation.read, which delegates
 * to DeleteConsent.read. Each reads the fields array in its own companion by index. The
 * marshallers write through the same arrays, so each array's order must match the indexes used by
 * both read and marshaller.
 */
package app.statement

import app.banking.input.ResultStatus
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
 * equals and hashCode use only bankId and consentId, so two instances built from the same pair
 * compare equal and hash alike.
 */
class DeactivateBankMutation(
    val bankId: Int,
    val consentId: String
) : Mutation<DeactivateBankMutation.Data, DeactivateBankMutation.Data, Operation.Variables> {
    /**
     * The other parse overloads all end here; SimpleOperationResponseParser reads the JSON body
     * and builds Data through responseFieldMapper().
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeactivateBankMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so the BufferedSource overload can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeactivateBankMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT because the fields here are only String, Int and enum, with
     * no custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeactivateBankMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DeactivateBankMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Gives the same result as composeRequestBody(ScalarTypeAdapters.DEFAULT): no persisted-query
     * mode, and the full query text is included.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Transient keeps this anonymous object out of Java serialization; its methods read bankId and
     * consentId from the enclosing instance on each call.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // These keys must match the variableName entries in OpenBankingMutation.fields and the
        // $bankId and $consentId declarations in queryDocument, because the deleteConsent
        // arguments find their values by these names.
        override fun valueMap(): Map<String, Any> {
            return mapOf(
                "bankId" to bankId, 
                "consentId" to consentId
            )
        }

        // Writes bankId as an Int and consentId as a String, matching the Int! and String! types
        // declared in queryDocument.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                writer.writeInt("bankId", this@DeactivateBankMutation.bankId)
                writer.writeString("consentId", this@DeactivateBankMutation.consentId)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Apollo runs this mapper with a reader over the reply's data object; all further reading goes
     * through Data.read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            responseReader ->
            Data.read(responseReader)
        }
    }

    /**
     * Data is also the wrapped result type, so the value passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Passes both flags straight through; the no-argument and single-argument overloads fix them
     * to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun name(): OperationName {
        return operationName
    }

    override fun operationId(): String {
        return operationId
    }

    override fun queryDocument(): String {
        return queryDocument
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DeactivateBankMutation) {
            return false
        }

        if (this.bankId != other.bankId) {
            return false
        }

        if (this.consentId != other.consentId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Example: bankId 7 and a consentId hash h give 31 * 7 + h = 217 + h, which wraps on
        // overflow as Int arithmetic does.
        var result = bankId
        result = 31 * result + consentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeactivateBankMutation(bankId=" + this.bankId + ", consentId=" + this.consentId + ")"
    }

    /**
     * Mirrors the openBankingMutation object in the reply; fields[1] is declared nullable, so
     * deleteConsent is null when the reply holds null for it.
     */
    class OpenBankingMutation(
        val typename: String,
        val deleteConsent: DeleteConsent?
    ) {

        /**
         * Writes the fields in the same order read consumes them, and a null deleteConsent is
         * written as a null object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(fields.get(0), this@OpenBankingMutation.typename)
                writer.writeObject(fields.get(1), deleteConsent?.marshaller())
            }
        }

        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is OpenBankingMutation) {
                return false
            }

            if (this.typename != other.typename) {
                return false
            }

            if (this.deleteConsent != other.deleteConsent) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (deleteConsent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OpenBankingMutation(__typename=" + this.typename + ", deleteConsent=" + this.deleteConsent + ")"
        }

        companion object {
            /**
             * Index 0 is the non-null __typename and index 1 is the nullable deleteConsent object.
             * Its arguments name operation variables rather than holding literal values.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "deleteConsent", 
                    "deleteConsent", 
                    mapOf(
                        Pair<String, Any>("bankId", mapOf(Pair<String, String>("kind", "Variable"), Pair("variableName", "bankId"))),
                        Pair("consentId", mapOf(Pair<String, String>("kind", "Variable"), Pair("variableName", "consentId")))
                    ), 
                    true, 
                    null
                )
            )
            
            fun read(reader: ResponseReader): OpenBankingMutation {
                // The !! throws if __typename is missing or null, matching its non-null
                // declaration in fields[0].
                val typename = reader.readString(fields[0])!!
                // The lambda runs only when deleteConsent holds an object; otherwise readObject
                // yields null.
                val deleteConsent = reader.readObject<DeleteConsent>(fields[1]) {
                    reader ->
                    DeleteConsent.read(reader)
                }
                return OpenBankingMutation(typename, deleteConsent)
            }
        }
    }

    /**
     * Holds the deleteConsent result, with resultStatus converted from its raw string into the
     * ResultStatus enum.
     */
    class DeleteConsent(
        val typename: String,
        val resultStatus: ResultStatus?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(fields.get(0), this@DeleteConsent.typename)
                // Writes the enum back as its rawValue string, the reverse of the fromRawValue
                // step in read; a null status is written as null.
                writer.writeString(fields.get(1), resultStatus?.rawValue)
            }
        }

        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is DeleteConsent) {
                return false
            }

            if (this.typename != other.typename) {
                return false
            }

            if (this.resultStatus != other.resultStatus) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (resultStatus?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DeleteConsent(__typename=" + this.typename + ", resultStatus=" + this.resultStatus + ")"
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("resultStatus", "resultStatus", null, true, null)
            )
            
            fun read(reader: ResponseReader): DeleteConsent {
                val typename = reader.readString(fields[0])!!
                // An absent or null resultStatus string skips fromRawValue and leaves the status
                // null.
                val resultStatus = reader.readString(fields[1])?.let {
                    ResultStatus.fromRawValue(it)
                }
                
                return DeleteConsent(typename, resultStatus)
            }
        }
    }

    /**
     * Root of the parsed reply; openBankingMutation is declared nullable in fields, so it is null
     * when the reply holds null for it.
     */
    class Data(val openBankingMutation: OpenBankingMutation?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer -> writer.writeObject(fields.get(0), openBankingMutation?.marshaller())
            }
        }

        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Data) {
                return false
            }

            if (this.openBankingMutation != other.openBankingMutation) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Null hashes to 0, which agrees with equals treating two null openBankingMutation
            // values as equal.
            return openBankingMutation?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(openBankingMutation=" + this.openBankingMutation + ")"
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("openBankingMutation", "openBankingMutation", null, true, null)
            )
            
            fun read(reader: ResponseReader): Data {
                // Example: a data object of {"openBankingMutation": {"__typename": "X",
                // "deleteConsent": null}} yields Data holding an OpenBankingMutation whose
                // deleteConsent is null.
                val mutation = reader.readObject<OpenBankingMutation>(fields.get(0)) {
                    reader -> OpenBankingMutation.read(reader)
                }
                
                return Data(mutation)
            }
        }
    }

    companion object {
        /**
         * A fixed identifier that operationId() returns as it is; nothing here computes it from
         * queryDocument.
         */
        val operationId = "d8ea461a1f5d96202886d0495653443cb1bb01dcc1ae426b3a7dd91b0db024f7"
        /**
         * Minified once, when the companion object is first loaded; each \$ escape puts a literal
         * dollar sign before a GraphQL variable name.
         */
        val queryDocument =
            QueryDocumentMinifier.minify("mutation deactivateBank(\$bankId: Int!, \$consentId: String!) {\n  openBankingMutation {\n    __typename\n    deleteConsent(bankId: \$bankId, consentId: \$consentId) {\n      __typename\n      resultStatus\n    }\n  }\n}")
        /**
         * Returned by name(); the string matches the operation name declared in queryDocument.
         */
        val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "deactivateBank"
            }
        }
    }
}
