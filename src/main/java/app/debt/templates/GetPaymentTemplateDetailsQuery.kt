/*
 * Defines a GraphQL query that fetches the details of one payment template by its decimal
 * templateId. On the request side, the variables object writes templateId, and each
 * composeRequestBody overload hands off to OperationRequestBodyComposer. On the response side, the
 * parse overloads narrow down to SimpleOperationResponseParser, which calls responseFieldMapper.
 * That runs the reader chain Data, TemplatesView, TemplateDetail and PaymentDetail in turn, with
 * fragment data mapped by TemplateDetails.map and PaymentForm.invoke. Each nested type also has a
 * marshaller that writes the same fields back in the same order its reader consumed them.
 */
package app.debt.templates

import app.banking.input.GraphType
import app.fragment3.PaymentForm
import app.fragment3.TemplateDetails
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal
import okio.ByteString

/**
 * Because templateId is the only constructor property, equals, hashCode and copy depend on it
 * alone; the variables object below is a body property and is rebuilt on copy.
 */
data class GetPaymentTemplateDetailsQuery(val templateId: BigDecimal) :
  Query<GetPaymentTemplateDetailsQuery.Data, GetPaymentTemplateDetailsQuery.Data, Operation.Variables> {
  /**
   * Every other parse overload ends here, passing this operation so that its response field mapper
   * builds the result tree.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so they follow the same streaming path as a
   * BufferedSource.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the overload above, but with the default scalar adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By the argument order of the three-argument overload below, this sends autoPersistQueries
   * false and withQueryDocument true, so the full query text goes in the body.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  // Writes the single templateId variable as a Decimal scalar
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Uses writeCustom with GraphType.DECIMAL, so the BigDecimal is converted by whichever adapter
    // the scalar adapters hold for that type.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("templateId", GraphType.DECIMAL, templateId)
      }
    }

    // The key must match both the marshaller key and the $templateId name in QUERY_DOCUMENT,
    // because templateDetail refers to the variable by that name.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("templateId", templateId)
      }
  }

  /**
   * Keeps the same persisted-query and document flags as the no-argument overload, but uses the
   * caller's scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The root of the reader chain: Data.read consumes templatesView, which in turn reads every
   * nested level.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  /**
   * Returns the same Variables instance on every call, so the map and the marshaller always
   * reflect this query's templateId.
   */
  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Returns the value unchanged, because Data serves as both the operation data type and the
   * wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val templatesView: TemplatesView?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], templatesView?.marshaller()) }

    companion object {
      /**
       * The true argument marks templatesView as optional, which is why the property is nullable
       * and the marshaller may write null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("templatesView", "templatesView", null, true, null))

      fun read(reader: ResponseReader): Data =
          Data(reader.readObject(RESPONSE_FIELDS[0]) { reader1 -> TemplatesView.read(reader1) })
    }
  }

  data class TemplatesView(val __typename: String, val templateDetail: TemplateDetail?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], templateDetail?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("templateDetail", "templateDetail",
              mapOf("templateId" to mapOf("kind" to "Variable", "variableName" to "templateId")), true, null)
      )

      /**
       * __typename is declared non-optional, so a missing value makes the !! throw instead of
       * building a half-filled view.
       */
      fun read(reader: ResponseReader): TemplatesView = TemplatesView(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject(RESPONSE_FIELDS[1]) { reader1 -> TemplateDetail.read(reader1) }
      )
    }
  }

    /**
     * fragments is non-null even though paymentDetail may be null, because the templateDetails
     * fragment has no type condition and is always read.
     */
    data class TemplateDetail(val __typename: String, val paymentDetail: PaymentDetail?, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], paymentDetail?.marshaller())
                // Fragment fields are written through the same writer, so they land at the same
                // level as __typename and not in a nested object.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(val templateDetails: TemplateDetails) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(templateDetails.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS_FRAGMENTS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun read(reader: ResponseReader): Fragments {
                    // The fragment is read on every item without a type condition, so a null
                    // result throws; the query selects templateDetails on the template detail.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS_FRAGMENTS[0], { reader1 -> TemplateDetails.map(reader1) })!!)
                }
            }

        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("paymentDetail", "paymentDetail", null, true, null), ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * The order is fixed: __typename, then paymentDetail, then the fragment read on the
             * same reader, mirroring the order in the marshaller.
             */
            fun read(reader: ResponseReader): TemplateDetail {
                return TemplateDetail(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readObject(RESPONSE_FIELDS[1], { reader1 -> GetPaymentTemplateDetailsQuery.PaymentDetail.read(reader1) }),
                        GetPaymentTemplateDetailsQuery.TemplateDetail.Fragments.read(reader))
            }
        }

    }

    /**
     * The payment fields themselves live only in the fragment; this type itself holds just
     * __typename.
     */
    data class PaymentDetail(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * paymentForm is nullable because its fragment applies only to one concrete type; for any
         * other __typename, readFragment is expected to give null.
         */
        data class Fragments(val paymentForm: PaymentForm?) {
            fun marshaller(): ResponseFieldMarshaller {
                // When paymentForm is null, a null marshaller is passed, so no fragment fields are
                // written.
                return ResponseFieldMarshaller { writer -> writer.writeFragment(paymentForm?.marshaller) }
            }

            companion object {
                /**
                 * The type condition limits the fragment to objects whose __typename is
                 * UtilityPayment, matching "fragment paymentForm on UtilityPayment" in the
                 * document.
                 */
                private val RESPONSE_FIELDS_FRAGMENTS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UtilityPayment")))))

                fun read(reader: ResponseReader): Fragments {
                    return Fragments(reader.readFragment(RESPONSE_FIELDS_FRAGMENTS[0], { reader1 -> PaymentForm.invoke(reader1) }))
                }
            }

        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * __typename is read first and must be present, which the !! enforces; the optional
             * fragment is read afterwards from the same reader.
             */
            fun read(reader: ResponseReader): PaymentDetail {
                return PaymentDetail(reader.readString(RESPONSE_FIELDS[0])!!,
                        Fragments.read(reader))
            }
        }

    }

  /**
   * A fixed identifier for this operation, given to the request body composer alongside the
   * document; it should be treated as paired with QUERY_DOCUMENT.
   */
  override fun operationId(): String =
      "95c0aa39fb61bbbd3db5d4673174bdaf2545d67f3f7a034050ec037bc8c73bef"

  companion object {
    /**
     * The $ is escaped for Kotlin string templates, so the server receives a literal $templateId.
     * The fields the two fragments select here must stay in step with what TemplateDetails.map and
     * PaymentForm.invoke read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetPaymentTemplateDetailsQuery(\$templateId: Decimal!) {\n  templatesView {\n    __typename\n    templateDetail(templateId: \$templateId) {\n      __typename\n      ...templateDetails\n      paymentDetail {\n        __typename\n        ...paymentForm\n      }\n    }\n  }\n}\nfragment templateDetails on TemplateBase {\n  __typename\n  templateID\n  templateName\n  templateIsPublic\n  icon\n  canDelete\n}\nfragment paymentForm on UtilityPayment {\n  __typename\n  category {\n    __typename\n    categoryName\n    icon\n    id\n    serviceID\n    rootCategoryId\n  }\n  serviceId\n  paymentLimit\n  serviceParameterGroups {\n    __typename\n    groupName\n    groupDescription\n    groupOrderNumber\n    serviceParameters {\n      __typename\n      id\n      orderNumberInGroup\n      elementType\n      paramKey\n      paramName\n      paramDesc\n      paramType\n      useInResultOrder\n      parameterFields {\n        __typename\n        id\n        orderNumber\n        defaultValue\n        parameterFieldValue\n        isMandatory\n        isVisable\n        isEnabled\n        inputField {\n          __typename\n          id\n          inputKey\n          isList\n          inputName\n          inputDescription\n          inputType\n          maxLength\n          minLength\n          inputFieldOptions {\n            __typename\n            id\n            optionKey\n            optionValue\n            orderNumber\n          }\n        }\n        paramMask\n      }\n    }\n  }\n  serivceActions {\n    __typename\n    id\n    orderNumberInGroup\n    actionKey\n    actionName\n    actionDesc\n    createPayment\n    serviceActionParams {\n      __typename\n      id\n      serviceParamId\n      serviceActionId\n      parameterDirection\n    }\n  }\n}")

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPaymentTemplateDetailsQuery"
    }
  }
}
