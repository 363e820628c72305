/*
 * Defines a GraphQL query that takes one Long client key and returns the phones for it, parsed
 * into nested immutable data classes. Data holds an optional ApplicationsView, and that holds an
 * optional list of nullable Phone entries. Request bodies are built by
 * OperationRequestBodyComposer from this object's document, id and variables. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data; each level's
 * companion invoke then reads its children through that type's FIELDS array. Each marshaller
 * writes the same fields by the same indexes, so reading and writing depend on one FIELDS order
 * per type.
 */
package app.statement

import app.banking.input.GraphType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * resClientKey is the only constructor property, so data-class equality, hashing and copy take
 * only the key into account and not variablesHolder.
 */
data class GetAmmPhonesQuery(val resClientKey: Long) : Query<GetAmmPhonesQuery.Data, GetAmmPhonesQuery.Data, Operation.Variables> {
    /**
     * The parse overloads all lead here. ByteString input is wrapped in a new Buffer, and
     * overloads without an adapters argument pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAmmPhonesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAmmPhonesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAmmPhonesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAmmPhonesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the adapters overload below called with ScalarTypeAdapters.DEFAULT: no
     * persisted-query flag, and the full query document is included.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query's own Data and its wrapped result are the same type, so the parsed data is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): GetAmmPhonesQuery.Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variablesHolder
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    /**
     * Created once per instance. Both valueMap and the marshaller read resClientKey through the
     * outer instance under the same key, which must match $resClientKey in QUERY_DOCUMENT.
     */
    @Transient
    private val variablesHolder: Operation.Variables = object : Operation.Variables() {

        override fun valueMap(): MutableMap<String, Any> {
            val valueMap = mutableMapOf<String, Any>()
            valueMap["resClientKey"] = this@GetAmmPhonesQuery.resClientKey
            return valueMap
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Written as a custom scalar, so its serialized form depends on the adapter
                    // for LONGGRAPHTYPE in the ScalarTypeAdapters given to composeRequestBody.
                    writer.writeCustom("resClientKey", GraphType.LONGGRAPHTYPE, this@GetAmmPhonesQuery.resClientKey)
                }
            }
        }
    }

    /**
     * applicationsView is null when the response has null for that field, which its FIELDS entry
     * allows.
     */
    data class Data(val applicationsView: ApplicationsView?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null applicationsView passes a null marshaller, so the field is written as
                    // null.
                    writer.writeObject(FIELDS[0], applicationsView?.marshaller())
                }
            }
        }

        companion object {

            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
            )
            /**
             * Called by responseFieldMapper; readObject hands a nested reader to
             * ApplicationsView's invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<ApplicationsView>(FIELDS[0]) { ApplicationsView(it) }
                )
            }
        }
    }

    /**
     * Both the phones list and each element may be null, matching the optional list field and the
     * nullable readObject result per item.
     */
    data class ApplicationsView(val __typename: String, val phones: List<Phone?>?) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], this@ApplicationsView.__typename)
                    // A null list writes no items, while null entries inside a list are each
                    // written as a null object.
                    writer.writeList(FIELDS[1], this@ApplicationsView.phones) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                }
            }
        }

        companion object {

            /**
             * The phones entry reads response key phones, an alias for the server field
             * getAmmPhonesNew, whose resClientKey argument is bound to the query variable of the
             * same name.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("phones", "getAmmPhonesNew", mapOf<String, Any>("resClientKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "resClientKey")), true, null)
            )
            /**
             * __typename is declared non-optional, so the !! turns a missing value into a
             * NullPointerException instead of a Data with an absent type name.
             */
            operator fun invoke(reader: ResponseReader): ApplicationsView {
                return ApplicationsView(
                    reader.readString(FIELDS[0])!!,
                    reader.readList(FIELDS[1]) { it.readObject { Phone(it) } }
                )
            }
        }
    }

    data class Phone(val __typename: String, val id: Long?, val contactValue: String?) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], this@Phone.__typename)
                    // writeCustom needs the CustomTypeField subtype, so the id goes through the
                    // cast described on FIELDS.
                    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@Phone.id)
                    writer.writeString(FIELDS[2], this@Phone.contactValue)
                }
            }
        }

        companion object {

            /**
             * Entry order is relied on by index in marshal and invoke, and entry 1 is cast to
             * ResponseField.CustomTypeField there, so it must stay the LONGGRAPHTYPE entry built with ResponseField.forCustomType.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("contactValue", "contactValue", null, true, null)
            )
            operator fun invoke(reader: ResponseReader): Phone {
                return Phone(
                    reader.readString(FIELDS[0])!!,
                    reader.readCustomType(FIELDS[1] as ResponseField.CustomTypeField) as Long?,
                    reader.readString(FIELDS[2])
                )
            }
        }
    }

    companion object {

        /**
         * Returned by operationId and sent as the identifier when the composer is asked for
         * persisted queries.
         */
        private val OPERATION_ID: String = "f53c2bf85ed147bf972692a1de39a4caa6f0a27e7fdc7bbf74c74f74981c7e3f"

        /**
         * Minified once when the companion loads. The escaped dollar signs keep Kotlin from
         * interpolating the variable name, and the variable is declared non-null, which fits the
         * non-null Long property.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetAmmPhonesQuery(\$resClientKey: LongGraphType!) {\n" + "  applicationsView {\n" + "    __typename\n" + "    phones: getAmmPhonesNew(resClientKey: \$resClientKey) {\n" + "      __typename\n" + "      id\n" + "      contactValue\n" + "    }\n" + "  }\n" + "}")

        /**
         * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetAmmPhonesQuery"
            }
        }
    }
}
