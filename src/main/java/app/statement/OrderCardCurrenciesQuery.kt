/*
 * Defines a GraphQL query with no variables that fetches business card currency entries under
 * applicationsView, and maps the JSON response into three nested immutable classes. Parsing enters
 * through parse or responseFieldMapper, which builds Data from a ResponseReader. Data reads
 * applicationsView through ApplicationsView.invoke, which reads each list element through
 * BusinessCardCurrency.invoke. Each class keeps a RESPONSE_FIELDS array whose positions are used
 * by index in both its reader and its marshaller, so the array order and those indexes must change
 * together. Request bodies are built from the minified QUERY_DOCUMENT, the operation name and
 * empty variables.
 */
package app.statement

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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, because wrapData hands the parsed value
 * back unchanged.
 */
class OrderCardCurrenciesQuery : Query<OrderCardCurrenciesQuery.Data, OrderCardCurrenciesQuery.Data, Operation.Variables> {
     /**
      * The other parse overloads all end up here: the ByteString forms copy the bytes into an okio
      * Buffer first, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
      */
     @Throws(java.io.IOException::class)
     override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<OrderCardCurrenciesQuery.Data> =
         com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

     @Throws(java.io.IOException::class)
     override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<OrderCardCurrenciesQuery.Data> =
         parse(okio.Buffer().write(byteString), scalarTypeAdapters)

     @Throws(java.io.IOException::class)
     override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<OrderCardCurrenciesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

     @Throws(java.io.IOException::class)
     override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<OrderCardCurrenciesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

     /**
      * The positional flags map to autoPersistQueries = false and withQueryDocument = true,
      * matching the three-argument overload below, so this body carries the full query text and
      * uses the default scalar adapters.
      */
     override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



