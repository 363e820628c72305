/*
 * Defines a GraphQL query that fetches the payment form for one service id and turns the JSON
 * response back into typed objects. The query's only variable is serviceId, sent as an Int through
 * the variables object built in init. Parsing runs Data.parse, then UtilityPaymentsView.parse,
 * then ServiceElement.parse, then Fragments.parse, which hands the fragment's fields to
 * PaymentForm. Each level's marshaller writes the same fields back in the same order. Request
 * bodies come from OperationRequestBodyComposer, which by default sends the full query document
 * and does not use auto-persisted queries.
 */
package app.debt.templates

import app.fragment3.PaymentForm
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
import okio.ByteString

class GetPaymentFormQuery(val serviceId: Int) : Query<GetPaymentFormQuery.Data, GetPaymentFormQuery.Data, Operation.Variables> {
  /**
   * Passes this operation to the shared Apollo parser together with the scalar adapters; the other
   * three parse overloads all end up here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPaymentFormQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer so byte input goes through the same BufferedSource path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPaymentFormQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so callers that need custom scalar adapters must call the
   * two-argument overloads.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPaymentFormQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetPaymentFormQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same flags as the adapter overload below: no auto-persisted queries, with the query
   * document included.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  companion object {

    // Built once for the class. The alias `result` gives getServiceElements the response key
    // "result", which is the name the RESPONSE_FIELDS entry below reads, so the two must be
    // changed together.
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getPaymentForm(\$serviceId: Int!) {\n  utilityPaymentsView {\n    __typename\n    result: getServiceElements(serviceId: \$serviceId) {\n      __typename\n      ...paymentForm\n    }\n  }\n}\nfragment paymentForm on UtilityPayment {\n  __typename\n  category {\n    __typename\n    categoryName\n    icon\n    id\n    serviceID\n    rootCategoryId\n  }\n  serviceId\n  paymentLimit\n  serviceParameterGroups {\n    __typename\n    groupName\n    groupDescription\n    groupOrderNumber\n    serviceParameters {\n      __typename\n      id\n      orderNumberInGroup\n      elementType\n      paramKey\n      paramName\n      paramDesc\n      paramType\n      useInResultOrder\n      parameterFields {\n        __typename\n        id\n        orderNumber\n        defaultValue\n        parameterFieldValue\n        isMandatory\n        isVisable\n        isEnabled\n        inputField {\n          __typename\n          id\n          inputKey\n          isList\n          inputName\n          inputDescription\n          inputType\n          maxLength\n          minLength\n          inputFieldOptions {\n            __typename\n            id\n            optionKey\n            optionValue\n            orderNumber\n          }\n        }\n        paramMask\n      }\n    }\n  }\n  serivceActions {\n    __typename\n    id\n    orderNumberInGroup\n    actionKey\n    actionName\n    actionDesc\n    createPayment\n    serviceActionParams {\n      __typename\n      id\n      serviceParamId\n      serviceActionId\n      parameterDirection\n    }\n  }\n}")

    // This name must match the operation name inside QUERY_DOCUMENT.
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getPaymentForm"
      }
    }
  }

  /**
   * Marked transient so Java serialization skips it; it is set only in init.
   */
  @Transient
  private val variables: Operation.Variables

  init {
    this.variables = object : Operation.Variables() {
      // Builds a new map on each call with the single key "serviceId". For example, serviceId 42
      // gives {serviceId=42}.
      override fun valueMap(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["serviceId"] = serviceId
        return result
      }

      override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
          /**
           * Writes the variable as a GraphQL Int, which matches `$serviceId: Int!`. A Kotlin Int
           * is never null, so the non-null requirement always holds.
           */
          override fun marshal(writer: InputFieldWriter) {                                        writer.writeInt("serviceId", serviceId)
          }
        }
      }
    }
  }

  /**
   * Returns a fixed operation identifier that request composition can send with the document or in
   * place of it.
   */
  override fun operationId(): String {
    return "ad1c7d2ade8140b51a71ee21638432ab100a7d8ddd9f482d5d6cf3a0c8a4290a"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The raw data type and the wrapped data type are both Data, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Parsing always starts at the root Data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.parse(responseReader)
      }
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Lets the caller choose whether to use auto-persisted queries and whether to include the query
   * document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Two queries are equal when their serviceId values are equal; equality ignores all other state.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPaymentFormQuery) return false
    return serviceId == other.serviceId
  }

  /**
   * Returns serviceId itself, which stays consistent with equals.
   */
  override fun hashCode(): Int {
    return serviceId
  }

  override fun toString(): String {
    return """GetPaymentFormQuery(serviceId=$serviceId)"""
  }

  data class UtilityPaymentsView(
    val __typename: String,
    val result: ServiceElement?
  ) {
    companion object {

      /**
       * parse and marshaller index this array by position, so the order of entries must not
       * change. The "result" field is nullable, and its argument points to the serviceId variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("result", "getServiceElements", mapOf("serviceId" to mapOf("kind" to
            "Variable", "variableName" to "serviceId")), true, null)
      )

      fun parse(reader: ResponseReader): UtilityPaymentsView {
        // __typename is declared non-null, so if it is missing, the !! throws a
        // NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Returns null when the response has null for result, and result stays null.
        val result = reader.readObject<ServiceElement>(RESPONSE_FIELDS[1]) { reader ->
            ServiceElement.parse(reader)
        }
        return UtilityPaymentsView(__typename, result)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null result is written as a null field value.
        writer.writeObject(RESPONSE_FIELDS[1], result?.marshaller())
      }
    }
  }

  data class ServiceElement(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun parse(reader: ResponseReader): ServiceElement {
        // Only index 0 is read here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment reads from the same reader, so its fields come from the same JSON object as
        // __typename.
        val fragments = Fragments.parse(reader)
        return ServiceElement(__typename, fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into this object's writer, which flattens them
        // alongside __typename.
        fragments.marshaller()
            .marshal(writer)
      }
    }

    data class Fragments(
      val paymentForm: PaymentForm
    ) {
      companion object {

        /**
         * The fragment has a single entry and no field list of its own; PaymentForm reads its own
         * fields from the reader.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun parse(reader: ResponseReader): Fragments {
          val paymentForm = reader.readFragment<PaymentForm>(RESPONSE_FIELDS[0]) {
                  reader ->
              PaymentForm.invoke(reader)
          }!!
          return Fragments(paymentForm)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(paymentForm.marshaller)
        }
      }
    }
  }

  data class Data(
    val utilityPaymentsView: UtilityPaymentsView?
  ) : Operation.Data {
    companion object {

      /**
       * The root field is nullable, so Data can hold no view at all.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("utilityPaymentsView", "utilityPaymentsView", null, true, null)
      )

      fun parse(reader: ResponseReader): Data {
        // Null when the response has null for utilityPaymentsView.
        val utilityPaymentsView = reader.readObject<UtilityPaymentsView>(RESPONSE_FIELDS[0])
            { reader ->
            UtilityPaymentsView.parse(reader)
        }
        return Data(utilityPaymentsView)
      }
    }

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], utilityPaymentsView?.marshaller())
      }
    }
  }
}
