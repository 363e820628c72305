/*
 * Defines a GraphQL query that fetches, for one appKey, the agreementsView object and its aliased
 * result, which holds a route and an operation result. Parsing runs from DataFieldMapper into
 * Data.read, then AgreementsView, Result, OperationResult and Fragments, each reading its own
 * positional selections array. Marshalling walks back down through each class's createMarshaller
 * in the same field order. The appKey constructor value is the only input: it feeds
 * variableValues, equals, hashCode and the request body.
 */
package app.deposit2

import app.fragment4.OperationQueryResultV2
import app.banking.input.GraphType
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
import kotlin.collections.LinkedHashMap

/**
 * GraphQL query that loads the agreement pre-contract (route and operation result) for an application key.
 */
class DepositEvvaViaQuery(val appKey: Long) : Query<DepositEvvaViaQuery.Data, DepositEvvaViaQuery.Data, Operation.Variables> {
    /**
     * The other parse overloads all end up here; the Apollo parser reads the JSON response and
     * builds Data through responseFieldMapper().
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositEvvaViaQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can reuse the BufferedSource overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositEvvaViaQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to the default scalar adapters, so custom scalars rely on whatever those adapters
     * support.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DepositEvvaViaQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DepositEvvaViaQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full query
     * text as well as the variables.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Data is both the raw and the wrapped type, so the parsed value is passed through unchanged.
     */
    override fun wrapData(data: Data?) = data
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    /**
     * Lets a caller choose persisted-query mode, in which Apollo sends OPERATION_ID as the hash
     * and may leave out the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME
    /**
     * Returns the one variables object built for this instance, so every call sees the same
     * appKey.
     */
    override fun variables(): Operation.Variables = variableValues
    /**
     * Returns a new mapper on each call; the mapper keeps no state, so this costs nothing beyond
     * the allocation.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

    /**
     * Root of the response; agreementsView is null whenever the server returns null for it, which
     * the nullable selection allows.
     */
    class Data(val agreementsView: AgreementsView?) : Operation.Data {
        companion object DataCompanion {
            /**
             * The selection is nullable, so readObject can yield null here without throwing.
             */
            fun read(reader: ResponseReader): Data {
                val agreementsView = Data.selections.first().let {
                    reader.readObject(it) { r -> AgreementsView.read(r) }
                }
                return Data(agreementsView)
            }

            /**
             * Read and marshaller look fields up by position, so the order of this array must not
             * change.
             */
            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forObject("agreementsView", "agreementsView", null, true, null)
            )
        }

