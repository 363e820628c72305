/*
 * Builds and decodes one GraphQL mutation that calls cancelObjects under signableObjectsMutation,
 * with up to three optional inputs: document keys, a force flag and an object kind. The outer
 * class holds those inputs. Its variables object turns the defined inputs into a value map and an
 * input marshaller, and the composeRequestBody overloads pass them, together with the minified
 * query document, to OperationRequestBodyComposer. Every parse overload ends in
 * SimpleOperationResponseParser, which uses ResponseMapper to build Data, then
 * SignableObjectsMutation, then CancelObjects, reading each level through a nested ResponseReader.
 * Each nested type also has a marshaller that writes its fields back in the same FIELDS order.
 */
package app.dalbeza

import app.banking.input.DocumentKind
import app.banking.input.GraphType
import app.banking.input.ResultStatus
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
import okio.ByteString

/**
 * Every input defaults to Input.absent(), so a caller sets only the arguments it wants sent. An
 * input that is defined but holds null is still written, as an explicit null, by the variables
 * marshaller below.
 */
class DeleteSigningDocumentsMutation(
    val documentKeys: Input<List<Long>> = Input.absent(),
    val force: Input<Boolean> = Input.absent(),
    val signableObjectType: Input<DocumentKind> = Input.absent(),
) : Mutation<DeleteSigningDocumentsMutation.Data, DeleteSigningDocumentsMutation.Data, Operation.Variables> {
    /**
     * The other three parse overloads all end up here, so response decoding only needs to change
     * along this path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeleteSigningDocumentsMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeleteSigningDocumentsMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the DEFAULT scalar adapters, which must be able to handle the LONGGRAPHTYPE custom
     * scalar written in the variables.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeleteSigningDocumentsMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DeleteSigningDocumentsMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for auto-persisted queries and true for including the query document, the same
     * flags as the overload that takes adapters, but with DEFAULT adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    companion object {
        // This name must match the operation name declared in QUERY_DOCUMENT.
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DeleteSigningDocumentsMutation"
            }
        }
        // The variable names declared here must match three things: the keys written by valueMap,
        // the keys written by the marshaller, and the argument map in SignableObjectsMutation's
        // FIELDS. A rename that misses any of these breaks the request.
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeleteSigningDocumentsMutation(\$documentKeys: [LongGraphType], \$force: Boolean, \$signableObjectType: SignableObjectType) {\n" +
            "  signableObjectsMutation {\n" +
            "    __typename\n" +
            "    cancelObjects(documentKeys: \$documentKeys, force:\$force, signableObjectType: \$signableObjectType) {\n" +
            "      __typename\n" +
            "      message\n" +
            "      resultCode\n" +
            "      resultStatus\n" +
            "    }\n" +
            "  }\n" +
            "}")
    }

    // Only inputs that were explicitly set are sent as variables.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order, so keys come out in declaration order. For example,
        // if only force is set to true, the result is {force=true} with no documentKeys or
        // signableObjectType key at all.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            if (documentKeys.defined) {
                result["documentKeys"] = documentKeys.value
            }
            if (force.defined) {
                result["force"] = force.value
            }
            if (signableObjectType.defined) {
                result["signableObjectType"] = signableObjectType.value
            }
            return result
        }

        // Uses the same defined checks as valueMap, so the written JSON and the value map agree on
        // which variables exist.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (documentKeys.defined) {
                    val documentKeysValue = documentKeys.value
                    // A defined but null list is written as null rather than skipped.
                    writer.writeList("documentKeys", if (documentKeysValue == null) null else InputFieldWriter.ListWriter { listItemWriter ->
                        for (item in documentKeysValue) {
                            // Each key is written as the LONGGRAPHTYPE custom scalar, so the
                            // scalar adapters in use decide how a Long is encoded.
                            listItemWriter.writeCustom(GraphType.LONGGRAPHTYPE, item)
                        }
                    })
                }
                if (force.defined) {
                    writer.writeBoolean("force", force.value)
                }
                if (signableObjectType.defined) {
                    val signableObjectTypeValue = signableObjectType.value
                    // The enum travels as its rawValue string, which must match a value of the
                    // SignableObjectType type declared in the query.
                    writer.writeString("signableObjectType", if (signableObjectTypeValue == null) null else signableObjectTypeValue.rawValue)
                }
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Constant id for this operation, returned as is and not computed from the query at runtime.
     */
    override fun operationId(): String {
        return "920d0e93317f7c10e9eea64adcf744b6be0558bc5c336fa7b78f9e163f98475c"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets the caller choose auto-persisted-query mode and whether to include the query text, with
     * custom adapters.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Response data and operation data are the same type, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    /**
     * Equality depends only on the three Input wrappers, so two mutations built with equal inputs
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeleteSigningDocumentsMutation) {
            return false
        }
        if (documentKeys != other.documentKeys) {
            return false
        }
        if (force != other.force) {
            return false
        }
        if (signableObjectType != other.signableObjectType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the three input hashes with the usual multiplier of 31, in the same order that
        // equals compares them.
        var result = documentKeys.hashCode()
        result = 31 * result + force.hashCode()
        result = 31 * result + signableObjectType.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteSigningDocumentsMutation(documentKeys=" + documentKeys + ", force=" + force + ", signableObjectType=" + signableObjectType + ')'
    }

    /**
     * Root of the response tree. The field is nullable because FIELDS marks it optional.
     */
    class Data(
        val signableObjectsMutation: SignableObjectsMutation?,
    ) : Operation.Data {
        companion object {
            /**
             * The fourth argument, true, marks the field optional, which allows a null or missing
             * signableObjectsMutation.
             */
            private val FIELDS = arrayOf(ResponseField.forObject("signableObjectsMutation", "signableObjectsMutation", null, true, null))

            /**
             * readObject passes a reader scoped to the sub-object to the lambda and yields null
             * when the field is null.
             */
            fun fromReader(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(FIELDS[0]) { reader: ResponseReader ->
                        SignableObjectsMutation.fromReader(reader)
                    }
                )
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], signableObjectsMutation?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (signableObjectsMutation != other.signableObjectsMutation) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null child hashes to 0.
            return signableObjectsMutation?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(signableObjectsMutation=" + signableObjectsMutation + ')'
        }

    }

    class SignableObjectsMutation(
        val __typename: String,
        val cancelObjects: CancelObjects?,
    ) {
        companion object {
            /**
             * __typename is declared required. The cancelObjects arguments are bound to the
             * operation variables by name, not by value.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("cancelObjects", "cancelObjects", mapOf("documentKeys" to mapOf("kind" to "Variable", "variableName" to "documentKeys"),"force" to mapOf("kind" to "Variable","variableName" to "force"),"signableObjectType" to mapOf("kind" to "Variable","variableName" to "signableObjectType")), true, null))

            fun fromReader(reader: ResponseReader): SignableObjectsMutation {
                // The !! throws NullPointerException if the response has no __typename.
                return SignableObjectsMutation(reader.readString(FIELDS[0])!!,
                    reader.readObject(FIELDS[1]) { reader: ResponseReader ->
                        CancelObjects.fromReader(reader)
                    })
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // A null cancelObjects is written as a null object.
                writer.writeObject(FIELDS[1], cancelObjects?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SignableObjectsMutation) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (cancelObjects != other.cancelObjects) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (cancelObjects?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SignableObjectsMutation(__typename=" + __typename + ", cancelObjects=" + cancelObjects + ')'
        }

    }

    /**
     * Every result field is nullable except __typename, matching the optional flags in FIELDS.
     */
    class CancelObjects(
        val __typename: String,
        val message: String?,
        val resultCode: Int?,
        val resultStatus: ResultStatus?,
    ) {
        companion object {
            /**
             * resultStatus is declared with forEnum but is read and written as a plain string,
             * then converted through ResultStatus.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("message", "message", null, true, null), ResponseField.forInt("resultCode", "resultCode", null, true, null), ResponseField.forEnum("resultStatus", "resultStatus", null, true, null))

            fun fromReader(reader: ResponseReader): CancelObjects {
                return CancelObjects(reader.readString(FIELDS[0])!!,
                    reader.readString(FIELDS[1]),
                    reader.readInt(FIELDS[2]),
                    reader.readString(FIELDS[3])?.let(ResultStatus.Companion::fromRawValue))
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], message)
                writer.writeInt(FIELDS[2], resultCode)
                // Writes rawValue so that a marshalled object reads back to the same enum through
                // fromRawValue.
                writer.writeString(FIELDS[3], resultStatus?.rawValue)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CancelObjects) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (message != other.message) {
                return false
            }
            if (resultCode != other.resultCode) {
                return false
            }
            if (resultStatus != other.resultStatus) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            // The Int serves as its own hash. For example, with __typename "X" (hash 88), a null
            // message and resultCode 5, the running value is 88, then 2728, then 84573, and a null
            // resultStatus makes the result 2621763.
            result = 31 * result + (resultCode ?: 0)
            result = 31 * result + (resultStatus?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CancelObjects(__typename=" + __typename + ", message=" + message + ", resultCode=" + resultCode + ", resultStatus=" + resultStatus + ')'
        }

    }

    /**
     * The parser calls this mapper at the response root, and it hands the reader straight to
     * Data.fromReader.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.fromReader(responseReader)
        }

    }

}
