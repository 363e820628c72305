package app.debt.templates

import app.banking.input.GraphType
import app.fragment3.PaymentForm
import app.fragment3.TemplateDetails
import gql.api.Marshaller
import gql.api.ResponseFieldMapper
import gql.api.ResponseReader
import gql.api.RequestBodyComposer
import gql.api.StringDecoder
import gql.api.VariablesMarshaller
import gql.model.Operation2
import gql.model.OperationName
import gql.model.Query
import gql.model.ResponseField
import gql.model.ScalarTypeAdapters
import net.request.RequestBody
import java.math.BigDecimal

data class GetPaymentTemplateDetailsQuery(val templateId: BigDecimal) :
  Query<GetPaymentTemplateDetailsQuery.Data, GetPaymentTemplateDetailsQuery.Data, Operation2.Variables> {
  // Writes the single templateId variable as a Decimal scalar
  @Transient
  private val variables: Operation2.Variables = object : Operation2.Variables() {
    override fun marshaller(): VariablesMarshaller = VariablesMarshaller() { writer ->
          writer.writeCustom("templateId", GraphType.DECIMAL, templateId)
        }

    // This holds the same single key the marshaller writes. Argument maps in FIELDS resolve
    // against these keys.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("templateId", templateId)
      }
  }

  /**
   * Defaults to no auto-persisted query and includes the full document text. The overload below
   * lets callers send only operationId instead.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): RequestBody =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper() { responseReader ->
        Data.fromResponse(responseReader)
      }

  override fun variables(): Operation2.Variables = variables

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): RequestBody = RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The response data is passed through unchanged as the operation's result.
   */
  override fun wrapData(data: Data): Data = data

  data class PaymentDetail(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): Marshaller = Marshaller() { writer ->
          writer.writeString(FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }

    data class Fragments(
      val paymentForm: PaymentForm?
    ) {
      fun marshaller(): Marshaller = Marshaller() { writer ->
            writer.writeFragment(paymentForm?.marshaller())
          }

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("UtilityPayment"))
            ))
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          // The type condition limits this fragment to UtilityPayment. For any other __typename
          // the reader returns null, so paymentForm is null instead of the parse failing.
          val paymentForm = reader.readFragment<PaymentForm>(FIELDS[0]) { reader ->
              PaymentForm.fromResponse(reader)
            }

          return Fragments(
            paymentForm = paymentForm
          )
        }
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fields are read in the order __typename, then the fragment. This matches the order
       * marshaller() writes them back.
       */
      fun fromResponse(reader: ResponseReader): PaymentDetail {
        // The field is declared non-optional, so a null here throws instead of building a
        // PaymentDetail without a type name.
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.fromResponse(reader)
        return PaymentDetail(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  data class TemplateDetail(
    val __typename: String,
    val paymentDetail: PaymentDetail?,
    val fragments: Fragments
  ) {
    /**
     * A null paymentDetail writes a null object rather than skipping the field.
     */
    fun marshaller(): Marshaller = Marshaller() { writer ->
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(FIELDS[1], paymentDetail?.marshaller())
          fragments.marshaller().marshal(writer)
        }

    data class Fragments(
      val templateDetails: TemplateDetails
    ) {
      fun marshaller(): Marshaller = Marshaller() { writer ->
            writer.writeFragment(templateDetails.marshaller())
          }

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          // This fragment has no type condition, so it is always read. The !! throws if the reader
          // yields null, because templateDetails is required.
          val templateDetails = reader.readFragment<TemplateDetails>(FIELDS[0]) { reader ->
              TemplateDetails.fromResponse(reader)
            }!!

          return Fragments(
            templateDetails = templateDetails
          )
        }
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("paymentDetail", "paymentDetail", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The read order matches FIELDS indices 0 and 1, then the fragment spread. marshaller()
       * writes in the same order, so a round trip keeps the layout.
       */
      fun fromResponse(reader: ResponseReader): TemplateDetail {
        val __typename = reader.readString(FIELDS[0])!!
        // paymentDetail is declared optional. A null here leaves paymentDetail null, and the
        // nested PaymentForm is not parsed.
        val paymentDetail = reader.readObject<PaymentDetail>(FIELDS[1]) { reader ->
            PaymentDetail.fromResponse(reader)
          }

        val fragments = Fragments.fromResponse(reader)
        return TemplateDetail(
          __typename = __typename,
          paymentDetail = paymentDetail,
          fragments = fragments
        )
      }
    }
  }

  data class TemplatesView(
    val __typename: String,
    val templateDetail: TemplateDetail?
  ) {
    fun marshaller(): Marshaller = Marshaller() { writer ->
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(FIELDS[1], templateDetail?.marshaller())
        }

    companion object {
      /**
       * The argument map for templateDetail refers to the operation variable by name. The server
       * value is bound from variables().valueMap(), so the key "templateId" must match on both
       * sides.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("templateDetail", "templateDetail", mapOf<String, Any>(
          "templateId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "templateId")), true, null)
      )

      fun fromResponse(reader: ResponseReader): TemplatesView {
        val __typename = reader.readString(FIELDS[0])!!
        val templateDetail = reader.readObject<TemplateDetail>(FIELDS[1]) { reader ->
            TemplateDetail.fromResponse(reader)
          }

        return TemplatesView(
          __typename = __typename,
          templateDetail = templateDetail
        )
      }
    }
  }

  /**
   * templatesView is optional, so a response with no view still parses into Data with a null
   * value.
   */
  data class Data(
    val templatesView: TemplatesView?
  ) : Operation2.Data {
    override fun marshaller(): Marshaller = Marshaller() { writer ->
          writer.writeObject(FIELDS[0], templatesView?.marshaller())
        }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("templatesView", "templatesView", null, true, null)
      )

      /**
       * Parsing starts here and descends through TemplatesView, TemplateDetail and PaymentDetail.
       * Each level may be null, except the required strings and the templateDetails fragment.
       */
      fun fromResponse(reader: ResponseReader): Data {
        val templatesView = reader.readObject<TemplatesView>(FIELDS[0]) { reader ->
            TemplatesView.fromResponse(reader)
          }

        return Data(
          templatesView = templatesView
        )
      }
    }
  }

  /**
   * Fixed identifier sent in place of the document when persisted queries are used. It must change
   * whenever QUERY_DOCUMENT changes.
   */
  override fun operationId(): String =
      "95c0aa39fb61bbbd3db5d4673174bdaf2545d67f3f7a034050ec037bc8c73bef"

  companion object {
    /**
     * The document is minified once, when the companion object is initialised. Selections here
     * must stay in step with the FIELDS arrays and the fragment parsers.
     */
    val QUERY_DOCUMENT: String = StringDecoder.minify(
        "query GetPaymentTemplateDetailsQuery(\$templateId: Decimal!) {\n  templatesView {\n    __typename\n    templateDetail(templateId: \$templateId) {\n      __typename\n      ...templateDetails\n      paymentDetail {\n        __typename\n        ...paymentForm\n      }\n    }\n  }\n}\nfragment templateDetails on TemplateBase {\n  __typename\n  templateID\n  templateName\n  templateIsPublic\n  icon\n  canDelete\n}\nfragment paymentForm on UtilityPayment {\n  __typename\n  category {\n    __typename\n    categoryName\n    icon\n    id\n    serviceID\n    rootCategoryId\n  }\n  serviceId\n  paymentLimit\n  serviceParameterGroups {\n    __typename\n    groupName\n    groupDescription\n    groupOrderNumber\n    serviceParameters {\n      __typename\n      id\n      orderNumberInGroup\n      elementType\n      paramKey\n      paramName\n      paramDesc\n      paramType\n      useInResultOrder\n      parameterFields {\n        __typename\n        id\n        orderNumber\n        defaultValue\n        parameterFieldValue\n        isMandatory\n        isVisable\n        isEnabled\n        inputField {\n          __typename\n          id\n          inputKey\n          isList\n          inputName\n          inputDescription\n          inputType\n          maxLength\n          minLength\n          inputFieldOptions {\n            __typename\n            id\n            optionKey\n            optionValue\n            orderNumber\n          }\n        }\n        paramMask\n      }\n    }\n  }\n  serivceActions {\n    __typename\n    id\n    orderNumberInGroup\n    actionKey\n    actionName\n    actionDesc\n    createPayment\n    serviceActionParams {\n      __typename\n      id\n      serviceParamId\n      serviceActionId\n      parameterDirection\n    }\n  }\n}")

    val OPERATION_NAME: OperationName = OperationName { "GetPaymentTemplateDetailsQuery" }
  }
}
