/*
 * Defines a GraphQL query that sends one exportId variable and reads back
 * statementView.getStatementExportLink with its type name, result status and url. A caller builds
 * the query with an id, and the Apollo runtime forms the request from variables(), queryDocument()
 * or composeRequestBody(). On reply, parse() hands the bytes to SimpleOperationResponseParser,
 * which reads through responseFieldMapper into Data.read, then StatementView.read, then
 * GetStatementExportLink.read. Each nested class keeps a FIELDS array whose positions are shared
 * by its read and marshaller methods, so both must index the same entries.
 */
package app.statement

import app.banking.input.GraphType
import app.banking.input.ResultStatus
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
 * As a data class, equality and hashCode come from exportId alone, since it is the only
 * constructor property.
 */
data class GetStatementExportLinkQuery(val exportId: Long) : Query<GetStatementExportLinkQuery.Data, GetStatementExportLinkQuery.Data, Operation.Variables> {
    /**
     * Delegates to SimpleOperationResponseParser, which drives responseFieldMapper with the given
     * scalar adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetStatementExportLinkQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a Buffer so the BufferedSource overload does all the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetStatementExportLinkQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, so any custom-scalar adapters registered elsewhere are not
     * applied here.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetStatementExportLinkQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetStatementExportLinkQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text and no persisted-query hash, with default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Kept out of Java serialization; the object reads exportId from the enclosing query on each
     * call rather than storing it.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        
        // The name "exportId" must match the $exportId variable in QUERY_DOCUMENT, and
        // LONGGRAPHTYPE picks the scalar adapter used to write the Long.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("exportId", GraphType.LONGGRAPHTYPE, this@GetStatementExportLinkQuery.exportId)
        }

        // Builds a fresh map on each call; for exportId 42 it returns {"exportId": 42}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["exportId"] = this@GetStatementExportLinkQuery.exportId
            return result
        }
    }
    
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    override fun wrapData(data: Data?): Data? = data
    
    /**
     * The reader passed in is positioned at the top-level data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.read(reader)
    }
    
    override fun variables(): Operation.Variables = variables
    
    /**
     * Fixed identifier for this operation, sent in place of the query text when persisted queries
     * are requested.
     */
    override fun operationId(): String = "406b674b40c30f5c9ef9dac75d00d1c978b7ea2687aa4a0c65b451406be84a20"
    
    /**
     * Same flags as the no-argument overload but with caller-supplied adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
    
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
    
    override fun name(): OperationName = OPERATION_NAME
    
    data class Data(
        val statementView: StatementView?,
    ) : Operation.Data {
        
        /**
         * A null statementView is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(FIELDS[0], this@Data.statementView?.marshaller())
        }
    
        companion object {
            /**
             * Arguments are response name, field name, no arguments, nullable true, no conditions.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("statementView", "statementView", null, true, null),
            )
            
            fun read(reader: ResponseReader): Data = Data(
                statementView = reader.readObject<StatementView>(FIELDS[0]) { StatementView.read(it) }
            )
        }
    }
    
    data class StatementView(
        val __typename: String,
        val getStatementExportLink: GetStatementExportLink?,
    ) {
        
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], this@StatementView.__typename)
            writer.writeObject(FIELDS[1], this@StatementView.getStatementExportLink?.marshaller())
        }
    
        companion object {
            /**
             * The argument map marks exportId as a Variable, so the runtime substitutes the
             * operation's exportId value when resolving this field.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("getStatementExportLink", "getStatementExportLink", mapOf<String, Any?>("exportId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "exportId")), true, null),
            )
            
            /**
             * The !! throws if the response lacks __typename, matching the non-null flag in
             * FIELDS.
             */
            fun read(reader: ResponseReader): StatementView = StatementView(
                __typename = reader.readString(FIELDS[0])!!,
                getStatementExportLink = reader.readObject<GetStatementExportLink>(FIELDS[1]) { GetStatementExportLink.read(it) }
            )
        }
    }
    
    data class GetStatementExportLink(
        val __typename: String,
        val resultStatus: ResultStatus?,
        val url: String?,
    ) {
        
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], this@GetStatementExportLink.__typename)
            // Written as its raw string so that reading it back through fromRawValue restores the
            // same status.
            writer.writeString(FIELDS[1], this@GetStatementExportLink.resultStatus?.rawValue)
            writer.writeString(FIELDS[2], this@GetStatementExportLink.url)
        }
    
        companion object {
            /**
             * The enum field arrives as a string and is converted in read.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("resultStatus", "resultStatus", null, true, null),
                ResponseField.forString("url", "url", null, true, null),
            )
            
            /**
             * A missing resultStatus stays null; only a present string is passed to fromRawValue.
             */
            fun read(reader: ResponseReader): GetStatementExportLink = GetStatementExportLink(
                __typename = reader.readString(FIELDS[0])!!,
                resultStatus = reader.readString(FIELDS[1])?.let { ResultStatus.fromRawValue(it) },
                url = reader.readString(FIELDS[2])
            )
        }
    }
    
    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetStatementExportLinkQuery"
        }
        
        /**
         * Minified once when the companion is initialised. ${'$'} yields a literal dollar sign
         * inside the raw string, and trimMargin strips each line up to its | prefix.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
             """
             |query GetStatementExportLinkQuery(${'$'}exportId: LongGraphType!) {
             |  statementView {
             |    __typename
             |    getStatementExportLink(exportId: ${'$'}exportId) {
             |      __typename
             |      resultStatus
             |      url
             |    }
             |  }
             |}""".trimMargin()
        )
    }
}
