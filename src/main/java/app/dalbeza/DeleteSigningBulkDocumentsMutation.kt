/*
 * Defines a GraphQL mutation for the Apollo client. It sends one Decimal variable, docKey, as the
 * importId argument of cancelBulkFile, which sits under the aliased bulkFilesMutation field. It
 * also reads the reply into nested Data, Result and CancelBulkFile objects. Request bodies are
 * built from QUERY_DOCUMENT, OPERATION_ID and the variables object. Parsing passes this operation
 * to SimpleOperationResponseParser, and responseFieldMapper turns the reader into Data through
 * Data.invoke, which in turn reads Result and CancelBulkFile. Each nested class keeps a companion
 * fields array, and its reader and marshaller must index that array in the same order.
 */
package app.dalbeza

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.GraphType
import app.banking.input.ResultStatus
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.math.BigDecimal

/**
 * docKey is the only input to the mutation. It is written as a Decimal custom scalar and alone
 * decides equals, hashCode and toString.
 */
class DeleteSigningBulkDocumentsMutation(
    val docKey: BigDecimal) : Mutation<DeleteSigningBulkDocumentsMutation.Data, DeleteSigningBulkDocumentsMutation.Data, Operation.Variables> {
    /**
     * All four parse overloads end here. The ByteString overloads first write the bytes into an
     * okio Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeleteSigningBulkDocumentsMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeleteSigningBulkDocumentsMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeleteSigningBulkDocumentsMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DeleteSigningBulkDocumentsMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false for autoPersistQueries and true for withQueryDocument gives the same body as
     * the one-argument overload, so the full query text is included.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mapOf(
            "docKey" to docKey
        )

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The BigDecimal is written through whatever adapter the ScalarTypeAdapters given
                // to compose holds for GraphType.DECIMAL.
                writer.writeCustom("docKey", GraphType.DECIMAL, docKey)
            }
        }
    }
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

    /**
     * The operation's data and wrapped-data types are both Data, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = operationName

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Each call creates a fresh mapper that delegates to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * BigDecimal equality counts scale, so mutations built from 1.0 and 1.00 are unequal. hashCode
     * below agrees with that rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSigningBulkDocumentsMutation) return false
        return docKey == other.docKey
    }

    override fun hashCode(): Int = docKey.hashCode()

    override fun toString(): String = "DeleteSigningBulkDocumentsMutation(docKey=$docKey)"

    /**
     * result is nullable because the field is declared optional, and it stays null when the reply
     * holds null for bulkFilesMutation.
     */
    class Data(
        val result: Result?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null result passes a null marshaller, which mirrors the optional read in
                // invoke.
                writer.writeObject(fields[0], result?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return result == other.result
        }

        override fun hashCode(): Int = result?.hashCode() ?: 0

        override fun toString(): String = "Data(result=$result)"

        companion object {
            /**
             * The responseName "result" is the alias and fieldName is the schema field, matching
             * `result: bulkFilesMutation` in QUERY_DOCUMENT.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "result",
                    fieldName = "bulkFilesMutation",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * readObject builds a Result from the nested reader only when the value is present.
             * Otherwise result is null.
             */
            operator fun invoke(responseReader: ResponseReader): Data = Data(
                result = responseReader.readObject(fields[0]) { reader ->
                    Result(reader)
                }
            )
        }
    }

    class Result(
        val typename: String,
        val cancelBulkFile: CancelBulkFile?
    ) {
        /**
         * The fields are written in the same index order that invoke reads them: __typename first,
         * then cancelBulkFile.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(
                    fields[0],
                    typename
                )
                writer.writeObject(fields[1], cancelBulkFile?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false
            return typename == other.typename &&
                    cancelBulkFile == other.cancelBulkFile
        }

        /**
         * This uses the usual 31 multiplier, and a null cancelBulkFile adds 0. For example,
         * typename "X" with no child hashes to "X".hashCode() * 31.
         */
        override fun hashCode(): Int = typename.hashCode() * 31 + (cancelBulkFile?.hashCode() ?: 0)

        override fun toString(): String = "Result(__typename=$typename, cancelBulkFile=$cancelBulkFile)"

        companion object {
            /**
             * The argument map records importId as a reference to the docKey variable, not as a
             * literal value, to match `cancelBulkFile(importId: $docKey)` in the document.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "cancelBulkFile",
                    fieldName = "cancelBulkFile",
                    arguments = mapOf(
                        "importId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "docKey"
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )

            /**
             * __typename is declared non-optional, so a null value read here throws
             * NullPointerException from the !! during parsing.
             */
            operator fun invoke(responseReader: ResponseReader): Result = Result(
                typename = responseReader.readString(fields[0])!!,
                cancelBulkFile = responseReader.readObject(fields[1]) { reader ->
                    CancelBulkFile(reader)
                }
            )
        }
    }

    /**
     * This holds the outcome of the cancellation. resultStatus is the enum form of the optional
     * resultStatus field.
     */
    class CancelBulkFile(
        val typename: String,
        val resultStatus: ResultStatus?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(
                    fields[0],
                    typename
                )
                // The enum goes back out as its rawValue string, the inverse of the fromRawValue
                // call in invoke. A null status writes null.
                writer.writeString(fields[1], resultStatus?.rawValue)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelBulkFile) return false
            return typename == other.typename &&
                    resultStatus == other.resultStatus
        }

        override fun hashCode(): Int = typename.hashCode() * 31 + (resultStatus?.hashCode() ?: 0)

        override fun toString(): String = "CancelBulkFile(__typename=$typename, resultStatus=$resultStatus)"

        companion object {
            /**
             * resultStatus is declared with forEnum, but it is read and written as a string, and
             * the conversion happens in invoke and the marshaller.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forEnum(
                    responseName = "resultStatus",
                    fieldName = "resultStatus",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * A null resultStatus string skips fromRawValue and leaves the status null. What a
             * present string maps to is decided by ResultStatus.fromRawValue.
             */
            operator fun invoke(responseReader: ResponseReader): CancelBulkFile = CancelBulkFile(
                typename = responseReader.readString(fields[0])!!,
                resultStatus = responseReader.readString(fields[1])?.let { s -> ResultStatus.fromRawValue(s) }
            )
        }
    }

    companion object {
        /**
         * operationId() returns this fixed identifier unchanged for every instance.
         */
        const val OPERATION_ID: String = "eaea0514432cb626f326a8f120582f9356c01d7218961e3bc725e19ee3f59711"

        /**
         * `${'$'}` puts a literal dollar sign into the raw string, because a bare $ would start a
         * Kotlin template. trimMargin removes everything up to each `|`, and minify then compacts
         * the text once, when the companion loads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation DeleteSigningBulkDocumentsMutation(${'$'}docKey: Decimal!) {
            |  result: bulkFilesMutation {
            |    __typename
            |    cancelBulkFile(importId: ${'$'}docKey) {
            |      __typename
            |      resultStatus
            |    }
            |  }
            |}
            """.trimMargin()
        )

        /**
         * name() returns this shared object, and its name matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        val operationName: OperationName = object : OperationName {
            override fun name(): String = "DeleteSigningBulkDocumentsMutation"
        }
    }
}
