/*
 * Defines a GraphQL query with no variables that fetches the debt templates available in a
 * templates view, along with each template's payment detail, and maps the JSON response into
 * nested immutable data classes. Parsing starts in the parse overloads, which hand the response to
 * Apollo's parser. That parser uses the ResponseMapper from responseFieldMapper, which reads Data;
 * Data reads TemplatesView, which reads each GetDebtAvailableTemplate and its PaymentDetail. Each
 * class pairs a read function with a marshaller that writes the same fields back in the same
 * order, both indexing one private RESPONSE_FIELDS array. Fragment fields are handed to
 * TemplateDetails and PaymentForm.
 */
package app.debt.templates

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.PaymentForm
import app.fragment3.TemplateDetails
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can pass the value through
 * unchanged. Operation.Variables is used because the query takes no arguments.
 */
class GetDebtAvailableTemplatesQuery : Query<GetDebtAvailableTemplatesQuery.Data, GetDebtAvailableTemplatesQuery.Data, Operation.Variables> {
    /**
     * Main parse entry point, where the other three overloads all end up;
     * SimpleOperationResponseParser drives the mapper returned by responseFieldMapper.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDebtAvailableTemplatesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can consume them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDebtAvailableTemplatesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are applied.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetDebtAvailableTemplatesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same defaulting as the BufferedSource overload, then goes through the Buffer conversion.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetDebtAvailableTemplatesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the request body with automatic persisted queries off and the full query document
     * included, using default scalar adapters; it gives the same result as
     * composeRequestBody(ScalarTypeAdapters.DEFAULT).
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String {
        return OPERATION_ID
    }
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }
    /**
     * Identity, because the wrapped type is the same Data class; a null input comes back as null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }
    /**
     * Returns the shared empty variables object, matching a query document that declares no
     * variables.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }
    override fun name(): OperationName {
        return OPERATION_NAME
    }
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }
    /**
     * Lets the caller choose whether to use automatic persisted queries and whether to send the
     * document text; the other composeRequestBody overloads fix these to false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Root of the response; templatesView is null whenever the server returns null for it, which
     * its optional field definition allows.
     */
    data class Data(val templatesView: TemplatesView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Index 0 of RESPONSE_FIELDS is the templatesView field; a null view is written as a
            // null object.
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], templatesView?.marshaller()) }
        }

        companion object {
            /**
             * forObject with optional set to true marks templatesView as nullable; read and
             * marshaller both reach this single-entry array by index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("templatesView", "templatesView", null, true, null))

            /**
             * Reads templatesView and, when it is present, parses its nested reader with
             * TemplatesView.read.
             */
            fun read(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader1 -> GetDebtAvailableTemplatesQuery.TemplatesView.read(reader1) })
            }
        }

    }

    /**
     * getDebtAvailableTemplates may be null as a whole and may also contain null entries, while
     * __typename must always be present.
     */
    data class TemplatesView(val __typename: String, val getDebtAvailableTemplates: List<GetDebtAvailableTemplate?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // When the list is null, the item lambda writes nothing. Otherwise each element is
                // written as one item, and a null element becomes a null object.
                writer.writeList(RESPONSE_FIELDS[1], getDebtAvailableTemplates, { list, listItemWriter ->
                    if (list != null) {
                        for (template in list) {
                            listItemWriter.writeObject(template?.marshaller())
                        }
                    }
                })
            }
        }

        companion object {
            /**
             * Index 0 is the required __typename string and index 1 the optional list; read and
             * marshaller both depend on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("getDebtAvailableTemplates", "getDebtAvailableTemplates", null, true, null))

            fun read(reader: ResponseReader): TemplatesView {
                // The !! throws a NullPointerException if __typename comes back null, since the
                // field is declared non-optional; each list item is parsed as an object through
                // GetDebtAvailableTemplate.read.
                return TemplatesView(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readList(RESPONSE_FIELDS[1], { listReader -> listReader.readObject { reader1 -> GetDebtAvailableTemplatesQuery.GetDebtAvailableTemplate.read(reader1) } }))
            }
        }

    }

    /**
     * One template. The fields from the templateDetails fragment are kept in fragments, and
     * paymentDetail is a nested object that can be null.
     */
    data class GetDebtAvailableTemplate(val __typename: String, val paymentDetail: PaymentDetail?, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], paymentDetail?.marshaller())
                // Fragment fields go into the same writer as __typename and paymentDetail rather
                // than into a nested object, matching the spread ...templateDetails in the query.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(val templateDetails: TemplateDetails) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(templateDetails.marshaller()) }
            }

            companion object {
                /**
                 * This fragment field has no type condition, so the templateDetails fragment is
                 * read for every template.
                 */
                private val RESPONSE_FIELDS_FRAGMENTS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun read(reader: ResponseReader): Fragments {
                    // TemplateDetails.map reads the fragment's fields from this same reader; the
                    // !! throws a NullPointerException if the fragment comes back null.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS_FRAGMENTS[0], { reader1 -> TemplateDetails.map(reader1) })!!)
                }
            }

        }

        companion object {
            /**
             * Index 0 is the required __typename and index 1 the nullable paymentDetail object;
             * read and marshaller refer to them by these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("paymentDetail", "paymentDetail", null, true, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun read(reader: ResponseReader): GetDebtAvailableTemplate {
                // Reads in three steps from one reader: first __typename, throwing if it is
                // missing; then the optional paymentDetail through PaymentDetail.read; then the
                // fragment data through Fragments.read on the template's own reader rather than a
                // child reader.
                return GetDebtAvailableTemplate(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readObject(RESPONSE_FIELDS[1], { reader1 -> GetDebtAvailableTemplatesQuery.PaymentDetail.read(reader1) }),
                        GetDebtAvailableTemplatesQuery.GetDebtAvailableTemplate.Fragments.read(reader))
            }
        }

    }

    /**
     * Payment detail of a template; apart from __typename, its data comes only from the
     * paymentForm fragment.
     */
    data class PaymentDetail(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * paymentForm is nullable because the fragment applies only to one concrete type.
         */
        data class Fragments(val paymentForm: PaymentForm?) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(paymentForm?.marshaller) }
            }

            companion object {
                /**
                 * The type condition limits the fragment to objects whose __typename is
                 * UtilityPayment; for any other type, Apollo's reader skips the fragment and
                 * yields null.
                 */
                private val RESPONSE_FIELDS_FRAGMENTS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UtilityPayment")))))

                fun read(reader: ResponseReader): Fragments {
                    // PaymentForm.invoke parses the fragment's fields from this reader. A null
                    // result when the type condition does not match is kept as null and not
                    // treated as an error, unlike the template fragment.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS_FRAGMENTS[0], { reader1 -> PaymentForm.invoke(reader1) }))
                }
            }

        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun read(reader: ResponseReader): PaymentDetail {
                // __typename is required and read with !!. The fragments are then read from the
                // same reader, so the paymentForm fields sit beside __typename in the JSON object.
                return PaymentDetail(reader.readString(RESPONSE_FIELDS[0])!!,
                        Fragments.read(reader))
            }
        }

    }

    /**
     * Returned by responseFieldMapper; Apollo calls map with a reader positioned on the response's
     * data object.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.read(responseReader)
        }
    }

    companion object {
        /**
         * Name returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetDebtAvailableTemplates"
            }
        }

        /**
         * Fixed identifier returned by operationId(); it is not computed at runtime.
         */
        val OPERATION_ID: String = "c391ac632664b65a25354f0391586836b4e256632145ed362e23667fc815fe6e"
        /**
         * Minified once, when the companion object is initialized, and returned by
         * queryDocument(). The document declares the templateDetails and paymentForm fragments
         * that TemplateDetails.map and PaymentForm.invoke parse, while this file reads only the
         * top-level selections and their __typename fields. Changing a selection here requires
         * matching changes to the RESPONSE_FIELDS arrays and read functions.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetDebtAvailableTemplates {\n" +
                "  templatesView {\n" +
                "    __typename\n" +
                "    getDebtAvailableTemplates {\n" +
                "      __typename\n" +
                "      ...templateDetails\n" +
                "      paymentDetail {\n" +
                "        __typename\n" +
                "        ...paymentForm\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment templateDetails on TemplateBase {\n" +
                "  __typename\n" +
                "  templateID\n" +
                "  templateName\n" +
                "  templateIsPublic\n" +
                "  icon\n" +
                "  canDelete\n" +
                "}\n" +
                "fragment paymentForm on UtilityPayment {\n" +
                "  __typename\n" +
                "  category {\n" +
                "    __typename\n" +
                "    categoryName\n" +
                "    icon\n" +
                "    id\n" +
                "    serviceID\n" +
                "    rootCategoryId\n" +
                "  }\n" +
                "  serviceId\n" +
                "  paymentLimit\n" +
                "  serviceParameterGroups {\n" +
                "    __typename\n" +
                "    groupName\n" +
                "    groupDescription\n" +
                "    groupOrderNumber\n" +
                "    serviceParameters {\n" +
                "      __typename\n" +
                "      id\n" +
                "      orderNumberInGroup\n" +
                "      elementType\n" +
                "      paramKey\n" +
                "      paramName\n" +
                "      paramDesc\n" +
                "      paramType\n" +
                "      useInResultOrder\n" +
                "      parameterFields {\n" +
                "        __typename\n" +
                "        id\n" +
                "        orderNumber\n" +
                "        defaultValue\n" +
                "        parameterFieldValue\n" +
                "        isMandatory\n" +
                "        isVisable\n" +
                "        isEnabled\n" +
                "        inputField {\n" +
                "          __typename\n" +
                "          id\n" +
                "          inputKey\n" +
                "          isList\n" +
                "          inputName\n" +
                "          inputDescription\n" +
                "          inputType\n" +
                "          maxLength\n" +
                "          minLength\n" +
                "          inputFieldOptions {\n" +
                "            __typename\n" +
                "            id\n" +
                "            optionKey\n" +
                "            optionValue\n" +
                "            orderNumber\n" +
                "          }\n" +
                "        }\n" +
                "        paramMask\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  serivceActions {\n" +
                "    __typename\n" +
                "    id\n" +
                "    orderNumberInGroup\n" +
                "    actionKey\n" +
                "    actionName\n" +
                "    actionDesc\n" +
                "    createPayment\n" +
                "    serviceActionParams {\n" +
                "      __typename\n" +
                "      id\n" +
                "      serviceParamId\n" +
                "      serviceActionId\n" +
                "      parameterDirection\n" +
                "    }\n" +
                "  }\n" +
                "}")
    }

}
