/*
 * Defines one GraphQL query for the Apollo client: given a districtId, it fetches the
 * applicationsView field under the alias result, and from it a permission flag and one default
 * point route record for that district. The client takes the request body, variables and minified
 * document from the outer class. It parses the JSON reply through parse, which hands a
 * ResponseReader to responseFieldMapper. From there the Mapper invoke functions of Data, Result
 * and DefaultPointRoute run in nesting order. Each nested type also has a marshaller that writes
 * the same fields back by position in its RESPONSE_FIELDS array, so reader, writer and array order
 * must stay in step.
 */
package app.statement

import app.banking.input.GraphType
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * The operation's only input is districtId. The variables object reads it for the request, and
 * equals and hashCode compare on it alone, so two instances built with the same districtId are
 * equal.
 */
class TransferConversionDetails(val districtId: Long) : Query<TransferConversionDetails.Data, TransferConversionDetails.Data, Operation.Variables> {
    /**
     * SimpleOperationResponseParser reads the JSON reply and builds Data through this operation's
     * responseFieldMapper. It uses the given adapters to turn custom scalars such as the Long
     * fields into values.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferConversionDetails.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a fresh okio Buffer so the stream overload above does all the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferConversionDetails.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so custom scalars are converted only by the default
     * adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TransferConversionDetails.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TransferConversionDetails.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passing autoPersistQueries false and withQueryDocument true puts the full query text in the
     * body instead of relying on the operation id alone.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    
    /**
     * Returns a fixed identifier. It is not computed from QUERY_DOCUMENT here, so editing the
     * document leaves this value unchanged.
     */
    override fun operationId(): String {
        return "79401d735c66d615a5e9a058a10bfde4f340d31e9ef3f91d6c79f7a5e64e945f"
    }
    
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }
    
    /**
     * Same body layout as the no-argument overload, but custom scalars such as districtId are
     * written with the caller's adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets the caller choose the body layout. With autoPersistQueries true and withQueryDocument
     * false, the server receives only the operationId and not the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }
    
    /**
     * Data is both the raw and the wrapped type, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Entry point used by the parser: the reader is positioned at the top of the data object and
     * handed to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Returns the one variables object created with this instance, so repeated calls see the same
     * map and marshaller.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The LinkedHashMap keeps insertion order, and the only entry is the boxed districtId.
        override fun valueMap(): Map<String, Any> {
            val result = LinkedHashMap<String, Any>()
            result["districtId"] = districtId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Writes districtId through the custom scalar type, so the scalar adapters
                    // decide its JSON form. The name must match $districtId in QUERY_DOCUMENT.
                    writer.writeCustom("districtId", GraphType.LONGGRAPHTYPE, districtId)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferConversionDetails) return false
        return districtId == other.districtId
    }
    
    override fun hashCode(): Int {
        return districtId.hashCode()
    }
    
    override fun toString(): String {
        return "GetDefaultBranchQuery(districtId=$districtId)"
    }

    /**
     * Top-level reply. result is nullable because its RESPONSE_FIELDS entry is marked optional.
     */
    class Data(val result: Result?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When result is null, the null-safe call passes a null marshaller, so the
                    // field is written as null.
                    writer.writeObject(RESPONSE_FIELDS[0], result?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return result == other.result
        }
        
        override fun hashCode(): Int {
            // result is nullable; Kotlin's hashCode on a null reference returns 0, so an empty
            // reply hashes to 0.
            return result.hashCode()
        }
        
        override fun toString(): String {
            return "Data(result=$result)"
        }

        companion object Mapper {
            /**
             * forObject takes the response name result, the schema field applicationsView, no
             * arguments and optional true. The reader looks up the JSON key result, which is the
             * alias used in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "result",
                    "applicationsView",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(responseReader: ResponseReader): Data {
                return Data(
                    responseReader.readObject(RESPONSE_FIELDS[0]) {
                        Result.invoke(it)
                    }
                )
            }
        }
    }

    /**
     * typename is required. The flag and the route may be absent, matching the optional flags at
     * indices 1 and 2 below.
     */
    class Result(
        val typename: String,
        val canChangeDefaultPointRoute: Boolean?,
        val defaultPointRoute: DefaultPointRoute?,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Write order and indices 0 to 2 follow RESPONSE_FIELDS, which the reader in
                    // invoke uses as well.
                    writer.writeString(RESPONSE_FIELDS[0], typename)
                    writer.writeBoolean(
                        RESPONSE_FIELDS[1],
                        canChangeDefaultPointRoute
                    )
                    writer.writeObject(RESPONSE_FIELDS[2], defaultPointRoute?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false
            if (typename != other.typename) return false
            if (canChangeDefaultPointRoute != other.canChangeDefaultPointRoute) return false
            if (defaultPointRoute != other.defaultPointRoute) return false
            return true
        }
        
        override fun hashCode(): Int {
            // Standard 31-multiplier combination where a null part adds 0. For example, typename
            // hash h, flag true (Boolean hash 1231) and no route give (31*h + 1231) * 31.
            var result = typename.hashCode()
            result = 31 * result + (canChangeDefaultPointRoute?.hashCode() ?: 0)
            result = 31 * result + (defaultPointRoute?.hashCode() ?: 0)
            return result
        }
        
        override fun toString(): String {
            return "Result(__typename=$typename, canChangeDefaultPointRoute=$canChangeDefaultPointRoute, defaultPointRoute=$defaultPointRoute)"
        }

        companion object Mapper {
            /**
             * Both argument maps mark districtId as a Variable reference, so Apollo resolves it
             * from the operation's variables when building each field's key. Renaming the variable
             * requires changing these maps and QUERY_DOCUMENT together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "canChangeDefaultPointRoute",
                    "canChangeDefaultPointRoute",
                    mapOf(
                        "districtId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "districtId"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "defaultPointRoute",
                    "defaultPointRoute",
                    mapOf(
                        "districtId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "districtId"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(responseReader: ResponseReader): Result {
                return Result(
                    responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readBoolean(RESPONSE_FIELDS[1]),
                    responseReader.readObject(RESPONSE_FIELDS[2]) {
                        DefaultPointRoute.invoke(it)
                    }
                )
            }
        }
    }

    /**
     * One route record. Only typename is required. id, ordering, parentId and plcCsCityId are read
     * as the LONGGRAPHTYPE custom scalar; the rest are plain strings and booleans.
     */
    class DefaultPointRoute(
        val typename: String,
        val id: Long?,
        val cityName: String?,
        val districtName: String?,
        val courierServiceAllowed: Boolean?,
        val hasDistricts: Boolean?,
        val langCode: String?,
        val ordering: Long?,
        val parentId: Long?,
        val plcCsCityId: Long?,
        val pointDesc: String?,
        val pointType: String?,
        val pointValue: String?,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], typename)
                    // The casts are needed because the array holds plain ResponseField. They hold
                    // only while indices 1, 7, 8 and 9 stay forCustomType entries; moving an entry
                    // breaks the cast.
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(RESPONSE_FIELDS[2], cityName)
                    writer.writeString(RESPONSE_FIELDS[3], districtName)
                    writer.writeBoolean(RESPONSE_FIELDS[4], courierServiceAllowed)
                    writer.writeBoolean(RESPONSE_FIELDS[5], hasDistricts)
                    writer.writeString(RESPONSE_FIELDS[6], langCode)
                    writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, ordering)
                    writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, parentId)
                    writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, plcCsCityId)
                    writer.writeString(RESPONSE_FIELDS[10], pointDesc)
                    writer.writeString(RESPONSE_FIELDS[11], pointType)
                    writer.writeString(RESPONSE_FIELDS[12], pointValue)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DefaultPointRoute) return false
            if (typename != other.typename) return false
            if (id != other.id) return false
            if (cityName != other.cityName) return false
            if (districtName != other.districtName) return false
            if (courierServiceAllowed != other.courierServiceAllowed) return false
            if (hasDistricts != other.hasDistricts) return false
            if (langCode != other.langCode) return false
            if (ordering != other.ordering) return false
            if (parentId != other.parentId) return false
            if (plcCsCityId != other.plcCsCityId) return false
            if (pointDesc != other.pointDesc) return false
            if (pointType != other.pointType) return false
            if (pointValue != other.pointValue) return false
            return true
        }
        
        override fun hashCode(): Int {
            // Same 31-multiplier scheme over all thirteen properties in declaration order, so it
            // agrees with equals, which compares the same properties.
            var result = typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (cityName?.hashCode() ?: 0)
            result = 31 * result + (districtName?.hashCode() ?: 0)
            result = 31 * result + (courierServiceAllowed?.hashCode() ?: 0)
            result = 31 * result + (hasDistricts?.hashCode() ?: 0)
            result = 31 * result + (langCode?.hashCode() ?: 0)
            result = 31 * result + (ordering?.hashCode() ?: 0)
            result = 31 * result + (parentId?.hashCode() ?: 0)
            result = 31 * result + (plcCsCityId?.hashCode() ?: 0)
            result = 31 * result + (pointDesc?.hashCode() ?: 0)
            result = 31 * result + (pointType?.hashCode() ?: 0)
            result = 31 * result + (pointValue?.hashCode() ?: 0)
            return result
        }
        
        override fun toString(): String {
            return "DefaultPointRoute(__typename=$typename, id=$id, cityName=$cityName, districtName=$districtName, courierServiceAllowed=$courierServiceAllowed, hasDistricts=$hasDistricts, langCode=$langCode, ordering=$ordering, parentId=$parentId, plcCsCityId=$plcCsCityId, pointDesc=$pointDesc, pointType=$pointType, pointValue=$pointValue)"
        }

        companion object Mapper {
            /**
             * The index order here is the contract for both invoke and marshaller. Index 0 is
             * __typename; 1, 7, 8 and 9 are custom Long fields; every entry except index 0 is
             * optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("cityName", "cityName", null, true, null),
                ResponseField.forString("districtName", "districtName", null, true, null),
                ResponseField.forBoolean("courierServiceAllowed", "courierServiceAllowed", null, true, null),
                ResponseField.forBoolean("hasDistricts", "hasDistricts", null, true, null),
                ResponseField.forString("langCode", "langCode", null, true, null),
                ResponseField.forCustomType("ordering", "ordering", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forCustomType("parentId", "parentId", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forCustomType("plcCsCityId", "plcCsCityId", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("pointDesc", "pointDesc", null, true, null),
                ResponseField.forString("pointType", "pointType", null, true, null),
                ResponseField.forString("pointValue", "pointValue", null, true, null)
            )

            /**
             * Arguments are passed by position, so each index must line up with the constructor
             * parameter of the same meaning.
             */
            operator fun invoke(responseReader: ResponseReader): DefaultPointRoute {
                return DefaultPointRoute(
                    responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as Long?,
                    responseReader.readString(RESPONSE_FIELDS[2]),
                    responseReader.readString(RESPONSE_FIELDS[3]),
                    responseReader.readBoolean(RESPONSE_FIELDS[4]),
                    responseReader.readBoolean(RESPONSE_FIELDS[5]),
                    responseReader.readString(RESPONSE_FIELDS[6]),
                    responseReader.readCustomType(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField) as Long?,
                    responseReader.readCustomType(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField) as Long?,
                    responseReader.readCustomType(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField) as Long?,
                    responseReader.readString(RESPONSE_FIELDS[10]),
                    responseReader.readString(RESPONSE_FIELDS[11]),
                    responseReader.readString(RESPONSE_FIELDS[12])
                )
            }
        }
    }

    companion object {
        /**
         * The name returned must equal the operation name in QUERY_DOCUMENT, since both are sent
         * with the request.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "getDefaultBranch"
            }
        }

        /**
         * The \$ escapes stop Kotlin string templating so the literal $districtId reaches the
         * server. minify compacts the whitespace once, when the companion is initialised. The
         * aliases and field names here must match the RESPONSE_FIELDS entries.
         */
        private val QUERY_DOCUMENT =
            QueryDocumentMinifier.minify("query getDefaultBranch(\$districtId: LongGraphType!) {\n  result: applicationsView {\n    __typename\n    canChangeDefaultPointRoute(districtId: \$districtId)\n    defaultPointRoute(districtId: \$districtId) {\n      __typename\n      id\n      cityName\n      districtName\n      courierServiceAllowed\n      hasDistricts\n      langCode\n      ordering\n      parentId\n      plcCsCityId\n      pointDesc\n      pointType\n      pointValue\n    }\n  }\n}")
    }
}
