/*
 * Defines an Apollo GraphQL query that sends one Long, operationReference, and reads back the QR
 * login details (country, ip, os, subChannelId, userAgent) found under the server's commonView
 * object. The constructor value reaches the request through variables(): valueMap holds it for the
 * request body, and the marshaller writes it as the LongGraphType custom scalar. The parse
 * overloads all end in SimpleOperationResponseParser, which calls responseFieldMapper and so
 * builds the nested classes from the outside in: Data.read, then CommonView.read, then
 * QrLoginData.read. Each nested class keeps a private fields array, and its read and marshaller
 * methods reach into that array by fixed index, so the array order and those indices must change
 * together.
 */
package app.statement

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

/**
 * equals, hashCode and toString use only operationReference, so two queries built with the same
 * Long compare equal. Data serves as both the parsed type and the wrapped type, which is why
 * wrapData can return its input unchanged.
 */
class GetQrLoginDataQuery(val operationReference: Long) :
    Query<GetQrLoginDataQuery.Data, GetQrLoginDataQuery.Data, Operation.Variables> {
    /**
     * The ByteString overloads copy the bytes into an okio Buffer. The overloads without adapters
     * pass ScalarTypeAdapters.DEFAULT. Every path ends in SimpleOperationResponseParser with this
     * query, so any IOException from reading reaches the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetQrLoginDataQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetQrLoginDataQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetQrLoginDataQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetQrLoginDataQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the body with autoPersistQueries false and withQueryDocument true, so the full
     * minified QUERY_DOCUMENT is sent. It does the same as the overload below, but with the
     * default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Built once per instance and captures operationReference. The field is marked transient, so
     * Java serialization leaves it out.
     */
    @Transient
    private val variableValues: Operation.Variables =
            object : Operation.Variables() {
                // The single key must match both the $operationReference variable in
                // QUERY_DOCUMENT and the variableName in CommonView's argument map. The Long is
                // boxed when it is stored as Any.
                override fun valueMap(): Map<String, Any> {
                    val result = mutableMapOf<String, Any>()
                    result["operationReference"] = operationReference
                    return result
                }

                // Writing through GraphType.LONGGRAPHTYPE lets the scalar adapter registered for
                // that custom type choose the JSON encoding, which fits the non-null
                // LongGraphType! declared in the query.
                override fun marshaller(): InputFieldMarshaller {
                    return InputFieldMarshaller.invoke { writer ->
                        writer.writeCustom("operationReference", GraphType.LONGGRAPHTYPE, operationReference)
                    }
                }
            }

    /**
     * Parsing always starts at the root Data. Missing nested objects become null instead of
     * raising an error, because both object fields are declared optional.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.read(responseReader)
        }
    }

    override fun variables(): Operation.Variables = variableValues

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Both flags are passed on as given. When withQueryDocument is false, the server has to
     * recognise the operation from the identifier rather than from the query text.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun wrapData(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetQrLoginDataQuery) return false
        if (operationReference != other.operationReference) return false

        return true
    }

    override fun hashCode(): Int {
        return operationReference.hashCode()
    }

    override fun toString(): String {
        return "GetQrLoginDataQuery(operationReference=$operationReference)"
    }

    /**
     * commonView is null when the response has no commonView object. The marshaller then writes
     * null for that field.
     */
    class Data(val commonView: CommonView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(fields[0], commonView?.marshaller())
            }
        }

        companion object {
            private val fields = arrayOf(
                    ResponseField.forObject("commonView", "commonView", null, true, null)
            )

            /**
             * readObject returns null without calling the lambda when the response value is null,
             * which is how commonView stays null.
             */
            fun read(reader: ResponseReader): Data {
                return Data(
                        reader.readObject(fields[0]) { responseReader -> CommonView.read(responseReader) }
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (commonView != other.commonView) return false

            return true
        }

        override fun hashCode(): Int {
            return commonView?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(commonView=$commonView)"
        }
    }

    /**
     * __typename cannot be null, and getQrLoginData can, which matches the optional flags in
     * fields below.
     */
    class CommonView(val __typename: String, val getQrLoginData: QrLoginData?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeObject(fields[1], getQrLoginData?.marshaller())
            }
        }

        companion object {
            /**
             * The getQrLoginData field stores its argument as a reference to the query variable
             * operationReference, not as a literal, so it follows the value supplied in
             * variables().
             */
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("getQrLoginData", "getQrLoginData", mapOf(
                            "operationReference" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "operationReference"
                            )
                    ), true, null)
            )

            /**
             * The !! throws NullPointerException if the response leaves out __typename or sends it
             * as null, since that field is declared non-optional.
             */
            fun read(reader: ResponseReader): CommonView {
                return CommonView(
                        reader.readString(fields[0])!!,
                        reader.readObject(fields[1]) { responseReader -> QrLoginData.read(responseReader) }
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommonView) return false
            if (__typename != other.__typename) return false
            if (getQrLoginData != other.getQrLoginData) return false

            return true
        }

        /**
         * For example, if getQrLoginData is null it adds 0, so the result is 31 times the hash of
         * __typename.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (getQrLoginData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CommonView(__typename=$__typename, getQrLoginData=$getQrLoginData)"
        }
    }

    /**
     * Only __typename is required. Each of the five other strings may be null when the server does
     * not send it.
     */
    class QrLoginData(
            val __typename: String,
            val country: String?,
            val ip: String?,
            val os: String?,
            val subChannelId: String?,
            val userAgent: String?
    ) {
        /**
         * Writes the six values in the same index order used by fields and read.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], country)
                writer.writeString(fields[2], ip)
                writer.writeString(fields[3], os)
                writer.writeString(fields[4], subChannelId)
                writer.writeString(fields[5], userAgent)
            }
        }

        companion object {
            /**
             * Index 0 to 5 here must line up with the constructor order in read and with the
             * writes in marshaller. Swapping the ip and os entries, for example, would put the ip
             * value into the os property.
             */
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("country", "country", null, true, null),
                    ResponseField.forString("ip", "ip", null, true, null),
                    ResponseField.forString("os", "os", null, true, null),
                    ResponseField.forString("subChannelId", "subChannelId", null, true, null),
                    ResponseField.forString("userAgent", "userAgent", null, true, null)
            )

            /**
             * Arguments are passed by position, so their order matches the fields array and the
             * QrLoginData constructor parameters.
             */
            fun read(reader: ResponseReader): QrLoginData {
                return QrLoginData(
                        reader.readString(fields[0])!!,
                        reader.readString(fields[1]),
                        reader.readString(fields[2]),
                        reader.readString(fields[3]),
                        reader.readString(fields[4]),
                        reader.readString(fields[5])
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QrLoginData) return false
            if (__typename != other.__typename) return false
            if (country != other.country) return false
            if (ip != other.ip) return false
            if (os != other.os) return false
            if (subChannelId != other.subChannelId) return false
            if (userAgent != other.userAgent) return false

            return true
        }

        /**
         * Each nullable field adds 0 when it is null, so two instances that differ only in which
         * field is null can still get the same hash. equals still tells them apart.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (country?.hashCode() ?: 0)
            result = 31 * result + (ip?.hashCode() ?: 0)
            result = 31 * result + (os?.hashCode() ?: 0)
            result = 31 * result + (subChannelId?.hashCode() ?: 0)
            result = 31 * result + (userAgent?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed label is GetQrLoginData, not QrLoginData, so look for that text in logs.
         */
        override fun toString(): String {
            return "GetQrLoginData(__typename=$__typename, country=$country, ip=$ip, os=$os, subChannelId=$subChannelId, userAgent=$userAgent)"
        }
    }

    companion object {
        /**
         * Returned as-is by operationId(). Request composition can send it, for example when
         * persisted queries are used.
         */
        const val OPERATION_ID: String = "4be8c43941a26cd2bfd93bfb16ece1c4e0adf414858f8a729fde79a8652945e7"

        /**
         * Minified once, when the companion object is initialised. The \$ escape stops Kotlin from
         * interpolating, so the literal $operationReference reaches the server.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getQrLoginData(\$operationReference :LongGraphType!) {\n" +
                    "  commonView {\n" +
                    "    __typename\n" +
                    "    getQrLoginData(operationReference: \$operationReference) {\n" +
                    "      __typename\n" +
                    "      country\n" +
                    "      ip\n" +
                    "      os\n" +
                    "      subChannelId\n" +
                    "      userAgent\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Returns getQrLoginData, the same name declared in the query header of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getQrLoginData"
        }
    }
}
