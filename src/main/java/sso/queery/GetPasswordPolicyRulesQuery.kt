/*
 * Builds the request for a query that reads password strength levels and rules, and maps the JSON
 * reply into nested Kotlin data classes. A caller constructs the query with an optional flow
 * reference, and the Apollo runtime reads its variables, minified document and operation id to
 * compose the request body. The reply goes through parse, which gives a ResponseReader to Data;
 * Data's invoke builds LoginServices, then GetPasswordPolicyRules, then each Level and Rule. Each
 * nested class keeps a private RESPONSE_FIELDS array that its reader and its marshaller both index
 * by position, so the marshallers write the tree back out in the same shape it was read.
 */
package sso.queery

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Reads the password policy (strength levels and the rules a new password is checked against)
 * for the running onboarding or recovery flow.
 */
data class GetPasswordPolicyRulesQuery(val flowProcessReference: Input<String>) : Query<GetPasswordPolicyRulesQuery.Data, GetPasswordPolicyRulesQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call, holding at most one entry.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // An undefined optional input is left out of the variables entirely.
            if (this@GetPasswordPolicyRulesQuery.flowProcessReference.defined) this["flowProcessReference"] = this@GetPasswordPolicyRulesQuery.flowProcessReference.value
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // A defined Input whose value is null still reaches writeString with that null, so
                // the variable is sent as an explicit null rather than left out as in the
                // undefined case.
                if (this@GetPasswordPolicyRulesQuery.flowProcessReference.defined) writer.writeString("flowProcessReference", this@GetPasswordPolicyRulesQuery.flowProcessReference.value)
            }
        }
    }

    /**
     * Returns the fixed hash from the companion object, which the request composer can include
     * when automatic persisted queries are turned on.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data serves as both the raw and the wrapped type of this query, so the parsed value passes
     * through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Parsing starts here: each call builds the root Data from the reader, and Data then walks
     * loginServices and everything nested under it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * The other three parse overloads all end here. The shorter ones supply
     * ScalarTypeAdapters.DEFAULT, and the ByteString ones first copy the bytes into a fresh
     * Buffer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query document with no persisted-query hash. The overload below lets the
     * caller set both flags, and the no-argument one uses these same defaults with
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * getPasswordPolicyRules is declared optional, so a null in the reply leaves it null instead
     * of failing the parse. The __typename default applies only when an instance is built directly
     * in code; parsing always passes the value that was read.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val getPasswordPolicyRules: GetPasswordPolicyRules?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null child turns into a null marshaller, so the field is written out as null.
            writer.writeObject(RESPONSE_FIELDS[1], getPasswordPolicyRules?.marshaller())
        }

        companion object {
            /**
             * These positions are the contract between invoke and marshaller: index 0 is
             * __typename and index 1 is the nested object, whose argument map binds
             * flowProcessReference to the operation variable of the same name, as in the document.
             * Inserting a field shifts every index after it in both functions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("getPasswordPolicyRules", "getPasswordPolicyRules", mapOf("flowProcessReference" to mapOf("kind" to "Variable", "variableName" to "flowProcessReference")), true, null)
            )

            /**
             * The !! on __typename throws a NullPointerException if the reply lacks it, which
             * matches its non-optional declaration. The nested object may come back null.
             */
            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val getPasswordPolicyRules = readObject<GetPasswordPolicyRules>(RESPONSE_FIELDS[1]) { reader ->
                        GetPasswordPolicyRules(reader)
                    }
                LoginServices(
                    __typename = __typename,
                getPasswordPolicyRules = getPasswordPolicyRules
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * Policy payload. Both lists and their elements are nullable, so callers must be ready for
     * null both for a whole list and for single entries.
     */
    data class GetPasswordPolicyRules(
        val __typename: String = "PasswordPolicyRules",
    val levels: List<Level?>?,
    val rules: List<Rule?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Null elements become null marshallers and keep their slots, so list length and
            // positions survive a write after a read.
            writer.writeList(RESPONSE_FIELDS[1], levels) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[2], rules) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("levels", "levels", null, true, null),
            ResponseField.forList("rules", "rules", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetPasswordPolicyRules = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Null entries in levels are kept as nulls rather than dropped, unlike
                // supportedRules inside Level. A levels array of [L1, null] therefore gives a
                // two-element list whose second element is null.
                val levels = readList<Level>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Level> { reader ->
                            Level(reader)
                        }
                    }
                // rules is read the same way as levels, each non-null item going through Rule's
                // invoke.
                val rules = readList<Rule>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject<Rule> { reader ->
                            Rule(reader)
                        }
                    }
                GetPasswordPolicyRules(
                    __typename = __typename,
                levels = levels,
                rules = rules
                )
            }

            fun Mapper(): ResponseFieldMapper<GetPasswordPolicyRules> = ResponseFieldMapper { GetPasswordPolicyRules(it) }
        }
    }
    /**
     * A single strength level. After parsing, supportedRules holds lists of strings with no nulls
     * at either depth, though the field as a whole may still be null.
     */
    data class Level(
        val __typename: String = "PasswordLevel",
    val description: String?,
    val levelKey: String?,
    val priority: Int?,
    val supportedRules: List<List<String>>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], description)
            writer.writeString(RESPONSE_FIELDS[2], levelKey)
            writer.writeInt(RESPONSE_FIELDS[3], priority)
            // Each inner list is written through a nested list writer. The safe calls cover the
            // writer's nullable lambda parameters, while the strings themselves are non-null.
            writer.writeList(RESPONSE_FIELDS[4], supportedRules) { value, listItemWriter ->
                value?.forEach { inner ->
                    listItemWriter.writeList(inner) { strings, stringWriter -> strings?.forEach { stringWriter.writeString(it) } }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forString("levelKey", "levelKey", null, true, null),
            ResponseField.forInt("priority", "priority", null, true, null),
            ResponseField.forList("supportedRules", "supportedRules", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Level = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val description = readString(RESPONSE_FIELDS[1])
                val levelKey = readString(RESPONSE_FIELDS[2])
                val priority = readInt(RESPONSE_FIELDS[3])
                // Nulls are removed at both depths: the inner filterNotNull drops null strings,
                // and the outer one drops null inner lists. For example, [["a", null], null, []]
                // becomes [["a"], []], and an empty inner list is kept.
                val supportedRules = readList<List<String>>(RESPONSE_FIELDS[4]) { reader ->
                        reader.readList<String> { reader -> reader.readString() }.filterNotNull()
                    }?.filterNotNull()
                Level(
                    __typename = __typename,
                description = description,
                levelKey = levelKey,
                priority = priority,
                supportedRules = supportedRules
                )
            }

            fun Mapper(): ResponseFieldMapper<Level> = ResponseFieldMapper { Level(it) }
        }
    }
    /**
     * A single policy rule. Every field except __typename is nullable, so the pattern text and
     * both flags may each be missing.
     */
    data class Rule(
        val __typename: String = "PolicyRule",
    val description: String?,
    val isInversiveRegEx: Boolean?,
    val regEx: String?,
    val ruleKey: String?,
    val showCondition: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], description)
            writer.writeBoolean(RESPONSE_FIELDS[2], isInversiveRegEx)
            writer.writeString(RESPONSE_FIELDS[3], regEx)
            writer.writeString(RESPONSE_FIELDS[4], ruleKey)
            writer.writeBoolean(RESPONSE_FIELDS[5], showCondition)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forBoolean("isInversiveRegEx", "isInversiveRegEx", null, true, null),
            ResponseField.forString("regEx", "regEx", null, true, null),
            ResponseField.forString("ruleKey", "ruleKey", null, true, null),
            ResponseField.forBoolean("showCondition", "showCondition", null, true, null)
            )

            /**
             * Only __typename is forced non-null. A null regEx, ruleKey or flag is kept as null
             * for the caller to handle.
             */
            operator fun invoke(reader: ResponseReader): Rule = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val description = readString(RESPONSE_FIELDS[1])
                val isInversiveRegEx = readBoolean(RESPONSE_FIELDS[2])
                val regEx = readString(RESPONSE_FIELDS[3])
                val ruleKey = readString(RESPONSE_FIELDS[4])
                val showCondition = readBoolean(RESPONSE_FIELDS[5])
                Rule(
                    __typename = __typename,
                description = description,
                isInversiveRegEx = isInversiveRegEx,
                regEx = regEx,
                ruleKey = ruleKey,
                showCondition = showCondition
                )
            }

            fun Mapper(): ResponseFieldMapper<Rule> = ResponseFieldMapper { Rule(it) }
        }
    }

    /**
     * Root of the reply. A null loginServices gives Data(null) rather than a failed parse.
     */
    data class Data(
        val loginServices: LoginServices?
    ) : Operation.Data {
        /**
         * Writing starts here and recurses through each nested marshaller, mirroring the read
         * path.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], loginServices?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginServices", "loginServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val loginServices = readObject<LoginServices>(RESPONSE_FIELDS[0]) { reader ->
                            LoginServices(reader)
                        }
                Data(loginServices = loginServices)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "61cde7f8158a8af84d70d43cc756d6211cdecfc70166f9f29be9d9d098aab514"

        /**
         * Minified once, when the companion object loads. The nullable $flowProcessReference:
         * String declaration matches the optional Input. The existing comment says OPERATION_ID is
         * derived from this text, so any edit here, such as adding a field, needs a new id and
         * matching RESPONSE_FIELDS entries.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getPasswordPolicyRules(\$flowProcessReference: String) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    getPasswordPolicyRules(flowProcessReference: \$flowProcessReference) {\n" +
                "      __typename\n" +
                "      levels {\n" +
                "        __typename\n" +
                "        description\n" +
                "        levelKey\n" +
                "        priority\n" +
                "        supportedRules\n" +
                "      }\n" +
                "      rules {\n" +
                "        __typename\n" +
                "        description\n" +
                "        isInversiveRegEx\n" +
                "        regEx\n" +
                "        ruleKey\n" +
                "        showCondition\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * This string goes with the request as the operation name, and it matches the name after
         * query in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getPasswordPolicyRules"
        }
    }
}
