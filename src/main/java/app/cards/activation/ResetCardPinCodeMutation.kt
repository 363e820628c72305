/*
 * Defines a GraphQL mutation that resets the PIN of one card, identified by a Long id and
 * optionally backed by an SCA confirmation, and maps the reply into typed classes. On the request
 * side, the variables object turns the constructor values into both a value map and marshalled
 * input fields, and composeRequestBody hands the whole operation to OperationRequestBodyComposer.
 * On the response side, every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.read, BusinessCardsMutation.read, ResetCardPinCode.read and
 * finally the CardOperationResult fragment mapper. Each level also has a marshaller that writes
 * its fields back using the same SELECTIONS entries it reads with.
 */
package app.cards.activation

import app.banking.input.GraphType
import app.banking.input.ScaConfirmationModel
import app.fragment3.CardOperationResult
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.`internal`.InputFieldMarshaller
import com.apollographql.apollo.api.`internal`.InputFieldWriter
import com.apollographql.apollo.api.`internal`.OperationRequestBodyComposer
import com.apollographql.apollo.api.`internal`.QueryDocumentMinifier
import com.apollographql.apollo.api.`internal`.ResponseFieldMapper
import com.apollographql.apollo.api.`internal`.ResponseFieldMarshaller
import com.apollographql.apollo.api.`internal`.ResponseReader
import com.apollographql.apollo.api.`internal`.ResponseWriter
import okio.ByteString

/**
 * cardId is always sent. scaConfirmation is wrapped in Input, so leaving it out (not defined) is
 * kept apart from sending an explicit null.
 */
