/*
 * Builds the GraphQL request that fetches the user-name policy rules for one flow reference, and
 * turns the server's JSON reply into nested immutable objects. The optional flow reference feeds
 * both the request variables and the argument of the getUsernamePolicyRules field. A reply is read
 * top-down: Data reads LoginServices, which reads GetUsernamePolicyRules, which reads each Rule,
 * and every level takes its fields from its own RESPONSE_FIELDS array by index. Each level's
 * marshaller walks the same array in the same order to write the objects back out. The query text,
 * name and hash live in the companion object and are shared by every instance.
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
 * Reads the rules a new user name is checked against for the running flow.
 */
data class GetUsernamePolicyRulesQuery(val flowProcessReference: Input<String>) : Query<GetUsernamePolicyRulesQuery.Data, GetUsernamePolicyRulesQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // mutableMapOf keeps insertion order. An Input that is defined but holds null still adds
        // the key with a null value; only an absent Input leaves the map empty.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // An undefined optional input is left out of the variables entirely.
            if (this@GetUsernamePolicyRulesQuery.flowProcessReference.defined) this["flowProcessReference"] = this@GetUsernamePolicyRulesQuery.flowProcessReference.value
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Must test defined exactly as valueMap does, so the variables JSON in the request
                // body agrees with the map. A defined Input holding null is written as an explicit
                // null.
                if (this@GetUsernamePolicyRulesQuery.flowProcessReference.defined) writer.writeString("flowProcessReference", this@GetUsernamePolicyRulesQuery.flowProcessReference.value)
            }
        }
    }

    /**
     * The companion's fixed hash, which the body composer sends when automatic persisted queries
     * are requested.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The data type and the wrapped type are the same class, so the parsed data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The parser calls this to build the top-level object; Data.invoke then reads loginServices
     * and the levels below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Uses the default scalar adapters; the reply holds only strings and booleans, so no custom
     * adapters are needed.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer so that the stream overload does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text and no persisted-query hash; only the scalar adapters can be
     * chosen here.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The only overload that lets a caller turn on persisted queries or drop the query text; the
     * other two fix these at false and true.
     */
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

    data class LoginServices(
        val __typename: String = "LoginServices",
    val getUsernamePolicyRules: GetUsernamePolicyRules?
    ) {
        // Writes the fields in RESPONSE_FIELDS order; a null getUsernamePolicyRules is written as
        // a null object.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], getUsernamePolicyRules?.marshaller())
        }

        companion object {
            /**
             * Index 0 is required (optional flag false) and index 1 is optional. Index 1's
             * argument map names the query variable flowProcessReference instead of giving a
             * literal, so the argument follows whatever variable this query was built with.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("getUsernamePolicyRules", "getUsernamePolicyRules", mapOf("flowProcessReference" to mapOf("kind" to "Variable", "variableName" to "flowProcessReference")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // !! throws NullPointerException when the reply has no __typename, since that
                // field is declared required.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null or missing object yields null and the lambda does not run; otherwise the
                // nested reader is passed to GetUsernamePolicyRules.
                val getUsernamePolicyRules = readObject<GetUsernamePolicyRules>(RESPONSE_FIELDS[1]) { reader ->
                        GetUsernamePolicyRules(reader)
                    }
                LoginServices(
                    __typename = __typename,
                getUsernamePolicyRules = getUsernamePolicyRules
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    data class GetUsernamePolicyRules(
        val __typename: String = "UsernamePolicyRules",
    val rules: List<Rule?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null rules list reaches the lambda as null, so value?.forEach writes no items.
            // Null entries are written as null objects, which keeps every item at its position.
            writer.writeList(RESPONSE_FIELDS[1], rules) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("rules", "rules", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetUsernamePolicyRules = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Each item is read as an object. A reply of rules: [null, {...}] gives a list of
                // size 2 whose first element is null, which is why the type is List<Rule?>?.
                val rules = readList<Rule>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Rule> { reader ->
                            Rule(reader)
                        }
                    }
                GetUsernamePolicyRules(
                    __typename = __typename,
                rules = rules
                )
            }

            fun Mapper(): ResponseFieldMapper<GetUsernamePolicyRules> = ResponseFieldMapper { GetUsernamePolicyRules(it) }
        }
    }
    /**
     * All fields except __typename are nullable, matching the optional flags in RESPONSE_FIELDS.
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
             * Reads the fields in array order. readBoolean returns null, not false, when a flag is
             * missing or null.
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
     * The root of the reply. loginServices is optional, so a reply with loginServices set to null
     * parses to Data(loginServices = null) rather than failing.
     */
    data class Data(
        val loginServices: LoginServices?
    ) : Operation.Data {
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
        const val OPERATION_ID: String = "9c839c8f84adfc5a480be109d18a454be4fecdbb1a0a145c187d6d4761c4cbbd"

        /**
         * Minified once when the class loads. The variable is declared as a nullable String, so
         * the query is valid without it, and that is what an absent Input sends.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getUsernamePolicyRules(\$flowProcessReference: String) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    getUsernamePolicyRules(flowProcessReference: \$flowProcessReference) {\n" +
                "      __typename\n" +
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

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name written inside QUERY_DOCUMENT.
            override fun name(): String = "getUsernamePolicyRules"
        }
    }
}
