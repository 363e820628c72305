/*
 * Describes a GraphQL query with no variables that fetches an offers view and its list of offers,
 * and turns the response into typed Kotlin objects. Parsing flows from the parse overloads into
 * the library's parser, then responseFieldMapper, Data.fromResponse, OffersView.fromResponse and
 * finally result.fromResponse for each list item. Each nested class keeps a FIELDS array in its
 * companion, and both fromResponse and marshaller address entries by index, so the read path, the
 * write path and that array must stay in the same order. Request bodies are built from this
 * operation, its minified query document and its scalar adapters.
 */
package app.offers2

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
import app.banking.input.GraphType

/**
 * Data serves as both the raw and the wrapped result type, and Operation.Variables is used because
 * the query takes no arguments.
 */
class GetOffersQuery() : Query<GetOffersQuery.Data, GetOffersQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOffersQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer so that the BufferedSource overload does all the
   * parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOffersQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so the custom-typed
   * fields icon and buttonText are then read with the default adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetOffersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetOffersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments map to autoPersistQueries = false and withQueryDocument = true, as the
   * three-flag overload below shows, so the body always includes the full query text.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  override fun operationId(): String {
    return "0fd0fe7e601ee63bc51e3af6a4d24d55ad095aceef530cc6ef6ad6a7b649136e"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * This is an identity mapping because the response data already is the wrapped type, and a null
   * input stays null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * With no variables, every composed request body carries the library's empty variable set.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // This is where parsing enters the model: the library passes in the root reader, and
    // Data.fromResponse builds the whole tree from it.
    return ResponseFieldMapper { responseReader -> Data.DataCompanion.fromResponse(responseReader) }
  }

  /**
   * This is the root of the response, and offersView is null whenever the server returns null,
   * because its field is declared optional.
   */
  class Data(
    val offersView: OffersView?
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller {
      // offersView is written under FIELDS[0], and a null offersView writes null instead of a
      // nested object.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(getFields()[0], offersView?.marshaller())
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return offersView == other.offersView
    }


    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a null offersView hashes
        // to 0, which is consistent with equals.
        return offersView.hashCode()

    }

    override fun toString(): String {
        return "Data(offersView=$offersView)"
    }

    companion object DataCompanion {
        fun getFields(): Array<ResponseField> {
            return FIELDS
        }
        fun fromResponse(reader: ResponseReader): Data {
            // The lambda gets a reader scoped to the nested offersView object and builds it
            // through OffersView's own field table.
            val offersView = reader.readObject<OffersView>(getFields()[0]) { reader1 -> OffersView.OffersViewCompanion.fromResponse(reader1) }
            return Data(offersView)
        }


        /**
         * This single entry is index 0 for both fromResponse and marshaller, and it is an optional
         * object field with no arguments or conditions.
         */
        private val FIELDS = arrayOf(
            ResponseField.forObject(
                "offersView",
                "offersView",
                null, true, null))

    }
  }

  /**
   * The result list may be null as a whole, and its individual entries may also be null.
   */
  class OffersView(
      val typename: String,
      val result: List<result?>?){

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(getFields()[0], typename)
          // A null list writes nothing from the lambda, and each null item is written as a null
          // object through item?.marshaller().
          writer.writeList(getFields()[1], result) { list, listItemWriter ->
            if (list != null) {
              for (item in list) {
                listItemWriter.writeObject(item?.marshaller())
              }
            }
          }
        }
      }
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is OffersView) return false

          if (typename != other.typename) return false
          if (result != other.result) return false

          return true
      }

      /**
       * The hash follows the usual 31-multiplier scheme: typename "A" (hash 65) with a null result
       * gives 31 * 65 + 0 = 2015.
       */
      override fun hashCode(): Int {
          var result1 = typename.hashCode()
          result1 = 31 * result1 + (result?.hashCode() ?: 0)
          return result1
      }


      override fun toString(): String {
          return "OffersView(__typename=$typename, result=$result)"
      }

      companion object OffersViewCompanion {
          fun getFields(): Array<ResponseField> {
              return FIELDS
          }
          fun fromResponse(reader: ResponseReader): OffersView {
              // The !! throws a NullPointerException if __typename is absent; the other fields are
              // left as nullable reads.
              return OffersView(typename = reader.readString(getFields()[0])!!,
                  result = reader.readList(getFields()[1]) { list ->
                      list.readObject { reader1 -> result.ResultCompanion.fromResponse(reader1) }
                  })
          }


          /**
           * The response key "result" differs from the server field getOffers, which matches the
           * alias "result: getOffers" in QUERY_DOCUMENT, so the two must be changed together.
           */
          private val FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("result", "getOffers", null, true, null))

      }

  }
  /**
   * This class holds one offer, and only typename is required; every other field is nullable and
   * is read as-is.
   */
  class result(
          val typename: String,
          val offerProduct: String?,
          val offerText: String?,
          val offerSubText: String?,
          val offerCode: String?,
          val icon: String?,
          val link: String?,
          val buttonText: String?) {

      fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
              writer.writeString(getFields()[0], typename)
              writer.writeString(getFields()[1], offerProduct)
              writer.writeString(getFields()[2], offerText)
              writer.writeString(getFields()[3], offerSubText)
              writer.writeString(getFields()[4], offerCode)
              // icon and buttonText go through custom-type adapters, so indices 5 and 7 must stay
              // forCustomType entries or these casts throw ClassCastException.
              writer.writeCustom(getFields()[5] as ResponseField.CustomTypeField, icon)
              writer.writeString(getFields()[6], link)
              writer.writeCustom(getFields()[7] as ResponseField.CustomTypeField, buttonText)
          }
      }

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is result) return false

          if (typename != other.typename) return false
          if (offerProduct != other.offerProduct) return false
          if (offerText != other.offerText) return false
          if (offerSubText != other.offerSubText) return false
          if (offerCode != other.offerCode) return false
          if (icon != other.icon) return false
          if (link != other.link) return false
          if (buttonText != other.buttonText) return false

          return true
      }

      override fun hashCode(): Int {
          var result1 = typename.hashCode()
          result1 = 31 * result1 + (offerProduct?.hashCode() ?: 0)
          result1 = 31 * result1 + (offerText?.hashCode() ?: 0)
          result1 = 31 * result1 + (offerSubText?.hashCode() ?: 0)
          result1 = 31 * result1 + (offerCode?.hashCode() ?: 0)
          result1 = 31 * result1 + (icon?.hashCode() ?: 0)
          result1 = 31 * result1 + (link?.hashCode() ?: 0)
          result1 = 31 * result1 + (buttonText?.hashCode() ?: 0)
          return result1
      }

      override fun toString(): String {
          return "Result(__typename=$typename, offerProduct=$offerProduct, offerText=$offerText, offerSubText=$offerSubText, offerCode=$offerCode, icon=$icon, link=$link, buttonText=$buttonText)"
      }

      companion object ResultCompanion {
          fun getFields(): Array<ResponseField> {
              return FIELDS
          }
          /**
           * readCustomType converts the icon and buttonText values using the adapter registered in
           * ScalarTypeAdapters for each field's GraphType.
           */
          fun fromResponse(reader: ResponseReader): result {
              return result(
                  typename = reader.readString(getFields()[0])!!,
                  offerProduct = reader.readString(getFields()[1]),
                  offerText = reader.readString(getFields()[2]),
                  offerSubText = reader.readString(getFields()[3]),
                  offerCode = reader.readString(getFields()[4]),
                  icon = reader.readCustomType<String>(getFields()[5] as ResponseField.CustomTypeField),
                  link = reader.readString(getFields()[6]),
                  buttonText = reader.readCustomType<String>(getFields()[7] as ResponseField.CustomTypeField))
          }


          /**
           * The order of this array defines indices 0 to 7 used by fromResponse and marshaller,
           * and buttonText is read from the server field buttonKey under its alias.
           */
          private val FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("offerProduct", "offerProduct", null, true, null),
              ResponseField.forString("offerText", "offerText", null, true, null),
              ResponseField.forString("offerSubText", "offerSubText", null, true, null),
              ResponseField.forString("offerCode", "offerCode", null, true, null),
              ResponseField.forCustomType("icon", "icon", null, true, GraphType.ICONSETTINGITEM,null),
              ResponseField.forString("link", "link", null, true, null),
              ResponseField.forCustomType("buttonText", "buttonKey", null, true,GraphType.LOCALIZEDSTRING ,null))
      }
  }



  companion object {
    /**
     * This fixed name is what name() reports for the operation.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetOffersQuery"
      }
    }

    /**
     * The document is minified once, when the companion is initialized, and its aliases (result,
     * buttonText) must match the response names in the FIELDS arrays above.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetOffersQuery {\n" +
        "  offersView {\n" +
        "    __typename\n" +
        "    result: getOffers {\n" +
        "      __typename\n" +
        "      offerProduct\n" +
        "      offerText\n" +
        "      offerSubText\n" +
        "      offerCode\n" +
        "      icon\n" +
        "      link\n" +
        "      buttonText: buttonKey\n" +
        "    }\n" +
        "  }\n" +
        "}")
  }

  /**
   * This behaves like the no-argument overload, except that it uses caller-supplied scalar
   * adapters instead of the defaults.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * This gives callers full control, for example sending only the operation id by passing
   * withQueryDocument = false.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }
}
