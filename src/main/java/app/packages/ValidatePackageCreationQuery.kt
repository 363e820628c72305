/*
 * Builds the ValidatePackageCreation GraphQL query from a package name and a period, and turns its
 * response into nested value classes. The request side uses variables() for the arguments, and
 * every composeRequestBody overload hands the operation to OperationRequestBodyComposer. The
 * response side starts with parse, which goes through SimpleOperationResponseParser to
 * responseFieldMapper. That mapper builds Data, which builds PackagesView, then
 * ValidatePackageCreation and its children, each through a companion invoke that reads fields by
 * RESPONSE_FIELDS index. Each class's marshaller writes the same fields back in the same index
 * order, so reading and writing stay matched.
 */
package app.packages

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.banking.input.GraphType
import app.banking.input.PeriodType
import app.fragment3.OperationMutationResult
import java.util.Date
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both constructor arguments feed the operation variables and also equals and hashCode, so two
 * queries with the same packageName and period compare equal.
 */
class ValidatePackageCreationQuery(
  val packageName: String,
  val period: PeriodType
) : Query<ValidatePackageCreationQuery.Data, ValidatePackageCreationQuery.Data, Operation.Variables> {
  /**
   * The other three parse overloads all end here. A ByteString is first wrapped in a Buffer, and
   * ScalarTypeAdapters.DEFAULT is used when the caller gives no adapters; read failures surface as
   * IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ValidatePackageCreationQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ValidatePackageCreationQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ValidatePackageCreationQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ValidatePackageCreationQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text is
   * sent with default scalar adapters; the overload below does the same with caller-supplied
   * adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variablesValue: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $packageName and $period names declared in QUERY_DOCUMENT; this map
    // holds the period enum itself, while marshaller writes its string form.
    override fun valueMap(): Map<String, Any> = mapOf(
        "packageName" to packageName,
        "period" to period
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("packageName", packageName)
      // Period is an enum input type in the document, so its rawValue string is written rather
      // than the Kotlin enum.
      writer.writeString("period", period.rawValue)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both the data and view type parameters are Data, so no wrapping is needed and null passes
   * through.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variablesValue

  /**
   * Entry point used by the response parser; the reader it receives is positioned at the root of
   * the response data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String = "ValidatePackageCreationQuery(packageName=$packageName, period=$period)"

  override fun equals(other: Any?): Boolean = this === other ||
      other is ValidatePackageCreationQuery && packageName == other.packageName && period ==
      other.period

  /**
   * For example, a packageName hash of 10 and a period hash of 3 give 10 * 31 + 3 = 313; Int
   * overflow simply wraps.
   */
  override fun hashCode(): Int = (packageName.hashCode() * 31 + period.hashCode())

  /**
   * Root of the parsed response; packagesView is nullable because its field is declared optional.
   */
  class Data(
    val packagesView: PackagesView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], packagesView?.marshaller())
    }

    override fun toString(): String = "Data(packagesView=$packagesView)"

    override fun equals(other: Any?): Boolean = this === other ||
        other is Data && packagesView == other.packagesView

    override fun hashCode(): Int = (packagesView?.hashCode() ?: 0)

    companion object {
      // The index order here is the contract shared by invoke and marshaller; inserting a field
      // means updating both.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("packagesView", "packagesView", null, true, null)
      )

      // The mapping lambda only runs when packagesView is present, so a null object in the
      // response yields Data(null).
      operator fun invoke(reader: ResponseReader): Data {
        val packagesView = reader.readObject(RESPONSE_FIELDS[0]) { reader -> PackagesView(reader) }
        return Data(packagesView)
      }
    }
  }

  class PackagesView(
    val __typename: String,
    val validatePackageCreation: ValidatePackageCreation?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], validatePackageCreation?.marshaller())
    }

    override fun toString(): String = "PackagesView(__typename=$__typename," +
        " validatePackageCreation=$validatePackageCreation)"

    override fun equals(other: Any?): Boolean = this === other ||
        other is PackagesView && __typename == other.__typename && validatePackageCreation ==
        other.validatePackageCreation

    override fun hashCode(): Int = (((__typename.hashCode() * 31) +
        (validatePackageCreation?.hashCode() ?: 0)))

    companion object {
      // The validatePackageCreation arguments point to the operation variables by name instead of
      // holding literal values, matching the arguments in QUERY_DOCUMENT.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("validatePackageCreation", "validatePackageCreation", mapOf(
              "packageName" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "packageName"),
              "period" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "period")), true, null)
      )

      operator fun invoke(reader: ResponseReader): PackagesView {
        // __typename is declared non-optional, so a missing value throws NullPointerException here
        // instead of producing a half-built object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val validatePackageCreation = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          ValidatePackageCreation(reader)
        }
        return PackagesView(__typename, validatePackageCreation)
      }
    }
  }

  /**
   * Result of the validation call; every field except __typename may be absent in the response.
   */
  class ValidatePackageCreation(
    val __typename: String,
    val operationResult: OperationResult?,
    val startDate: Date?,
    val informationCard: InformationCard?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], operationResult?.marshaller())
      // startDate is a custom scalar of type GraphType.DATETIMEOFFSET, so the field must be cast
      // to CustomTypeField and the Date is converted by the matching scalar adapter.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startDate)
      writer.writeObject(RESPONSE_FIELDS[3], informationCard?.marshaller())
    }

    override fun toString(): String = "ValidatePackageCreation(__typename=$__typename," +
        " operationResult=$operationResult, startDate=$startDate," +
        " informationCard=$informationCard)"

    override fun equals(other: Any?): Boolean = this === other ||
        other is ValidatePackageCreation && __typename == other.__typename && operationResult ==
        other.operationResult && startDate == other.startDate && informationCard ==
        other.informationCard

    /**
     * Folds the four fields in declaration order as ((t * 31 + o) * 31 + s) * 31 + i, with each
     * null field counting as 0.
     */
    override fun hashCode(): Int = (((((__typename.hashCode() * 31) + (operationResult?.hashCode() ?:
        0)) * 31 + (startDate?.hashCode() ?: 0)) * 31 + (informationCard?.hashCode() ?: 0)))

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("operationResult", "operationResult", null, true, null),
          ResponseField.forCustomType("startDate", "startDate", null, true, GraphType.DATETIMEOFFSET, null),
          ResponseField.forObject("informationCard", "informationCard", null, true, null)
      )

      // Fields are read in RESPONSE_FIELDS order; only __typename is forced non-null, and the
      // other three stay null when absent.
      operator fun invoke(reader: ResponseReader): ValidatePackageCreation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val operationResult = reader.readObject(RESPONSE_FIELDS[1]) { reader -> OperationResult(reader) }
        val startDate = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val informationCard = reader.readObject(RESPONSE_FIELDS[3]) { reader -> InformationCard(reader) }
        return ValidatePackageCreation(__typename, operationResult, startDate, informationCard)
      }
    }
  }

  /**
   * Card shown with the validation result; only __typename is required, and description and title
   * keep nulls as received.
   */
  class InformationCard(
    val __typename: String,
    val description: String?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], description)
      writer.writeString(RESPONSE_FIELDS[2], title)
    }

    override fun toString(): String = "InformationCard(__typename=$__typename, description=$description," +
        " title=$title)"

    override fun equals(other: Any?): Boolean = this === other ||
        other is InformationCard && __typename == other.__typename && description ==
        other.description && title == other.title

    override fun hashCode(): Int = ((__typename.hashCode() * 31 + (description?.hashCode() ?: 0)) *
        31 + (title?.hashCode() ?: 0))

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("title", "title", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): InformationCard {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val description = reader.readString(RESPONSE_FIELDS[1])
        val title = reader.readString(RESPONSE_FIELDS[2])
        return InformationCard(__typename, description, title)
      }
    }
  }

  /**
   * Holds no fields of its own beyond __typename; its result fields come through the
   * OperationMutationResult fragment.
   */
  class OperationResult(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written at the same level as __typename, not as a nested object,
      // which matches how invoke reads them.
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = "OperationResult(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean = this === other ||
        other is OperationResult && __typename == other.__typename && fragments == other.fragments

    override fun hashCode(): Int = (__typename.hashCode() * 31 + fragments.hashCode())

    /**
     * Groups the fragment data spread into operationResult; here that is only
     * OperationMutationResult.
     */
    class Fragments(
      val operationMutationResult: OperationMutationResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(operationMutationResult.marshaller())
      }

      override fun toString(): String = "Fragments(operationMutationResult=$operationMutationResult)"

      override fun equals(other: Any?): Boolean = this === other ||
          other is Fragments && operationMutationResult == other.operationMutationResult

      override fun hashCode(): Int = operationMutationResult.hashCode()

      companion object {
        // A fragment field keyed on __typename lets the reader decide from the object's type
        // whether the fragment applies.
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        // The result is forced non-null, so a response where the fragment yields nothing throws
        // NullPointerException instead of returning an empty Fragments.
        operator fun invoke(reader: ResponseReader): Fragments {
          val operationMutationResult = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            OperationMutationResult(reader)
          }!!
          return Fragments(operationMutationResult)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OperationResult {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as __typename, because a fragment spread shares the
        // enclosing object instead of opening a child.
        val fragments = Fragments(reader)
        return OperationResult(__typename, fragments)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "700cac782a5fbc16a5be96173b05e0ab3259055f3ea4e1041320d95d6ac1ee08"

    /**
     * Minified before use; the \$ escapes stop Kotlin string templating, and the appended fragment
     * definition lists the fields that OperationMutationResult parses.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ValidatePackageCreation(\$packageName: String!, \$period: Period!) {\n"
              + "  packagesView {\n" + "    __typename\n" + "    validatePackageCreation(packageName: \$packageName, period: \$period) {\n" + "      __typename\n" + "      operationResult {\n" + "        __typename\n" + "        ...OperationMutationResult\n" + "      }\n" + "      startDate\n" + "      informationCard {\n" + "        __typename\n" + "        description\n" + "        title\n" + "      }\n" + "    }\n" + "  }\n" + "}\n" + "fragment OperationMutationResult on MutationResult {\n" + "  __typename\n" + "  isSuccess\n" + "  message\n" + "  resultCode\n" + "  resultStatus\n" + "  status\n" + "}")

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ValidatePackageCreation"
    }
  }
}
