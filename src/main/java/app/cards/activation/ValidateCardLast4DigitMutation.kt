/*
 * Defines one GraphQL mutation for the Apollo runtime: it carries three input values, puts them
 * into a request body, and maps the JSON reply into a tree of immutable classes. Outgoing data
 * goes through the variables object and composeRequestBody, which pass this operation and its
 * minified query text to OperationRequestBodyComposer. Replies come back through parse, which
 * hands SimpleOperationResponseParser this operation so that responseFieldMapper can build Data.
 * Data reads businessCardsMutation, which reads validateCardLast4, which reads the
 * CardOperationResult fragment. Each reply class keeps a private RESPONSE_FIELDS table, and its
 * invoke and marshaller index that table in the same order.
 */
package app.cards.activation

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
import app.banking.input.GraphType
import app.fragment3.CardOperationResult
import okio.ByteString

/**
 * The three constructor values are the mutation's only inputs. They feed the variables map and the
 * wire marshaller, and also equals, hashCode and toString, so two instances built from equal
 * values compare equal.
 */
class ValidateCardLast4DigitMutation(
    val cardId: Long,
    val pan2: String,
    val cardLast4: String
) : Mutation<ValidateCardLast4DigitMutation.Data, ValidateCardLast4DigitMutation.Data, Operation.Variables> {
    /**
     * Parses a streamed reply with the given adapters, and all three other parse overloads end up
     * here. It throws IOException when reading the source fails.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ValidateCardLast4DigitMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the stream-based overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ValidateCardLast4DigitMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so a registered adapter for a custom scalar such as
     * LongGraphType needs the two-argument form.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ValidateCardLast4DigitMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ValidateCardLast4DigitMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, the same flags as the
     * single-argument overload below, so the query text is included in the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call, keyed by the variable names declared in QUERY_DOCUMENT.
        // cardId is stored boxed as a Long.
        override fun valueMap(): MutableMap<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["cardId"] = cardId
            result["pan2"] = pan2
            result["cardLast4"] = cardLast4
            return result
        }

        // cardId goes through writeCustom with GraphType.LONGGRAPHTYPE, so its JSON form depends
        // on the adapter for that custom scalar, while both strings are written as plain strings.
        // Each name must match a $-variable in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeCustom("cardId", GraphType.LONGGRAPHTYPE, this@ValidateCardLast4DigitMutation.cardId)
                it.writeString("pan2", this@ValidateCardLast4DigitMutation.pan2)
                it.writeString("cardLast4", this@ValidateCardLast4DigitMutation.cardLast4)
            }
        }
    }

    /**
     * Fixed identifier returned for this operation whatever the input values are.
     */
    override fun operationId(): String =
        "dbf2d03bc9235b2a68f55a87c84d954961aa9be03954909cc9dd0909bf8946fe"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped type, so the parsed reply passes through
     * unchanged, null included.
     */
    override fun wrapData(data: ValidateCardLast4DigitMutation.Data?): ValidateCardLast4DigitMutation.Data? =
        data

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Gives the parser's reader to Data.invoke, which starts the top-down read of the reply tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this, false, true, scalarTypeAdapters)

    /**
     * General form that the shorter composeRequestBody overloads call with fixed flags.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Root of the reply. businessCardsMutation can be null because its field is declared optional
     * in RESPONSE_FIELDS.
     */
    class Data(
        val businessCardsMutation: BusinessCardsMutation? = null
    ) : Operation.Data {

        /**
         * Writes the child back under the same field it was read from, and a null child is written
         * as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], this@Data.businessCardsMutation?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (businessCardsMutation != other.businessCardsMutation) return false

            return true
        }

        /**
         * A null child hashes to 0, which matches equals treating two null children as equal.
         */
        override fun hashCode(): Int {
            return businessCardsMutation?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(businessCardsMutation=$businessCardsMutation)"
        }

        companion object {
            /**
             * The forObject arguments are response name, field name, no arguments, optional true
             * and no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("businessCardsMutation", "businessCardsMutation", null, true, null)
                )

            /**
             * The lambda builds the child from the nested reader that readObject supplies for that
             * object.
             */
            operator fun invoke(reader: ResponseReader): Data {

                val businessCardsMutation = reader.readObject<BusinessCardsMutation>(RESPONSE_FIELDS[0]) { it ->
                    BusinessCardsMutation(it)
                }

                return Data(businessCardsMutation)
            }
        }

    }

    /**
     * Middle level of the reply: it holds the required __typename and the optional
     * validateCardLast4 result.
     */
    class BusinessCardsMutation(
        val typename: String,
        val validateCardLast4: ValidateCardLast4? = null
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], this@BusinessCardsMutation.typename)
                it.writeObject(RESPONSE_FIELDS[1], this@BusinessCardsMutation.validateCardLast4?.marshaller())
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusinessCardsMutation) return false

            if (typename != other.typename) return false
            if (validateCardLast4 != other.validateCardLast4) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two fields with the multiplier 31. For example, with no child the
            // result is 31 × typename.hashCode() + 0.
            var result = typename.hashCode()
            result = 31 * result + (validateCardLast4?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BusinessCardsMutation(__typename=$typename, validateCardLast4=$validateCardLast4)"
        }

        companion object {
            /**
             * The argument map on the second entry ties each argument of validateCardLast4 to the
             * variable of the same name, mirroring the call in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("validateCardLast4", "validateCardLast4",
                     mapOf("cardId" to mapOf("kind" to "Variable", "variableName" to "cardId"), "pan2" to mapOf("kind" to "Variable", "variableName" to "pan2"), "cardLast4" to mapOf("kind" to "Variable", "variableName" to "cardLast4")), true, null)
                )

            operator fun invoke(reader: ResponseReader): BusinessCardsMutation {
                // The !! throws NullPointerException when the reply has no __typename, which the
                // field table marks non-optional.
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val validateCardLast4 = reader.readObject<ValidateCardLast4>(RESPONSE_FIELDS[1]) {
                    ValidateCardLast4(it)
                }
                return BusinessCardsMutation(typename, validateCardLast4)
            }
        }
    }

    /**
     * Innermost result. fragments is non-null, so each validateCardLast4 object must carry the
     * CardOperationResult fields.
     */
    class ValidateCardLast4(
        val typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], this@ValidateCardLast4.typename)
                // The fragment's fields are written into the same output object as __typename, not
                // under a nested key, which mirrors how invoke reads them.
                this@ValidateCardLast4.fragments.marshaller().marshal(it)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValidateCardLast4) return false

            if (typename != other.typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "ValidateCardLast4(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
                )

            operator fun invoke(reader: ResponseReader): ValidateCardLast4 {
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The fragment data is read from the same response object
                val fragments = Fragments(reader)
                return ValidateCardLast4(typename, fragments)
            }
        }

        /**
         * Holds the CardOperationResult fragment spread on validateCardLast4.
         */
        class Fragments(
            val cardOperationResult: CardOperationResult
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { it.writeFragment(this.cardOperationResult.marshaller()) }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (cardOperationResult != other.cardOperationResult) return false

                return true
            }

            override fun hashCode(): Int {
                return cardOperationResult.hashCode()
            }

            override fun toString(): String {
                return "Fragments(cardOperationResult=$cardOperationResult)"
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                    )

                /**
                 * CardOperationResult.map builds the fragment from the same object's reader. The
                 * !! turns a missing fragment into a NullPointerException, so a Fragments instance
                 * never lacks cardOperationResult.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val cardOperationResult = reader.readFragment<CardOperationResult>(RESPONSE_FIELDS[0]) {
                        CardOperationResult.map(it)
                    }!!
                    return Fragments(cardOperationResult)
                }
            }
        }
    }

    /**
     * Prints all three input values as they are.
     */
    override fun toString(): String {
        return "ValidateCardLast4DigitMutation(cardId=$cardId, pan2=$pan2, cardLast4=$cardLast4)"
    }

    /**
     * Uses the same multiplier-31 scheme as the nested classes. For cardId 5, 5L.hashCode() is 5,
     * so the result starts at 5 before pan2 and cardLast4 are folded in.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + pan2.hashCode()
        result = 31 * result + cardLast4.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateCardLast4DigitMutation) return false

        if (cardId != other.cardId) return false
        if (pan2 != other.pan2) return false
        if (cardLast4 != other.cardLast4) return false

        return true
    }

    companion object {
        /**
         * The name returned here is the same as the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "validateCardLast4Digit"
        }

        /**
         * Minified once when the companion object loads. It declares cardId as the custom scalar
         * LongGraphType and both strings as non-null, and it spreads CardOperationResult (message,
         * resultCode, resultStatus, status) under validateCardLast4. Any change to this selection
         * needs matching changes to the field tables and readers above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation validateCardLast4Digit(\$cardId: LongGraphType!, \$pan2: String!, \$cardLast4: String!) {\n  businessCardsMutation {\n    __typename\n    validateCardLast4(cardId: \$cardId, pan2: \$pan2, cardLast4: \$cardLast4) {\n      __typename\n      ...CardOperationResult\n    }\n  }\n}\nfragment CardOperationResult on MutationResult {\n  __typename\n  message\n  resultCode\n  resultStatus\n  status\n}")
    }
}