        // Writes an explicit null object when agreementsView is absent instead of skipping the
        // field.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            this.agreementsView.also { writer.writeObject(Data.selections.first(), it?.createMarshaller()) }
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other)
                true
            else other is Data &&
                    if (this.agreementsView != other.agreementsView)
                        false
                    else true
        }

        // Uses Kotlin's nullable hashCode, so a null agreementsView hashes to 0.
        override fun hashCode(): Int = this.agreementsView.hashCode()
        override fun toString(): String = "Data(agreementsView=$agreementsView)"
    }

    /**
     * Holds the aliased result; typename is required and result is optional.
     */
    class AgreementsView(val typename: String, val result: Result?) {
        companion object AgreementsViewCompanion {
            fun read(reader: ResponseReader): AgreementsView {
                // The __typename selection is non-null; a missing value throws
                // NullPointerException through the !! operator.
                val typename = reader.readString(AgreementsView.selections.first())!!
                val result = AgreementsView.selections[1].let {
                    reader.readObject(it) { r -> Result.read(r) }
                }
                return AgreementsView(typename, result)
            }

            /**
             * The response key is result but the server field is getAgreementEvvavia; its appKey
             * argument is bound to the appKey variable that variableValues supplies.
             */
            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("result", "getAgreementEvvavia", mapOf(Pair("appKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "appKey")))), true, null)
            )
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other)
                true
            else other is AgreementsView &&
                    if (this.typename != other.typename)
                        false
                    else if (this.result != other.result)
                        false
                    else true
        }

        /**
         * Standard 31-based combination; for example a typename hash of 5 with a null result gives
         * 5 * 31 + 0 = 155.
         */
        override fun hashCode(): Int = (this.typename.hashCode() * 31 + (this.result?.hashCode() ?: 0))
        override fun toString(): String = "AgreementsView(__typename=$typename, result=$result)"
        /**
         * Writes fields in the same order as selections, so a marshalled copy can be read back by
         * read().
         */
        fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            this.typename.also { writer.writeString(AgreementsView.selections[0], it) }
            AgreementsView.selections[1].let { field ->
                this.result.also { writer.writeObject(field, it?.createMarshaller()) }
            }
        }
    }

    /**
     * route may be null, but operationResult is required and is read with a non-null assertion.
     */
    class Result(val typename: String, val route: String?, val operationResult: OperationResult) {
        companion object ResultCompanion {
            fun read(reader: ResponseReader): Result {
                val typename = reader.readString(Result.selections.first())!!
                val route = reader.readString(Result.selections[1])
                // A null operationResult in the response throws NullPointerException here rather
                // than producing a partial Result.
                val operationResult = reader.readObject(Result.selections[2]) { r -> OperationResult.read(r) }!!
                return Result(typename, route, operationResult)
            }

            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("route", "route", null, true, null),
                ResponseField.forObject("operationResult", "operationResult", null, false, null)
            )
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other)
                true
            else other is Result &&
                    if (this.typename != other.typename)
                        false
                    else if (this.route != other.route)
                        false
                    else if (this.operationResult != other.operationResult)
                        false
                    else true
        }

        /**
         * Folds three fields with factor 31: ((typename * 31 + route or 0) * 31) +
         * operationResult.
         */
        override fun hashCode(): Int = ((this.typename.hashCode() * 31 + (this.route?.hashCode() ?: 0)) * 31 + this.operationResult.hashCode())
        override fun toString(): String = "Result(__typename=$typename, route=$route, operationResult=$operationResult)"
        fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            this.typename.also { writer.writeString(Result.selections[0], it) }
            // Writes route even when it is null, so the key is always present in marshalled
            // output.
            this.route.also { writer.writeString(Result.selections[1], it) }
            Result.selections[2].let { field ->
                writer.writeObject(field, this.operationResult.createMarshaller())
            }
        }
    }

    /**
     * Pairs the object's __typename with the fields contributed by the OperationQueryResultV2
     * fragment.
     */
    class OperationResult(val typename: String, val fragments: Fragments) {
        companion object OperationResultCompanion {
            fun read(reader: ResponseReader): OperationResult {
                val typename = reader.readString(OperationResult.selections.first())!!
                // Fragments reads from the same reader, because fragment fields sit in the same
                // JSON object as __typename and not in a nested object.
                val fragments = Fragments.read(reader)
                return OperationResult(typename, fragments)
            }

            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other)
                true
            else other is OperationResult &&
                    if (this.typename != other.typename)
                        false
                    else if (this.fragments != other.fragments)
                        false
                    else true
        }

        override fun hashCode(): Int = (this.typename.hashCode() * 31 + this.fragments.hashCode())
        override fun toString(): String = "OperationResult(__typename=$typename, fragments=$fragments)"
        fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            this.typename.also { writer.writeString(OperationResult.selections[0], it) }
            // The fragment fields are written into this same object
            this.fragments.createMarshaller().also { marshaller -> marshaller.marshal(writer) }
        }
    }

    /**
     * Wraps the single OperationQueryResultV2 fragment spread on OperationResult.
     */
    class Fragments(val operationQueryResultV2: OperationQueryResultV2) {
        companion object FragmentsCompanion {
            fun read(reader: ResponseReader): Fragments {
                // Maps the fragment from the current object through OperationQueryResultV2.map;
                // the fragment selects isSuccess, message, resultCode, resultStatus and status.
                val operationQueryResultV2 = Fragments.selections.first().let {
                    reader.readFragment(it) { r -> OperationQueryResultV2.map(r) }
                }
                // A null fragment result throws NullPointerException, because
                // operationQueryResultV2 is non-nullable.
                return Fragments(operationQueryResultV2!!)
            }

            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other)
                true
            else other is Fragments &&
                    if (this.operationQueryResultV2 != other.operationQueryResultV2)
                        false
                    else true
        }

        override fun hashCode(): Int = this.operationQueryResultV2.hashCode()
        override fun toString(): String = "Fragments(operationQueryResultV2=${this.operationQueryResultV2})"
        /**
         * Delegates to the fragment's own marshaller, which writes its fields into the enclosing
         * object.
         */
        fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            this.operationQueryResultV2.also { fragment -> writer.writeFragment(fragment.marshaller) }
        }
    }

    /**
     * Two queries are equal exactly when their appKey values match, which lets callers use them as
     * keys.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else other is DepositEvvaViaQuery &&
                if (this.appKey != other.appKey)
                    false
                else true
    }

    override fun hashCode(): Int = this.appKey.hashCode()
    /**
     * Reports the GraphQL operation name rather than the Kotlin class name.
     */
    override fun toString(): String = "GetDepositEvvaViaQuery(appKey=${appKey})"

    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        // A LinkedHashMap keeps insertion order; it holds one entry, named to match $appKey in
        // QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put("appKey", this@DepositEvvaViaQuery.appKey)
        }

        // Serializes appKey through the custom LONGGRAPHTYPE type, so a matching scalar adapter is
        // needed when composing the body.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer -> writer.writeCustom("appKey", GraphType.LONGGRAPHTYPE, this@DepositEvvaViaQuery.appKey) }
    }

    class DataFieldMapper : ResponseFieldMapper<Data> {
        /**
         * Called by the Apollo parser for the root object; it simply hands off to Data.read.
         */
        override fun map(responseReader: ResponseReader): Data = Data.DataCompanion.read(responseReader)
    }

    companion object Companion {
        /**
         * Returned by operationId() and used as the persisted-query hash when autoPersistQueries
         * is true.
         */
        val OPERATION_ID: String = "a0fe78d86f42f7867066478dc2c238cd6141e043f7a150323a04635743f8be80"
        /**
         * Minify collapses whitespace; field aliases and order here must stay in step with the
         * selections arrays above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetDepositEvvaViaQuery(\$appKey: LongGraphType!) {\n  agreementsView {\n    __typename\n    result: getAgreementEvvavia(appKey: \$appKey) {\n      __typename\n      route\n      operationResult {\n        __typename\n        ...OperationQueryResultV2\n      }\n    }\n  }\n}\nfragment OperationQueryResultV2 on OperationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}")
        /**
         * Backs name(); the same name is declared in QUERY_DOCUMENT and printed by toString.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetDepositEvvaViaQuery"
        }
    }
}
