/*
 * Wraps one GraphQL mutation that asks the server, under the openBankingMutation field, to create
 * a consent for the bank given by bankId. It returns the server's authorizationUrl and consentId.
 * The request body comes from the query document in the companion object plus the variables
 * object, which sends bankId as an Int. Parsing runs from responseFieldMapper through Data.read,
 * then OpenBankingMutation.read, then Result2.read, building the nested objects inside out. Each
 * class's marshaller writes the same fields back in the order of its private FIELDS array, so
 * read, marshaller and FIELDS must stay index-aligned whenever a field is added or reordered.
 */
package app.statement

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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * bankId is the only input; the variables object reads it each time a request body or variable map
 * is built, so it must match the non-null Int declared for $bankId in the query document.
 */
class CreateOfferedBankConsentMutation(
    val bankId: Int
) : Mutation<CreateOfferedBankConsentMutation.Data, CreateOfferedBankConsentMutation.Data, Operation.Variables> {
    /**
     * All parse overloads end here; the library parser walks the JSON and hands the data object to
     * responseFieldMapper, so Data.read defines what gets built.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateOfferedBankConsentMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so the ByteString input can reuse the BufferedSource
     * path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateOfferedBankConsentMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, which is enough here because every field is a String or
     * Int.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreateOfferedBankConsentMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CreateOfferedBankConsentMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so this body always carries the
     * full minified document text.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Returns the fixed identifier string kept alongside the query document; if the document text
     * changes, this value no longer describes it.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so the data passes through unchanged.
     */
    override fun wrapData(data: CreateOfferedBankConsentMutation.Data?): CreateOfferedBankConsentMutation.Data? {
        return data
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point the parser uses to turn the top-level response reader into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<CreateOfferedBankConsentMutation.Data>
    =ResponseFieldMapper() { responseReader:ResponseReader ->
        CreateOfferedBankConsentMutation.Data.read(responseReader)}

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Forwards both flags unchanged, letting the caller decide whether the document text and
     * persisted-query information go into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf("bankId" to bankId)

        @Suppress("UNCHECKED_CAST")
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer:InputFieldWriter ->
            writer.writeInt("bankId",bankId)
        }
    }

    /**
     * Holds the object returned under the alias result; only __typename is required, and
     * authorizationUrl and consentId may be null.
     */
    class Result2(
        val typename: String,
        val authorizationUrl: String?,
        val consentId: String?) {
        /**
         * Writes FIELDS[0..2] in the same order that read consumes them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer:ResponseWriter ->
            writer.writeString(FIELDS[0],typename)
            writer.writeString(FIELDS[1],authorizationUrl)
            writer.writeString(FIELDS[2],consentId)
        })

        companion object ResultCompanion {
            // The fourth argument is the optional flag: false for __typename, true for the two
            // nullable strings; none of these fields takes arguments.
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null
                ), ResponseField.forString("authorizationUrl", "authorizationUrl", null, true, null
                ), ResponseField.forString("consentId", "consentId", null, true, null
                ))

            @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
            fun read(reader: ResponseReader): Result2 {
                val typename = reader.readString(FIELDS[0])
                val authorizationUrl = reader.readString(FIELDS[1])
                val consentId = reader.readString(FIELDS[2])
                return Result2(
                    typename = typename!!,
                    authorizationUrl = authorizationUrl,
                    consentId = consentId)
            }
        } 

        /**
         * Compares all three fields; two nulls in the same slot count as equal.
         */
        override fun equals(other: Any?):Boolean {
            if (this === other) {
                return true
            }
            if (other !is Result2) {
                return false
            }
            if ((this.typename != other.typename)) {
                return false
            }
            if ((this.authorizationUrl != other.authorizationUrl)) {
                return false
            }
            if ((this.consentId != other.consentId)) {
                return false
            }
            return true
        }

        /**
         * Builds the hash as ((typename*31)+authorizationUrl)*31+consentId, with null adding 0.
         * Example: typename hash 5 with both strings null gives 5*31*31 = 4805.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode();
            result = (result*31);
            result = (result+(if ((this.authorizationUrl==null))
                0
            else
                this.authorizationUrl.hashCode()));
            result = (result*31);
            result = (result+(if ((this.consentId==null))
                0
            else
                this.consentId.hashCode()));
            return result;
        }

        /**
         * Labels itself Result, the alias from the query, rather than using the class name.
         */
        override fun toString(): String {
            return ("Result(__typename=${this.typename}, authorizationUrl="
                    +"${this.authorizationUrl}, consentId=${this.consentId})");
        }
    }

    /**
     * Payload of the "openBankingMutation" field
     */
    class OpenBankingMutation(
        val typename: String,
        val result: Result2?) {

        /**
         * A null result passes a null marshaller, so the field is written as null instead of being
         * skipped.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer:ResponseWriter ->
            writer.writeString(FIELDS[0],typename)
            writer.writeObject(FIELDS[1],result?.marshaller())
        })

        companion object OpenBankingMutationCompanion {
            // The response key is result while the server field is createOfferedBankConsent; its
            // bankId argument is a Variable reference that resolves against the operation's
            // variables rather than a literal value.
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null
                ), ResponseField.forObject("result", "createOfferedBankConsent", mapOf(Pair("bankId",
                mapOf(Pair("kind", "Variable"), Pair("variableName", "bankId")))), true, null
                ))

            @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
            fun read(reader: ResponseReader): OpenBankingMutation {
                val typename = reader.readString(FIELDS[0])
                // readObject runs the lambda on a nested reader for the result object and yields
                // null when the JSON value is null.
                val result =
                    reader.readObject<app.statement.CreateOfferedBankConsentMutation.Result2>(FIELDS[1],
                        {  reader:ResponseReader -> Result2.read(reader) })
                return OpenBankingMutation(
                    typename = typename!!,
                    result = result)
            }
        }

        override fun equals(other: Any?):Boolean {
            if (this === other) {
                return true
            }
            if (other !is OpenBankingMutation) {
                return false
            }
            if ((this.typename != other.typename)) {
                return false
            }
            if ((this.result != other.result)) {
                return false
            }
            return true
        }

        /**
         * Same scheme as Result2: typename hash times 31, plus the result hash or 0 when result is
         * null.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode();
            result = (result*31);
            result = (result+(if ((this.result==null))
                0
            else
                this.result.hashCode()));
            return result;
        }

        override fun toString(): String {
            return "OpenBankingMutation(__typename=${this.typename}, result=${this.result})";
        }
    }

    /**
     * Root of the response; openBankingMutation is nullable, so a null top-level payload still
     * produces a Data instance.
     */
    class Data(
        val openBankingMutation: OpenBankingMutation?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer:ResponseWriter ->
            writer.writeObject(FIELDS[0],openBankingMutation?.marshaller())
        }

        companion object DataCompanion {
            /**
             * Has no arguments and is optional, which is why read may return a Data whose only
             * field is null.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("openBankingMutation",
                "openBankingMutation", null, true, null))

            @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
            fun read(reader: ResponseReader): Data {
                // The nested read goes through OpenBankingMutation.read and from there into
                // Result2.read.
                val openBankingMutation =
                    reader.readObject<app.statement.CreateOfferedBankConsentMutation.OpenBankingMutation>(FIELDS[0],
                        { reader:ResponseReader -> OpenBankingMutation.read(reader)})
                return Data(
                    openBankingMutation = openBankingMutation)
            }
        }

        override fun equals(other: Any?):Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if ((this.openBankingMutation != other.openBankingMutation)) {
                return false
            }
            return true
        }

        /**
         * The hash is just the payload's hash, or 0 when the payload is null.
         */
        override fun hashCode(): Int {
            var result = (if ((this.openBankingMutation==null))
                0
            else
                this.openBankingMutation.hashCode());
            return result;
        }

        override fun toString(): String {
            return "Data(openBankingMutation=${this.openBankingMutation})";
        }
    }

    companion object OperationCompanion {
        private val OPERATION_ID: String = "0de376202b14c118fb2dee8d0fb542e113c9adb3039e57588047a7f7426fb87b"

        /**
         * trimMargin removes each line's leading margin through the | sign, and ${'$'} inserts a
         * literal dollar sign because Kotlin raw strings would otherwise interpolate $bankId.
         * QueryDocumentMinifier then compacts the whitespace before the text is sent.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |mutation CreateOfferedBankConsentMutation(${'$'}bankId: Int!) {
      |  openBankingMutation {
      |    __typename
      |    result : createOfferedBankConsent(bankId: ${'$'}bankId) {
      |      __typename
      |      authorizationUrl
      |      consentId
      |    }
      |  }
      |}
      """.trimMargin())

        /**
         * The returned name matches the mutation name declared in the query document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateOfferedBankConsentMutation"
        }
    }
}
