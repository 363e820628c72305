/*
 * Builds a GraphQL mutation that renames a deposit agreement, and decodes the server's reply into
 * typed objects. The constructor stores the key and new name. An anonymous Variables object
 * exposes them both as a map and through a marshaller that writes the key as the LONG custom
 * scalar. Request bodies are composed from the operation id, the minified document and these
 * variables. Replies are parsed by the library parser, which uses responseFieldMapper to read
 * ChangeDepositData, then AgreementsMutation, then Result, each in its FIELDS order; each nested
 * type can write itself back through the same FIELDS array.
 */
package app.deposit2

import app.banking.input.GraphType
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

class ChangeDepositNameMutation(depositKey: Long, name: String) : Mutation<ChangeDepositNameMutation.ChangeDepositData,ChangeDepositNameMutation.ChangeDepositData, Operation.Variables> {
    /**
     * Every other parse overload ends up here; the library parser reads the JSON and calls
     * responseFieldMapper to build ChangeDepositData.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ChangeDepositNameMutation.ChangeDepositData> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ChangeDepositNameMutation.ChangeDepositData> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to the default scalar adapters when the caller supplies none.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ChangeDepositNameMutation.ChangeDepositData> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same as above, but for a ByteString input.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ChangeDepositNameMutation.ChangeDepositData> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query document (true) without automatic persisted queries (false), using the
     * default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    
    /**
     * Sent as the $depositKey variable; together with depositName it is the only state compared by
     * equals and hashCode.
     */
    val depositKey: Long
    
    /**
     * Sent under the variable key "name", not "depositName", because that is the variable declared
     * in QUERY_DOCUMENT.
     */
    val depositName: String
    
    /**
     * Marked transient so Java serialization skips it, since the anonymous object holds a
     * reference back to this mutation.
     */
    @Transient
    private val variables: Operation.Variables
    
    /**
     * Both fields are assigned before variables is built; the anonymous object reads them through
     * this@ChangeDepositNameMutation on each call.
     */
    init {
        this.depositKey = depositKey
        this.depositName = name
        this.variables = object : Operation.Variables() {
            override fun valueMap(): Map<String, Any> {
                // LinkedHashMap keeps insertion order, so depositKey always comes before name.
                var map = LinkedHashMap<String,Any>()
                map["depositKey"] = this@ChangeDepositNameMutation.depositKey
                map["name"] = this@ChangeDepositNameMutation.depositName
                return map    
            }
                
            override fun marshaller(): InputFieldMarshaller {
                // The key goes through writeCustom with GraphType.LONG, so the adapter registered
                // for that scalar serializes it, while the name is written as a plain string.
                return InputFieldMarshaller.invoke { writer ->
                    writer.writeCustom("depositKey", GraphType.LONG, this@ChangeDepositNameMutation.depositKey)
                    writer.writeString("name", this@ChangeDepositNameMutation.depositName)
                }
            }
            
        }
    }
    
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME
    
    override fun variables(): Operation.Variables = this.variables

    /**
     * The data type and the wrapped type are the same class, so the parsed data is returned
     * unchanged.
     */
    override fun wrapData(data: ChangeDepositData?): ChangeDepositData? = data

    /**
     * Uses the same flags as the no-argument overload, but with the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller decide whether to use persisted queries and whether to include
     * QUERY_DOCUMENT.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The parser calls this with a reader positioned at the reply's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<ChangeDepositData> = ResponseFieldMapper.invoke { responseReader ->
        ChangeDepositData.read(responseReader)
    }

    /**
     * Folds in the key and then the name with multiplier 31 in a Long, then truncates to Int. For
     * example, key 5 and a name hash of 7 give 31*5+7 = 162. Equals uses the same two fields, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var h = 0L
        h = 31 * h + this.depositKey.hashCode()
        h = 31 * h + this.depositName.hashCode()
        return h.toInt()
    }

    /**
     * Instances are equal only when both the key and the name match; the identity check returns
     * early.
     */
    override fun equals(other: Any?): Boolean {
        var t = this
        if(t === other) return true
        if(other !is ChangeDepositNameMutation) return false
        val c = other as ChangeDepositNameMutation
        
        if(t.depositKey != c.depositKey) return false
        if(t.depositName != c.depositName) return false
        
        return true
    }

    /**
     * The name is labelled "name", not "depositName", for example
     * ChangeDepositNameMutation(depositKey=5, name=Savings).
     */
    override fun toString(): String {
        var t = this
        var b = StringBuilder()
        b.append("ChangeDepositNameMutation")
        b.append("(")
        b.append("depositKey")
        b.append("=")
        b.append(t.depositKey)
        b.append(", ")
        b.append("name")
        b.append("=")
        b.append(t.depositName)
        b.append(")")
        return b.toString()
    }

    /**
     * Root of the reply; agreementsMutation is null when the server sends null, as FIELDS declares
     * that field optional.
     */
    data class ChangeDepositData(val agreementsMutation: AgreementsMutation?) : Operation.Data { 
        