     /**
      * Root of the response. applicationsView is nullable because its field is declared optional
      * in RESPONSE_FIELDS.
      */
     class Data(
        val applicationsView: ApplicationsView?
    ) : Operation.Data {
        @Suppress("PrivatePropertyName", "SpellCheckingInspection", "LocalVariableName")
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                val `$fields`  = RESPONSE_FIELDS
                // When applicationsView is null, a null marshaller is passed for field 0 instead
                // of a nested object.
                writer.writeObject(`$fields`[0], applicationsView?.marshaller())
            }
        }

         companion object {
             /**
              * Index 0 is the only entry and is read by invoke and written by marshaller. Adding
              * fields means extending both.
              */
             private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                 ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
             )

             /**
              * The nested lambda builds an ApplicationsView from the sub-reader for that object,
              * so parsing recurses one level down.
              */
             operator fun invoke(reader: ResponseReader): Data {
                 val `$fields` = RESPONSE_FIELDS
                 return Data(
                     reader.readObject(`$fields`[0]) { reader ->
                         ApplicationsView(reader)
                     }
                 )
             }
         }

        // Equality is by value on the single field, so two parses of the same response compare
        // equal.
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (applicationsView != other.applicationsView) return false

            return true
        }

        // A null applicationsView hashes to 0, which keeps hashCode consistent with equals.
        override fun hashCode(): Int {
            return applicationsView?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(applicationsView=$applicationsView)"
        }
    }

    /**
     * __typename is required. Both the currency list and each of its elements may be null.
     */
    class ApplicationsView(
         val __typename: String,
         val businessCardCurrencies: List<BusinessCardCurrency?>?
    ){
        @Suppress("PrivatePropertyName", "SpellCheckingInspection", "LocalVariableName")
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                val `$fields` = RESPONSE_FIELDS
                writer.writeString(`$fields`[0], __typename)
                // A null list skips forEach entirely. A null element still writes an entry, so
                // positions are preserved: for example, [A, null] writes A's object and then a
                // null object.
                writer.writeList(`$fields`[1], businessCardCurrencies) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(
                            if (value == null) {
                                null
                            } else {
                                value.marshaller()
                            }
                        )
                    }
                }
            }
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is ApplicationsView) return false

            if (__typename != other.__typename) return false
            if (businessCardCurrencies != other.businessCardCurrencies) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Standard 31-multiplier combination. With a null list, the result is 31 *
            // __typename.hashCode() + 0.
            result = 31 * result + (businessCardCurrencies?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ApplicationsView(__typename=$__typename, businessCardCurrencies=$businessCardCurrencies)"
        }

        companion object {
            /**
             * Index 0 is the required __typename (optional flag false), and index 1 is the
             * optional list. The reader and the marshaller both depend on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "businessCardCurrencies",
                    "businessCardCurrencies",
                    null, true, null
                )
            )

            operator fun invoke(reader: ResponseReader): ApplicationsView {
                val `$fields` = RESPONSE_FIELDS
                val __typename = reader.readString(`$fields`[0]);
                // The !! turns a response without __typename into a NullPointerException during
                // parsing, which matches the non-optional flag at index 0.
                return ApplicationsView(
                __typename!!,
                reader.readList<BusinessCardCurrency>(`$fields`[1]) { reader ->
                    reader.readObject<BusinessCardCurrency> { reader ->
                        BusinessCardCurrency(reader)
                    }
                }
                )
            }
        }
    }

    /**
     * One currency entry. Only __typename is non-null; ccy, useDefault and currencyDescription
     * stay null when absent from the response.
     */
    class BusinessCardCurrency(
         val __typename: String,
         val ccy: String?,
         val useDefault: String?,
         val currencyDescription: String?
    ){
        @Suppress("PrivatePropertyName", "SpellCheckingInspection", "LocalVariableName")
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                val `$fields` = RESPONSE_FIELDS
                // Writes use indexes 0 to 3 in the same order as RESPONSE_FIELDS. Swapping either
                // side would put values under the wrong field names.
                writer.writeString(`$fields`[0], __typename)
                writer.writeString(`$fields`[1], ccy)
                writer.writeString(`$fields`[2], useDefault)
                writer.writeString(`$fields`[3], currencyDescription)
            }
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is BusinessCardCurrency) return false

            if (__typename != other.__typename) return false
            if (ccy != other.ccy) return false
            if (useDefault != other.useDefault) return false
            if (currencyDescription != other.currencyDescription) return false

            return true
        }

        override fun hashCode(): Int {
            // Each nullable field contributes 0 when null. For example, an entry with only
            // __typename set hashes to 31 * 31 * 31 * __typename.hashCode().
            var result = __typename.hashCode()
            result = 31 * result + (ccy?.hashCode() ?: 0)
            result = 31 * result + (useDefault?.hashCode() ?: 0)
            result = 31 * result + (currencyDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BusinessCardCurrency(__typename=$__typename, ccy=$ccy, useDefault=$useDefault, currencyDescription=$currencyDescription)"
        }

        companion object {
            /**
             * The field names here must match the selection set in QUERY_DOCUMENT, since the
             * reader looks up response keys by these names.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forString("useDefault", "useDefault", null, true, null),
                ResponseField.forString("currencyDescription", "currencyDescription", null, true, null),
            )

            operator fun invoke(reader: ResponseReader): BusinessCardCurrency {
                val `$fields` = RESPONSE_FIELDS
                // As in ApplicationsView, a missing __typename fails here before any of the
                // optional strings are read.
                val __typename = reader.readString(`$fields`[0]);
                return BusinessCardCurrency(
                    __typename!!,
                    reader.readString(`$fields`[1]),
                    reader.readString(`$fields`[2]),
                    reader.readString(`$fields`[3])
                )
            }
        }
    }

    /**
     * A constant rather than a value computed from QUERY_DOCUMENT, so editing the query text
     * leaves this identifier unchanged.
     */
    override fun operationId(): String {
        return "bfe4ead83723bf283c399df836e65e55c9c0766bc54aafaf149fd627382e90ce"
    }

    override fun queryDocument(): String {
        return    QUERY_DOCUMENT
    }

    /**
     * Identity mapping: the wrapped result is the same Data instance that was parsed, or null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Uses the same flags as the no-argument overload but takes the scalar adapters from the
     * caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Here the caller decides whether to use automatic persisted queries and whether to include
     * the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Entry point for reading the root object: each call hands the top-level reader to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data(responseReader)
        }
    }

    /**
     * The query declares no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    companion object {

        /**
         * The document is trimmed and then minified once, when the companion object is
         * initialised. Its selection set must stay in step with the RESPONSE_FIELDS arrays of all
         * three classes.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            query getOrderCardCurrencies {
              applicationsView {
                __typename
                businessCardCurrencies {
                  __typename
                  ccy
                  useDefault
                  currencyDescription
                }
              }
            }""".trimIndent())

        /**
         * Returns the same name that the query document declares after the query keyword.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "getOrderCardCurrencies"
            }
        }
    }
}
