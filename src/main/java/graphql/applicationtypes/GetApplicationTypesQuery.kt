/*
 * Apollo GraphQL query without variables that fetches applicationsView and its list of application
 * types. All four parse overloads end in SimpleOperationResponseParser, which gets a mapper from
 * responseFieldMapper. That mapper calls Data.read, which calls ApplicationsView.read, which calls
 * ApplicationType.read for each list element. Each model keeps a RESPONSE_FIELDS array that both
 * read and marshaller index by position. As a result, both directions parse and write fields in
 * the same order. Request bodies come from OperationRequestBodyComposer, either with fixed flags
 * or with flags chosen by the caller.
 */
package graphql.applicationtypes

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class GetApplicationTypesQuery : Query<GetApplicationTypesQuery.Data, GetApplicationTypesQuery.Data, Operation.Variables> {
    /**
     * Main parse path; the three other overloads delegate here, possibly after converting the
     * input.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetApplicationTypesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they can be read as a BufferedSource.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetApplicationTypesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetApplicationTypesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetApplicationTypesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Going by the parameter order of the three-argument overload, false means no automatic query
     * persistence and true means the full query document is included.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Fixed identifier stored in the companion object; it does not depend on any variables.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the raw and the wrapped type, so nothing is transformed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query takes no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * A new mapper is created on each call; it holds no state, so this is harmless.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ApplicationTypesResponseMapper()
    }

    /**
     * Same fixed flags as the no-argument overload, but with the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    /**
     * Lets the caller choose whether to persist the query and whether to send the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Entry point the response parser uses to turn a reader into Data.
     */
    class ApplicationTypesResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.read(responseReader)
        }
    }

    /**
     * Root of the response; applicationsView is null when the server returns no object.
     */
    data class Data(
        val applicationsView: ApplicationsView?
    ) : Operation.Data {
        companion object {
            /**
             * The arguments are response name, field name, arguments, optional flag and
             * conditions. true marks the object as optional, which matches the nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "applicationsView",
                    "applicationsView",
                    null,
                    true,
                    null
                )
            )

            /**
             * readObject invokes the lambda only for a present object, so an absent field yields a
             * null applicationsView.
             */
            fun read(reader: ResponseReader): Data {
                return Data(
                    applicationsView = reader.readObject<ApplicationsView>(RESPONSE_FIELDS[0]) { res ->
                        ApplicationsView.read(res)
                    }
                )
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null applicationsView writes a null object instead of calling a
                    // marshaller.
                    writer.writeObject(RESPONSE_FIELDS[0], applicationsView?.marshaller())
                }
            }
        }
    }

    /**
     * Wrapper object that holds the type name and the nullable list of application types.
     */
    data class ApplicationsView(
        val __typename: String,
        val applicationTypes: List<ApplicationType?>?
    ) {
        companion object {
            /**
             * __typename is declared non-optional (false), while the list is optional (true).
             * Indexes 0 and 1 are used by both read and marshal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "applicationTypes",
                    "applicationTypes",
                    null,
                    true,
                    null
                )
            )

            /**
             * A missing __typename fails on the !! assertion. The list, and each element within
             * it, may be null.
             */
            fun read(reader: ResponseReader): ApplicationsView {
                return ApplicationsView(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    applicationTypes = reader.readList<ApplicationType>(RESPONSE_FIELDS[1]) { res ->
                        res.readObject<ApplicationType> {
                            // Each non-null list element is parsed by ApplicationType.read from
                            // its own nested reader.
                            ApplicationType.read(it)
                        }
                    }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // A null list is passed through to writeList as null. Inside the lambda, null
                    // elements are written as null objects.
                    writer.writeList(
                        RESPONSE_FIELDS[1],
                        applicationTypes
                    ) { value: List<ApplicationType?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                    }
                }
            }
        }
    }

    /**
     * A single application type; every field except __typename is nullable.
     */
    data class ApplicationType(
        val __typename: String,
        val appTypeName: String?,
        val descriptionKey: String?,
        val icon: String?,
        val iconName: String?,
        val isAllowed: Boolean?,
        val operationCode: String?,
        val isSignRequired: Boolean?,
        val status: String?,
        val subProductCode: String?
    ) {
        companion object {
            /**
             * Each position must match the index used in read and marshal. For example, index 5 is
             * the boolean isAllowed and index 6 is the string operationCode. Inserting a field in
             * the middle would shift all later indexes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("appTypeName", "appTypeName", null, true, null),
                ResponseField.forString("descriptionKey", "descriptionKey", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forString("iconName", "iconName", null, true, null),
                ResponseField.forBoolean("isAllowed", "isAllowed", null, true, null),
                ResponseField.forString("operationCode", "operationCode", null, true, null),
                ResponseField.forBoolean("isSignRequired", "isSignRequired", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forString("subProductCode", "subProductCode", null, true, null)
            )

            /**
             * Only __typename is asserted non-null; every other field keeps whatever null the
             * reader returns.
             */
            fun read(reader: ResponseReader): ApplicationType {
                return ApplicationType(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    appTypeName = reader.readString(RESPONSE_FIELDS[1]),
                    descriptionKey = reader.readString(RESPONSE_FIELDS[2]),
                    icon = reader.readString(RESPONSE_FIELDS[3]),
                    iconName = reader.readString(RESPONSE_FIELDS[4]),
                    isAllowed = reader.readBoolean(RESPONSE_FIELDS[5]),
                    operationCode = reader.readString(RESPONSE_FIELDS[6]),
                    isSignRequired = reader.readBoolean(RESPONSE_FIELDS[7]),
                    status = reader.readString(RESPONSE_FIELDS[8]),
                    subProductCode = reader.readString(RESPONSE_FIELDS[9])
                )
            }
        }

        /**
         * Writes the fields in the same order as read, using the same descriptors.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], appTypeName)
                    writer.writeString(RESPONSE_FIELDS[2], descriptionKey)
                    writer.writeString(RESPONSE_FIELDS[3], icon)
                    writer.writeString(RESPONSE_FIELDS[4], iconName)
                    writer.writeBoolean(RESPONSE_FIELDS[5], isAllowed)
                    writer.writeString(RESPONSE_FIELDS[6], operationCode)
                    writer.writeBoolean(RESPONSE_FIELDS[7], isSignRequired)
                    writer.writeString(RESPONSE_FIELDS[8], status)
                    writer.writeString(RESPONSE_FIELDS[9], subProductCode)
                }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and compared only as an opaque string.
         */
        private const val OPERATION_ID: String = "9c43e409ca676c67ca6ee5335558bdf0c23300ead683d5e684b335bd102122ab"

        // Minified before it is sent
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getApplicationTypes {\n  applicationsView {\n    __typename\n    applicationTypes {\n      __typename\n      appTypeName\n      descriptionKey\n      icon\n      iconName\n      isAllowed\n      operationCode\n      isSignRequired\n      status\n      subProductCode\n    }\n  }\n}")

        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getApplicationTypes"
            }
        }
    }
}
