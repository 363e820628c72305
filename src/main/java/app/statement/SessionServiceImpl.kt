/*
 * Defines one GraphQL query that reads operationsView, then
 * getOperationFilterObjects(isForElastic), then its statuses, and turns the JSON reply into nested
 * immutable data classes. For the request, variables() hands out a holder that writes isForElastic
 * only when it is defined, and each composeRequestBody overload passes this object to
 * OperationRequestBodyComposer. For the reply, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper and then the chain Data.parse,
 * OperationsView.parse, GetOperationFilterObjects.parse and Status2.parse. Each nested type reads
 * and writes its fields through its own private RESPONSE_FIELDS array, so the array order, the
 * parse reads and the marshal writes must stay in step.
 */
package app.statement

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * isForElastic defaults to Input.absent(), so SessionServiceImpl() sends no variable at all. Data
 * class equality and copy cover only this property, not variablesHolder.
 */
data class SessionServiceImpl(val isForElastic: Input<Boolean?> = Input.absent()) : Query<SessionServiceImpl.Data, SessionServiceImpl.Data, Operation.Variables> {
    /**
     * All other parse overloads lead here: the parser reads the response JSON and builds Data
     * through responseFieldMapper().
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SessionServiceImpl.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they can be read as a BufferedSource.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SessionServiceImpl.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * DEFAULT adapters are enough because every field below is a built-in String or Boolean.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SessionServiceImpl.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SessionServiceImpl.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * false and true ask for a body that is not auto-persisted and that carries the full text of
     * QUERY_DOCUMENT.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String {
        return OPERATION_ID;
    }
    override fun queryDocument(): String = QUERY_DOCUMENT;
    override fun name(): OperationName = OPERATION_NAME;
    /**
     * Uses the same flags as the no-argument overload, with adapters supplied by the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    /**
     * The caller chooses both flags; with withQueryDocument false the body carries no query text,
     * leaving operationId() to identify it.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data is both the raw and the wrapped type, so it is returned as given, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The response parser uses this mapper for the top-level data object; a new mapper is built on
     * each call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.parse(responseReader)
            }

        }
    }
    @Transient
    private val variablesHolder: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // An absent input is left out of the request.
                    if (isForElastic.defined) {
                        // A defined Input whose value is null writes an explicit null, which is
                        // not the same as leaving the variable out.
                        writer.writeBoolean("isForElastic", isForElastic.value)
                    }
                }
            }
        }

        // Follows the same defined check as marshal so the map and the written body agree: absent
        // gives {}, and Input.fromNullable(true) gives {isForElastic=true}.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            if (isForElastic.defined) {
                valueMap["isForElastic"] = isForElastic.value
            }
            return valueMap
        }

    }

    override fun variables(): Operation.Variables {
        return variablesHolder
    }

    override fun toString(): String {
        return "GetOperationFilterStatusesQuery(isForElastic=$isForElastic)"
    }

    /**
     * operationsView is nullable because its field is declared optional in RESPONSE_FIELDS.
     */
    data class Data(val operationsView: OperationsView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
           return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null operationsView passes a null marshaller, which writes the field as
                    // null.
                    writer.writeObject(RESPONSE_FIELDS[0], this@Data.operationsView?.marshaller())
                }
           }
        }

        companion object {
            /**
             * The fourth argument, true, marks the field as optional in the response.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("operationsView", "operationsView", null, true, null)
            )

            fun parse(responseReader: ResponseReader): Data {
                // The lambda builds OperationsView from the nested reader given for the object
                // field.
                return Data(responseReader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    OperationsView.parse(reader)
                })
            }
        }

    }
    data class OperationsView(
        val __typename: String,
        val getOperationFilterObjects: GetOperationFilterObjects?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes follow RESPONSE_FIELDS order: index 0 is __typename, index 1 is the
                    // nested object.
                    writer.writeString(RESPONSE_FIELDS[0], this@OperationsView.__typename)
                    writer.writeObject(RESPONSE_FIELDS[1], this@OperationsView.getOperationFilterObjects?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The getOperationFilterObjects field carries an arguments map that names the
             * isForElastic variable, mirroring the argument in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "getOperationFilterObjects",
                    "getOperationFilterObjects",
                    mapOf<String, Any?>("isForElastic" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "isForElastic")),
                    true, null
                )
            )
            fun parse(responseReader: ResponseReader): OperationsView {
                // __typename is required, so !! throws a NullPointerException when the reply
                // leaves it missing or null; getOperationFilterObjects may be null.
                return OperationsView(responseReader.readString(RESPONSE_FIELDS[0])!!, responseReader.readObject(RESPONSE_FIELDS[1]) { reader -> GetOperationFilterObjects.parse(reader) })
            }
        }
    }
    /**
     * Both the statuses list and each of its items are nullable.
     */
    data class GetOperationFilterObjects(
        val __typename: String,
        val statuses: List<Status2?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@GetOperationFilterObjects.__typename)
                   // A null list writes nothing in the lambda, and a null item passes a null
                   // marshaller, so it is written as a null entry.
                   writer.writeList(RESPONSE_FIELDS[1], this@GetOperationFilterObjects.statuses) { list, listItemWriter ->
                                if (list != null) {
                                    val it = list.iterator()
                                    while (it.hasNext()) {
                                        listItemWriter.writeObject(it.next()?.marshaller())
                                    }
                                }
                        }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("statuses", "statuses", null, true, null)
            )

            fun parse(responseReader: ResponseReader): GetOperationFilterObjects {
                // Each list element is read as an object and handed to Status2.parse; __typename
                // again goes through !!.
                return GetOperationFilterObjects(responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readList(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject { reader1 ->
                            Status2.parse(reader1)
                        }
                    }
                )
            }
        }
    }

    /**
     * Leaf row of the reply; only __typename is required, while value, description and isDefault
     * may each be null.
     */
    data class Status2(
        val __typename: String,
        val value: String?,
        val description: String?,
        val isDefault: Boolean?

    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Status2.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@Status2.value)
                    writer.writeString(RESPONSE_FIELDS[2], this@Status2.description)
                    // isDefault is written as a Boolean at index 3, and indices 0 to 2 are
                    // strings, matching RESPONSE_FIELDS.
                    writer.writeBoolean(RESPONSE_FIELDS[3], this@Status2.isDefault)
                }
            }
        }

        override fun toString(): String {
            return "Status(__typename=$__typename, value=$value, description=$description, isDefault=$isDefault)"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString(
                    "description",
                    "description",
                    null,
                    true,
                    null
                ),
                ResponseField.forBoolean(
                    "isDefault",
                    "isDefault",
                    null,
                    true,
                    null
                )
            )

            /**
             * Reads go in RESPONSE_FIELDS order, and only index 0 is forced non-null.
             */
            fun parse(responseReader: ResponseReader): Status2 {
                return Status2(
                    responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readString(RESPONSE_FIELDS[1]),
                    responseReader.readString(RESPONSE_FIELDS[2]),
                    responseReader.readBoolean(RESPONSE_FIELDS[3])
                )
            }
        }
    }
    companion object {
        /**
         * Returns the same operation name that appears in the query text of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getOperationFilterStatuses"
            }
        }
        /**
         * Minified once when the companion is initialized; the dollar signs are escaped so Kotlin
         * does not treat $isForElastic as string interpolation.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getOperationFilterStatuses(\$isForElastic: Boolean) {\n  operationsView {\n    __typename\n    getOperationFilterObjects(isForElastic: \$isForElastic) {\n      __typename\n      statuses {\n        __typename\n        value\n        description\n        isDefault\n      }\n    }\n  }\n}"
        )
        /**
         * Returned unchanged by operationId() for every instance, whatever the value of
         * isForElastic.
         */
        private val OPERATION_ID = "c41f9d02d93198fe37318df45af403dbf58deab8dd71da8ec5bcb8e70a33f53f"
    }
}