        /**
         * Writes the nested object, or null, back under the same response field used for reading.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(FIELDS[0], agreementsMutation?.marshaller())
        }
        
        override fun toString(): String {
            var b = StringBuilder()
            b.append("Data")
            b.append("(")
            b.append("agreementsMutation")
            b.append("=")
            b.append(this.agreementsMutation)
            b.append(")")
            return b.toString()
        }
        
        companion object {
            // Response fields, indexed in the order they are read and written
            val FIELDS: Array<ResponseField> = arrayOf( 
                ResponseField.forObject("agreementsMutation", "agreementsMutation", null, true, null)
            )
            
            /**
             * Passes the nested object to AgreementsMutation.read; a null field leaves
             * agreementsMutation null.
             */
            fun read(reader: ResponseReader): ChangeDepositData {
                var agreementsMutation = reader.readObject<AgreementsMutation>(FIELDS[0]) { reader ->
                    AgreementsMutation.read(reader)
                }
                return  ChangeDepositData(
                    agreementsMutation = agreementsMutation                    
                )
            }
        }
    
    }

    /**
     * __typename is required, but result may be null.
     */
    data class AgreementsMutation(val __typename: String, val result: Result?) {
        
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], result?.marshaller())
        }
        
        /**
         * FIELDS[1] is aliased. It is read from the response key "result", but the request names
         * changeAgreementName, whose agreement argument binds agreementKey to $depositKey and name
         * to $name.
         */
        companion object {
            // Response fields, indexed in the order they are read and written
            val FIELDS: Array<ResponseField> = arrayOf( 
                ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forObject("result", "changeAgreementName", mapOf("agreement" to mapOf("agreementKey" to mapOf("kind" to "Variable", "variableName" to "depositKey"),"name" to mapOf("kind" to "Variable", "variableName" to "name"))), true, null)
            )
            
            fun read(reader: ResponseReader): AgreementsMutation {
                // The !! throws if the reply has no __typename, in line with the field being
                // non-optional.
                var typename = reader.readString(FIELDS[0])!!
                var result = reader.readObject<Result>(FIELDS[1]) { reader ->
                    Result.read(reader)
                }
                return  AgreementsMutation(
                    __typename = typename,
                    result = result                    
                )
            }
        }
        
        /**
         * Same format as the data class output, for example AgreementsMutation(__typename=X,
         * result=null).
         */
        override fun toString(): String {
            var t = this
            var b = StringBuilder()
            b.append("AgreementsMutation")
            b.append("(")
            b.append("__typename")
            b.append("=")
            b.append(t.__typename)
            b.append(", ")
            b.append("result")
            b.append("=")
            b.append(t.result)
            b.append(")")
            return b.toString()
        }
        
        /**
         * A null result adds 0 here, through Kotlin's nullable hashCode, so h is 31 times the
         * typename hash.
         */
        override fun hashCode(): Int {
            var h = 0L
            h = 31 * h + this.__typename.hashCode()
            h = 31 * h + this.result.hashCode()
            return h.toInt()
        }
    
        /**
         * Compares __typename and result; two null results count as equal.
         */
        override fun equals(other: Any?): Boolean {
            var t = this
            if(t === other) return true
            if(other !is AgreementsMutation) return false
            val a = other as AgreementsMutation
            
            if(t.__typename != a.__typename) return false
            if(t.result != a.result) return false
            
            return true
        }
    }

    /**
     * agreeKey is decoded as a Long through the LONG custom scalar.
     */
    data class Result(val __typename: String, val agreeKey: Long) {
        
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The cast is needed because FIELDS is typed as the base ResponseField, while
            // writeCustom takes a CustomTypeField.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, agreeKey)
        }
        
        companion object {
            // Response fields, indexed in the order they are read and written
            val FIELDS: Array<ResponseField> = arrayOf( 
                ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forCustomType("agreeKey", "agreeKey", null, false, GraphType.LONG, null)
            )
            
            fun read(reader: ResponseReader): Result {
                var typename = reader.readString(FIELDS[0])!!
                // The same cast applies when reading; !! rejects a null agreeKey, since that field
                // is declared non-optional.
                var agreeKey = reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField)!!
                return  Result(
                    __typename = typename,
                    agreeKey = agreeKey                    
                )
            }
        }
        
        override fun toString(): String {
            var t = this
            var b = StringBuilder()
            b.append("Result")
            b.append("(")
            b.append("__typename")
            b.append("=")
            b.append(t.__typename)
            b.append(", ")
            b.append("agreeKey")
            b.append("=")
            b.append(t.agreeKey)
            b.append(")")
            return b.toString()
        }
        
        override fun hashCode(): Int {
            var h = 0L
            h = 31 * h + this.__typename.hashCode()
            h = 31 * h + this.agreeKey.hashCode()
            return h.toInt()
        }
    
        override fun equals(other: Any?): Boolean {
            var t = this
            if(t === other) return true
            if(other !is Result) return false
            val e = other as Result
            
            if(t.__typename != e.__typename) return false
            if(t.agreeKey != e.agreeKey) return false
            
            return true
        }
    }

    /**
     * Shared by every instance; QUERY_DOCUMENT is minified once, when the class is loaded.
     */
    companion object {
        const val OPERATION_ID: String = "913d212afe7f81c6d05d49ad2050e9af3a797b19a657075d5ef245ba74049254"
        /**
         * The variable names $depositKey and $name must match the keys written by variables, and
         * the alias result must match the response name in AgreementsMutation.FIELDS, or the
         * values won't be found.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation changeDepositNameMutation(\$depositKey: Long!, \$name: String!) {\n  agreementsMutation {\n    __typename\n    result: changeAgreementName(agreement: {agreementKey: \$depositKey, name: \$name}) {\n      __typename\n      agreeKey\n    }\n  }\n}")
        /**
         * name() returns this constant string for every instance.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "changeDepositNameMutation"
            }
        }
    }
}
