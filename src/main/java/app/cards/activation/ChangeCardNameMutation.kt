/*
 * Defines a GraphQL mutation, on the Apollo runtime, that sends one card input and reads back the
 * renamed card's name. The card becomes the only variable and is written into the request body by
 * the variables marshaller. On the way back, DataMapper hands a ResponseReader to Data, which
 * builds BusinessCardsMutation, then ChangeCardName, then Card. Each nested type reads and writes
 * its fields by index into its own allFields array, so reordering that array changes what every
 * index means. The request-composing and parsing overloads all end in two library calls, falling
 * back to the DEFAULT scalar adapters.
 */
package app.cards.activation

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.CardInput
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

data class ChangeCardNameMutation(val card: CardInput) : Mutation<ChangeCardNameMutation.Data, ChangeCardNameMutation.Data, Operation.Variables> {
    /**
     * Passes autoPersistQueries false and withQueryDocument true, like the adapters overload
     * below, but always with DEFAULT adapters, so the full query text is sent.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call; the key "card" must match the $card variable declared
        // in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
            it["card"] = card
        }

        // Writes the card as a nested input object, delegating its field layout to CardInput's own
        // marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("card", card.marshaller())
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            composeRequestBody(false, true, scalarTypeAdapters)

    /**
     * Every request path ends here, so changes to body composition belong in one place.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)


    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ChangeCardNameMutation.Data> =

        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Wraps the bytes in a Buffer so they go through the BufferedSource overload and share its
     * parsing.
     */
    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ChangeCardNameMutation.Data> =

        parse(okio.Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Falls back to DEFAULT adapters, like the ByteString overload below.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ChangeCardNameMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ChangeCardNameMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Fixed identifier returned unchanged; it is what identifies the operation when a body is
     * composed with autoPersistQueries true, and it is kept alongside QUERY_DOCUMENT.
     */
    override fun operationId(): String = "4ff69a8d1aa7657cf8f0795020f9863f468b9a59c8a0649509a6f74bd5d0d07d"

    /**
     * Data is both the response type and the wrapped type here, so it passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    data class BusinessCardsMutation(val __typename: String, val changeCardName: ChangeCardName?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(allFields[0], __typename)
            writer.writeObject(allFields[1], changeCardName?.marshaller())
        }

        companion object {
            /**
             * Index 0 is a non-null __typename; index 1 is nullable and binds its card argument to
             * the $card variable.
             */
            val allFields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("changeCardName", "changeCardName", mapOf("card" to mapOf("kind" to "Variable", "variableName" to "card")), true, null))

            operator fun invoke(reader: ResponseReader): BusinessCardsMutation {
                // The !! throws if __typename comes back null, since the field is declared
                // non-optional.
                val __typename = reader.readString(allFields[0])!!
                // Yields null when changeCardName is null in the response; otherwise it parses the
                // nested object with a nested reader.
                val changeCardName = reader.readObject<ChangeCardName>(allFields[1]) { c -> ChangeCardName.invoke(c) }
                return BusinessCardsMutation(__typename, changeCardName)
            }
        }
    }

    data class ChangeCardName(val __typename: String, val card: Card?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(allFields[0], __typename)
            // Writes null when card is absent, mirroring the nullable read in invoke.
            writer.writeObject(allFields[1], card?.marshaller())
        }

        companion object {
            val allFields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("card", "card", null, true, null))

            operator fun invoke(reader: ResponseReader): ChangeCardName {
                val __typename = reader.readString(allFields[0])!!
                val card = reader.readObject<Card>(allFields[1]) { c -> Card.invoke(c) }
                return ChangeCardName(__typename, card)
            }
        }
    }

    data class Card(val __typename: String, val cardName: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(allFields[0], __typename)
            writer.writeString(allFields[1], cardName)
        }

        companion object {
            val allFields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("cardName", "cardName", null, true, null))

            operator fun invoke(reader: ResponseReader): Card {
                val __typename = reader.readString(allFields[0])!!
                // cardName is nullable, so there is no !! here, unlike __typename.
                val cardName = reader.readString(allFields[1])
                return Card(__typename, cardName)
            }
        }
    }

    data class Data(val businessCardsMutation: BusinessCardsMutation?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(allFields[0], businessCardsMutation?.marshaller())
        }

        companion object {
            /**
             * The root field is nullable, so a response without it gives Data(null) rather than an
             * error.
             */
            val allFields: Array<ResponseField> = arrayOf(ResponseField.forObject("businessCardsMutation", "businessCardsMutation", null, true, null))

            operator fun invoke(reader: ResponseReader): Data {
                val businessCardsMutation = reader.readObject<BusinessCardsMutation>(allFields[0]) { c -> BusinessCardsMutation.invoke(c) }
                return Data(businessCardsMutation)
            }
        }
    }

    class DataMapper : ResponseFieldMapper<Data> {
        /**
         * Delegates to Data's companion invoke operator, which starts the chain of nested reads.
         */
        override fun map(responseReader: ResponseReader) = Data(responseReader)

    }

    companion object {
        /**
         * Must stay equal to the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "changeCardName"
        }

        /**
         * ${'$'} puts a literal dollar sign into the raw string so $card is not read as a Kotlin
         * template; minify collapses the whitespace before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation changeCardName(${'$'}card: CardInput!) {
  businessCardsMutation {
    __typename
    changeCardName(card: ${'$'}card) {
      __typename
      card {
        __typename
        cardName
      }
    }
  }
}""")
    }

}
