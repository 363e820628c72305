/*
 * Defines the variable-free GraphQL query GetGarreZoConsent for the Apollo runtime. Requests carry
 * a minified document and a fixed operation id, and responses are mapped into nested immutable
 * data classes: Data, then LoansView, then LoanConsents, then a list of Checkbox. Every parse
 * overload ends in the BufferedSource-with-adapters version, which hands this operation to the
 * library parser; the parser calls responseFieldMapper, and from there each type's invoke reads
 * its own fields. Each nested type keeps a private FIELDS array that its reader and its marshaller
 * both index by position, so both must follow the same order. Every composeRequestBody overload
 * delegates to OperationRequestBodyComposer.
 */
package app.loan5

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class GarreZoConsentQuery : Query<GarreZoConsentQuery.Data, GarreZoConsentQuery.Data, Operation.Variables> {
    /**
     * This is the only parse that does real work; the byte-string and default-adapter overloads
     * all funnel into it.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GarreZoConsentQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so byte input takes the same stream-parsing path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GarreZoConsentQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GarreZoConsentQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GarreZoConsentQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * By the parameter names on the three-argument overload below, false turns off automatic
     * persisted queries and true includes the full query document.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String {
        return "cfcd3954fd314af84c7fafca65cf06f2963c65b34f31254b0248483cb3ace0e3"
    }

    override fun queryDocument(): String {
        return DOCUMENT_DEFINITION
    }

    /**
     * The query declares no arguments, so the shared empty variables instance is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * The raw and wrapped data types are the same class here, so nothing is converted.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }


    data class Data(
            val loansView: LoansView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], loansView?.marshaller())
            }
        }


        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forObject("loansView", "loansView", null, true, null)
            )


            operator fun invoke(reader: ResponseReader): Data {
                // The nested LoansView reader builds the child object from its own FIELDS. The
                // result is nullable to match the optional field.
                val loansView = reader.readObject<LoansView>(FIELDS[0]) { reader ->
                    LoansView.invoke(reader)
                }
                return Data(loansView)
            }
        }
    }


    data class LoansView(
            val __typename: String,
            val loanConsents: LoanConsents?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], loanConsents?.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("loanConsents", "loanConsents", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): LoansView {
                // __typename is declared non-optional, so a missing value makes !! throw
                // NullPointerException and stops the whole response from parsing.
                val __typename = reader.readString(FIELDS[0])!!
                val loanConsents = reader.readObject<LoanConsents>(FIELDS[1]) { reader ->
                    LoanConsents.invoke(reader)
                }
                return LoansView(__typename, loanConsents)
            }
        }
    }


    data class LoanConsents(
            val __typename: String,
            val consentText: String?,
            val checkboxes: List<Checkbox?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], consentText)
                // Null checkbox entries are written as null objects, so list positions stay the
                // same as in the parsed response.
                writer.writeList(FIELDS[2], checkboxes, { list, listItemWriter ->
                    list?.forEach {
                        item -> listItemWriter.writeObject(item?.marshaller())
                    }
                })
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("consentText", "consentText", null, true, null),
                    ResponseField.forList("checkboxes", "checkboxes", null, true, null)
            )


            operator fun invoke(reader: ResponseReader): LoanConsents {
                val __typename = reader.readString(FIELDS[0])!!
                val consentText = reader.readString(FIELDS[1])
                // Each list element is read as an object through Checkbox.invoke. Elements may be
                // null, which gives List<Checkbox?>, and the whole list may be null because the
                // field is optional.
                val checkboxes = reader.readList<Checkbox>(FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<Checkbox> { reader ->
                        Checkbox.invoke(reader)
                    }
                }
                return LoanConsents(__typename, consentText, checkboxes)
            }
        }
    }

    data class Checkbox(
            val __typename: String,
            val name: String?,
            val link: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], name)
                writer.writeString(FIELDS[2], link)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("link", "link", null, true, null)
            )


            operator fun invoke(reader: ResponseReader): Checkbox {
                // As in the other types, a missing __typename fails the parse here, while name and
                // link may be null.
                val __typename = reader.readString(FIELDS[0])!!
                val name = reader.readString(FIELDS[1])
                val link = reader.readString(FIELDS[2])
                return Checkbox(__typename, name, link)
            }
        }
    }

    /**
     * The parser calls this mapper through responseFieldMapper. It only hands the root reader to
     * Data.invoke.
     */
    class ResponseMapper : ResponseFieldMapper<GarreZoConsentQuery.Data> {
        override fun map(responseReader: ResponseReader): GarreZoConsentQuery.Data {
            return GarreZoConsentQuery.Data.invoke(responseReader)
        }
    }

    companion object {
        /**
         * The selection set here must match the FIELDS arrays, including the __typename on each
         * nested object, or the readers would look for fields the server never returns.
         */
        private val DOCUMENT_DEFINITION = QueryDocumentMinifier.minify("query GetGarreZoConsent {\n  loansView {\n    __typename\n    loanConsents {\n      __typename\n      consentText\n      checkboxes {\n        __typename\n        name\n        link\n      }\n    }\n  }\n}")
        /**
         * An anonymous singleton, so name() returns the same OperationName instance on every call.
         */
        private val OPERATION_NAME = object : OperationName {

            override fun name(): String {
                return "GetGarreZoConsent"
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Uses the same flags as the no-argument overload but lets the caller supply the scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes all three choices straight through, so the caller decides whether to use automatic
     * persisted queries and whether to include the document.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