class ResetCardPinCodeMutation(
    val cardId: Long,
    val scaConfirmation: Input<ScaConfirmationModel>,
) : Mutation<ResetCardPinCodeMutation.Data, ResetCardPinCodeMutation.Data, Operation.Variables> {
    /**
     * The other three parse overloads all end up here, either by wrapping their input or by
     * supplying ScalarTypeAdapters.DEFAULT.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ResetCardPinCodeMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into a fresh okio Buffer, so it can be read as a BufferedSource by the
     * overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ResetCardPinCodeMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ResetCardPinCodeMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ResetCardPinCodeMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * With no arguments, persisted queries are off and the full query text is included, using the
     * default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // For example, cardId 42 with an undefined scaConfirmation gives {cardId=42}. A defined
        // null gives {cardId=42, scaConfirmation=null}, so the key's presence tracks
        // Input.defined, not the value.
        public override fun valueMap(): Map<String, Any?> = buildMap {
            put("cardId", cardId)
            if (scaConfirmation.defined) {
                put("scaConfirmation", scaConfirmation.value)
            }
        }

        public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            public override fun marshal(writer: InputFieldWriter) {
                // Written as the custom scalar LONGGRAPHTYPE, so the Long goes through whatever
                // adapter is registered for that type rather than as a plain number field.
                writer.writeCustom("cardId", GraphType.LONGGRAPHTYPE, cardId)
                if (scaConfirmation.defined) {
                    // The same defined check as in valueMap keeps the map and the marshalled body
                    // in step. A defined null value passes a null marshaller.
                    writer.writeObject("scaConfirmation", scaConfirmation.value?.marshaller())
                }
            }
        }
    }

    public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    public override fun name(): OperationName = OPERATION_NAME

    /**
     * A fixed identifier, returned unchanged. The composer can send it in place of the query text
     * when autoPersistQueries is true.
     */
    public override fun operationId(): String =
        "68b55d5b099b9664801bb8935237741ebb9a9e38162d907adfa736b867d0422b"

    public override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type, so no conversion is done.
     */
    public override fun wrapData(`data`: Data?): Data? = data

    public override fun variables(): Operation.Variables = variables

    /**
     * The entry point the response parser uses to build the root Data from a ResponseReader.
     */
    public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { Data.read(it) }

    /**
     * Two mutations are equal when cardId and the whole Input wrapper match, so an undefined Input
     * and a defined null may compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetCardPinCodeMutation) return false
        if (cardId != other.cardId) return false
        if (scaConfirmation != other.scaConfirmation) return false
        return true
    }

    /**
     * Combines the same two values equals compares, keeping hashCode consistent with equals.
     */
    public override fun hashCode(): Int = cardId.hashCode() * 31 + scaConfirmation.hashCode()

    public override fun toString(): String =
        "ResetCardPinCodeMutation(cardId=$cardId, scaConfirmation=$scaConfirmation)"

    /**
     * Root of the response. businessCardsMutation is nullable because its selection is declared
     * optional below.
     */
    public class Data(
        public val businessCardsMutation: BusinessCardsMutation?,
    ) : Operation.Data {
        public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                // A null businessCardsMutation gives a null marshaller, so the field is written as
                // null.
                writer.writeObject(SELECTIONS[0], businessCardsMutation?.marshaller())
            }
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (businessCardsMutation != other.businessCardsMutation) return false
            return true
        }

        public override fun hashCode(): Int = businessCardsMutation.hashCode()

        public override fun toString(): String = "Data(businessCardsMutation=$businessCardsMutation)"

        public companion object {
            /**
             * The single top-level selection has no arguments and the optional flag set to true,
             * matching the nullable property.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                        "businessCardsMutation",
                        "businessCardsMutation",
                        null,
                        true,
                        null
                )
            )

            public fun read(reader: ResponseReader): Data {
                val businessCardsMutation = reader.readObject<BusinessCardsMutation>(SELECTIONS[0])
                        { BusinessCardsMutation.read(it) }
                return Data(
                    businessCardsMutation = businessCardsMutation
                )
            }
        }
    }

    /**
     * Namespace object in the response that carries its GraphQL __typename and the result of
     * resetCardPinCode.
     */
    public class BusinessCardsMutation(
        public val __typename: String,
        public val resetCardPinCode: ResetCardPinCode?,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                writer.writeString(SELECTIONS[0], __typename)
                writer.writeObject(SELECTIONS[1], resetCardPinCode?.marshaller())
            }
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusinessCardsMutation) return false
            if (__typename != other.__typename) return false
            if (resetCardPinCode != other.resetCardPinCode) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + resetCardPinCode.hashCode()
            return result
        }

        public override fun toString(): String =
            "BusinessCardsMutation(__typename=$__typename, resetCardPinCode=$resetCardPinCode)"

        public companion object {
            /**
             * The argument map refers to the variables by name, so "cardId" and "scaConfirmation"
             * must match the keys produced by valueMap and the names declared in QUERY_DOCUMENT.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                        "resetCardPinCode",
                        "resetCardPinCode",
                        mapOf<String, Any?>(
                                "cardId" to mapOf<String, Any?>(
                                        "kind" to "Variable",
                                    "variableName" to "cardId",
                                ),
                                "scaConfirmation" to mapOf<String, Any?>(
                                        "kind" to "Variable",
                                    "variableName" to "scaConfirmation",
                                ),
                            ),
                        true,
                        null
                    )
            )

            public fun read(reader: ResponseReader): BusinessCardsMutation {
                // __typename is declared non-optional, so a missing value throws a
                // NullPointerException here instead of producing a partial object.
                val __typename = reader.readString(SELECTIONS[0])!!
                val resetCardPinCode = reader.readObject<ResetCardPinCode>(SELECTIONS[1])
                        { ResetCardPinCode.read(it) }
                return BusinessCardsMutation(
                    __typename = __typename,
                    resetCardPinCode = resetCardPinCode
                )
            }
        }
    }

    /**
     * Result object of the reset. Its fields come in through the CardOperationResult fragment,
     * which is held in Fragments.
     */
    public class ResetCardPinCode(
        public val __typename: String,
        public val fragments: Fragments,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                writer.writeString(SELECTIONS[0], __typename)
                // The fragment writes into the same writer as __typename, so its fields sit flat
                // at this level and are not nested under a key.
                fragments.marshaller().marshal(writer)
            }
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResetCardPinCode) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        public override fun toString(): String =
            "ResetCardPinCode(__typename=$__typename, fragments=$fragments)"

        /**
         * Wrapper for the fragments spread into ResetCardPinCode. Here it holds just
         * CardOperationResult.
         */
        public class Fragments(
            public val cardOperationResult: CardOperationResult,
        ) {
            public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                public override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(cardOperationResult.marshaller())
                }
            }

            public override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (cardOperationResult != other.cardOperationResult) return false
                return true
            }

            public override fun hashCode(): Int = cardOperationResult.hashCode()

            public override fun toString(): String = "Fragments(cardOperationResult=$cardOperationResult)"

            public companion object {
                /**
                 * A fragment selection with no type conditions, so the fragment is read for every
                 * returned object.
                 */
                private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                public fun read(reader: ResponseReader): Fragments {
                    // The fragment is treated as required. If readFragment yields null, the !!
                    // throws instead of building Fragments with a missing result.
                    val cardOperationResult = reader.readFragment<CardOperationResult>(SELECTIONS[0])
                            { CardOperationResult.map(it) }!!
                    return Fragments(
                        cardOperationResult = cardOperationResult
                    )
                }
            }
        }

        public companion object {
            /**
             * read uses only index 0. The fragment's own __typename is read through Fragments'
             * separate SELECTIONS.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            public fun read(reader: ResponseReader): ResetCardPinCode {
                val __typename = reader.readString(SELECTIONS[0])!!
                // Reads from the same reader positioned on this object, because the fragment's
                // fields are spread into it and not nested.
                val fragments = Fragments.read(reader)
                return ResetCardPinCode(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    public companion object {
        /**
         * In the raw string, ${'$'} produces a literal dollar sign for the GraphQL variable names.
         * The minifier compacts the text before it is sent. The CardOperationResult fragment asks
         * for message, resultCode, resultStatus and status on MutationResult, which is the data
         * CardOperationResult.map receives.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            mutation ResetCardPinCodeMutation(${'$'}cardId: LongGraphType!, ${'$'}scaConfirmation: SCAConfirmationModel) {
              businessCardsMutation {
                __typename
                resetCardPinCode(cardId: ${'$'}cardId, scaConfirmation: ${'$'}scaConfirmation) {
                  __typename
                  ... CardOperationResult
                }
              }
            }
            fragment CardOperationResult on MutationResult {
              __typename
              message
              resultCode
              resultStatus
              status
            }
            """.trimIndent())

        /**
         * Returns the same name as the mutation declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            public override fun name(): String = "ResetCardPinCodeMutation"
        }
    }
}
