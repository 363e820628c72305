/*
 * Defines a GraphQL query for the Apollo client that fetches the details of one business offer by
 * its offerId and turns the JSON response into a tree of immutable data classes. To build a
 * request, OperationRequestBodyComposer takes the minified QUERY_DOCUMENT and the
 * operationVariables object and writes them into a request body. On the way back, every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper. That mapper
 * starts Data.invoke, which reads BusinessOffersView, then Result, then Company, Benefit, Document
 * and AdditionalInfo. Each class keeps a private FIELDS array whose indices its invoke and its
 * marshaller must both follow, so the marshaller writes the same tree back in the same field
 * order.
 */
package app.statement

import app.banking.input.ContactType
import app.fragment3.BusOfferBenefit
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

/**
 * The offerId is the query's only variable, and because this is a data class two queries are equal
 * exactly when their offerId values are equal.
 */
data class GetBusinessOffersDetailsQuery(
  val offerId: String
) : Query<GetBusinessOffersDetailsQuery.Data, GetBusinessOffersDetailsQuery.Data,
    Operation.Variables> {
  /**
   * Hands this operation to SimpleOperationResponseParser, which reads the JSON through
   * responseFieldMapper and returns the parsed Data together with any response errors; a failed
   * read surfaces as IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBusinessOffersDetailsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload above does the actual
   * parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBusinessOffersDetailsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar mappings apply; the same holds for the
   * ByteString overload below.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetBusinessOffersDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetBusinessOffersDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments are autoPersistQueries and withQueryDocument, as the
   * three-argument overload shows, so this body carries the full query text rather than relying on
   * a persisted query.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Returns the same fixed string for every instance, whatever the offerId.
   */
  override fun operationId(): String =
      "7fb514e58f3e9b5587fa09fe22b0916b569777674d8c4aefd27f19ffe5e15cbd"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped data type here, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = operationVariables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root mapper the response parser calls; it builds the whole object tree from the top-level
   * reader via Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Uses the same flags as the no-argument overload but lets the caller supply the scalar
   * adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val operationVariables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, holding one entry keyed exactly like the $offerId variable
    // in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("offerId", offerId)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // offerId has a non-null type, which fits the String! declaration of the variable in the
        // query text.
        writer.writeString("offerId", offerId)
      }
    }
  }

  /**
   * Root of the response; businessOffersView is nullable because its field is declared optional in
   * FIELDS.
   */
  data class Data(
    val businessOffersView: BusinessOffersView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null businessOffersView is written as a null object, so the absence survives a write and
      // re-read.
      it.writeObject(FIELDS[0], businessOffersView?.marshaller())
    }

    companion object {
      /**
       * In forObject the arguments are response name, schema field name, arguments, optional flag
       * and conditions; true marks the field as allowed to be null.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("businessOffersView", "businessOffersView", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        businessOffersView = with(reader) {
          readObject<BusinessOffersView>(FIELDS[0]) { reader ->
            BusinessOffersView(reader)
          }
        }
      )
    }
  }

  /**
   * Wrapper object whose only data field, result, is the aliased lookup for the requested offer.
   */
  data class BusinessOffersView(
    val __typename: String,
    val result: Result?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      it.writeObject(FIELDS[1], result?.marshaller())
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        with(ResponseField) {
          forString("__typename", "__typename", null, false, null)
        },
        with(ResponseField) {
          // The response key "result" stands for the aliased schema field
          // getBusinessOffersDetails. The argument map names the variable instead of a literal, so
          // with offerId "A1" the field is resolved as getBusinessOffersDetails(offerId: "A1")
          // from the operation variables.
          forObject(
          "result", "getBusinessOffersDetails", mapOf("offerId" to mapOf("kind" to "Variable",
              "variableName" to "offerId")), true, null
          )
        }
      )

      operator fun invoke(reader: ResponseReader): BusinessOffersView = BusinessOffersView(
        __typename = with(reader) {
          // __typename is declared non-optional, and !! turns a missing value into a
          // NullPointerException that aborts parsing of this object; every class below reads it
          // the same way.
          readString(FIELDS[0])!!
        },
        result = with(reader) {
          readObject<Result>(FIELDS[1]) { reader ->
            Result(reader)
          }
        }
      )
    }
  }

  /**
   * Offer details. All fields except __typename are nullable, and both lists may contain null
   * entries.
   */
  data class Result(
    val __typename: String,
    val image: String?,
    val text: String?,
    val title: String?,
    val titleDescription: String?,
    val company: Company?,
    val benefit: Benefit?,
    val document: List<Document?>?,
    val additionalInfo: List<AdditionalInfo?>?,
    val companyMails: String?,
    val employeeMails: String?,
    val canOrderOffer: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      it.writeString(FIELDS[1], image)
      it.writeString(FIELDS[2], text)
      it.writeString(FIELDS[3], title)
      it.writeString(FIELDS[4], titleDescription)
      it.writeObject(FIELDS[5], company?.marshaller())
      it.writeObject(FIELDS[6], benefit?.marshaller())
      // A null list is written as null, and each null element is written as a null object, so the
      // list keeps its length and positions.
      it.writeList(FIELDS[7], document) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      it.writeList(FIELDS[8], additionalInfo) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      it.writeString(FIELDS[9], companyMails)
      it.writeString(FIELDS[10], employeeMails)
      it.writeBoolean(FIELDS[11], canOrderOffer)
    }

    companion object {
      /**
       * The order here fixes the indices used by invoke and marshaller; for example FIELDS[7] must
       * stay the document list and FIELDS[11] the canOrderOffer boolean, or values would be read
       * under the wrong key.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        with(ResponseField) {
          forString("__typename", "__typename", null, false, null)
        },
        with(ResponseField) {
          forString("image", "image", null, true, null)
        },
        with(ResponseField) {
          forString("text", "text", null, true, null)
        },
        with(ResponseField) {
          forString("title", "title", null, true, null)
        },
        with(ResponseField) {
          forString("titleDescription", "titleDescription", null, true, null)
        },
        with(ResponseField) {
          forObject("company", "company", null, true, null)
        },
        with(ResponseField) {
          forObject("benefit", "benefit", null, true, null)
        },
        with(ResponseField) {
          forList("document", "document", null, true, null)
        },
        with(ResponseField) {
          forList("additionalInfo", "additionalInfo", null, true, null)
        },
        with(ResponseField) {
          forString("companyMails", "companyMails", null, true, null)
        },
        with(ResponseField) {
          forString("employeeMails", "employeeMails", null, true, null)
        },
        with(ResponseField) {
          forBoolean("canOrderOffer", "canOrderOffer", null, true, null)
        }
      )

      operator fun invoke(reader: ResponseReader): Result = Result(
        __typename = with(reader) {
          readString(FIELDS[0])!!
        },
        image = with(reader) {
          readString(FIELDS[1])
        },
        text = with(reader) {
          readString(FIELDS[2])
        },
        title = with(reader) {
          readString(FIELDS[3])
        },
        titleDescription = with(reader) {
          readString(FIELDS[4])
        },
        company = with(reader) {
          readObject<Company>(FIELDS[5]) { reader ->
            Company(reader)
          }
        },
        benefit = with(reader) {
          readObject<Benefit>(FIELDS[6]) { reader ->
            Benefit(reader)
          }
        },
        document = with(reader) {
          // Each list element is read as an object, and a null element stays null, which is why
          // the type is List<Document?>.
          readList<Document>(FIELDS[7]) { reader ->
            reader.readObject<Document> { reader ->
              Document(reader)
            }
          }
        },
        additionalInfo = with(reader) {
          readList<AdditionalInfo>(FIELDS[8]) { reader ->
            reader.readObject<AdditionalInfo> { reader ->
              AdditionalInfo(reader)
            }
          }
        },
        companyMails = with(reader) {
          readString(FIELDS[9])
        },
        employeeMails = with(reader) {
          readString(FIELDS[10])
        },
        canOrderOffer = with(reader) {
          // readBoolean yields null when the field is absent or null, so canOrderOffer can hold
          // three states.
          readBoolean(FIELDS[11])
        }
      )
    }
  }

  /**
   * Company shown with the offer; name and iconUrl are both optional strings.
   */
  data class Company(
    val __typename: String,
    val name: String?,
    val iconUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      it.writeString(FIELDS[1], name)
      it.writeString(FIELDS[2], iconUrl)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        with(ResponseField) {
          forString("__typename", "__typename", null, false, null)
        },
        with(ResponseField) {
          forString("name", "name", null, true, null)
        },
        with(ResponseField) {
          forString("iconUrl", "iconUrl", null, true, null)
        }
      )

      operator fun invoke(reader: ResponseReader): Company = Company(
        __typename = with(reader) {
          readString(FIELDS[0])!!
        },
        name = with(reader) {
          readString(FIELDS[1])
        },
        iconUrl = with(reader) {
          readString(FIELDS[2])
        }
      )
    }
  }

  /**
   * Benefit carries no fields of its own beyond __typename; its data comes from the
   * BusOfferBenefit fragment in Fragments.
   */
  data class Benefit(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      // Fragment fields are written into the same writer right after __typename, matching how
      // invoke reads them from the benefit object itself.
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        with(ResponseField) {
          forString("__typename", "__typename", null, false, null)
        },
        with(ResponseField) {
          forString("__typename", "__typename", null, false, null)
        }
      )

      /**
       * The same reader is passed to Fragments, so the fragment's fields are taken from this
       * benefit object rather than from a nested object.
       */
      operator fun invoke(reader: ResponseReader): Benefit = Benefit(
        __typename = with(reader) {
          readString(FIELDS[0])!!
        },
        fragments = Fragments(reader)
      )
    }

    data class Fragments(
      val busOfferBenefit: BusOfferBenefit
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(busOfferBenefit.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          with(ResponseField) {
            // forFragment keys the fragment on the __typename response field and gives no type
            // conditions.
            forFragment("__typename", "__typename", null)
          }
        )

        /**
         * BusOfferBenefit.map builds the fragment from this reader, and !! throws
         * NullPointerException if readFragment returns null, so a benefit without the fragment's
         * data fails to parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          busOfferBenefit = reader.readFragment<BusOfferBenefit>(FIELDS[0]) { reader ->
            BusOfferBenefit.map(reader)
          }!!
        )
      }
    }
  }

  /**
   * Document entry belonging to the offer; name and url are both optional.
   */
  data class Document(
    val __typename: String,
    val name: String?,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      it.writeString(FIELDS[1], name)
      it.writeString(FIELDS[2], url)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        with(ResponseField) {
          forString("__typename", "__typename", null, false, null)
        },
        with(ResponseField) {
          forString("name", "name", null, true, null)
        },
        with(ResponseField) {
          forString("url", "url", null, true, null)
        }
      )

      operator fun invoke(reader: ResponseReader): Document = Document(
        __typename = with(reader) {
          readString(FIELDS[0])!!
        },
        name = with(reader) {
          readString(FIELDS[1])
        },
        url = with(reader) {
          readString(FIELDS[2])
        }
      )
    }
  }

  /**
   * Extra info entry; infoType is an enum in the schema and is mapped to the ContactType type.
   */
  data class AdditionalInfo(
    val __typename: String,
    val title: String?,
    val icon: String?,
    val description: String?,
    val infoType: ContactType?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      it.writeString(FIELDS[1], title)
      it.writeString(FIELDS[2], icon)
      it.writeString(FIELDS[3], description)
      // The enum is written as its rawValue string, and a null infoType is written as null.
      it.writeString(FIELDS[4], infoType?.rawValue)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        with(ResponseField) {
          forString("__typename", "__typename", null, false, null)
        },
        with(ResponseField) {
          forString("title", "title", null, true, null)
        },
        with(ResponseField) {
          forString("icon", "icon", null, true, null)
        },
        with(ResponseField) {
          forString("description", "description", null, true, null)
        },
        with(ResponseField) {
          // The enum field is read as a plain string below and only then converted, so a null
          // string skips the conversion.
          forEnum("infoType", "infoType", null, true, null)
        }
      )

      operator fun invoke(reader: ResponseReader): AdditionalInfo = AdditionalInfo(
        __typename = with(reader) {
          readString(FIELDS[0])!!
        },
        title = with(reader) {
          readString(FIELDS[1])
        },
        icon = with(reader) {
          readString(FIELDS[2])
        },
        description = with(reader) {
          readString(FIELDS[3])
        },
        infoType = with(reader) {
          readString(FIELDS[4])
        }?.let {
          // ContactType.fromRawValue decides which constant the raw string maps to.
          ContactType.fromRawValue(it)
        }
      )
    }
  }

  companion object {
    /**
     * Minified once, when the class is loaded. The \$ escapes stop Kotlin string templates, so the
     * GraphQL text keeps $offerId. The fragment definition comes after the query because the
     * ...BusOfferBenefit spread must be defined in the same document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetBusinessOffersDetails(\$offerId: String!) {\n" +
        "  businessOffersView {\n" +
        "    __typename\n" +
        "    result: getBusinessOffersDetails(offerId: \$offerId) {\n" +
        "      __typename\n" +
        "      image\n" +
        "      text\n" +
        "      title\n" +
        "      titleDescription\n" +
        "      company {\n" +
        "        __typename\n" +
        "        name\n" +
        "        iconUrl\n" +
        "      }\n" +
        "      benefit {\n" +
        "        __typename\n" +
        "        ...BusOfferBenefit\n" +
        "      }\n" +
        "      document {\n" +
        "        __typename\n" +
        "        name\n" +
        "        url\n" +
        "      }\n" +
        "      additionalInfo {\n" +
        "        __typename\n" +
        "        title\n" +
        "        icon\n" +
        "        description\n" +
        "        infoType\n" +
        "      }\n" +
        "      companyMails\n" +
        "      employeeMails\n" +
        "      canOrderOffer\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment BusOfferBenefit on BusOfferBenefitType {\n" +
        "  __typename\n" +
        "  percentage\n" +
        "  type\n" +
        "}"
    )

    /**
     * The name returned here matches the operation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetBusinessOffersDetails"
    }
  }
}
