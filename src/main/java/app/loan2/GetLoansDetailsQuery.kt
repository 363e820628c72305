/*
 * Defines a GraphQL query operation for the Apollo client that fetches one loan's details, with
 * the loan selected by `accountKey`. When a request goes out, `variableValues` supplies
 * `accountKey`, and `composeRequestBody` combines it with the minified `QUERY_DOCUMENT` or with
 * `operationId`. When a response comes back, the `parse` overloads hand the JSON to Apollo's
 * parser, which calls `responseFieldMapper`, and reading then descends through `Data`,
 * `LoansView`, `LoanDetails` and `Purpose`. Each of those classes also has a marshaller that
 * writes its values back out in the same field order. Each companion `FIELDS` array is shared by
 * `read` and the marshaller, so its index order must stay in step with both and with the query
 * text.
 */
package app.loan2

import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * One instance per requested loan; the same `Data` type serves as both the parsed and the wrapped
 * result type, so callers receive the parsed `Data` directly.
 */
class GetLoansDetailsQuery(val accountKey: kotlin.Long) : Query<GetLoansDetailsQuery.Data, GetLoansDetailsQuery.Data, Operation.Variables> {
  /**
   * Base parse path that the other `parse` overloads funnel into; Apollo's
   * `SimpleOperationResponseParser` reads the JSON envelope and uses this operation's
   * `responseFieldMapper` for the data part, and it throws `IOException` on read failures.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoansDetailsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the `ByteString` into a fresh `Buffer` so that byte input reuses the `BufferedSource`
   * overload instead of a separate parsing path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoansDetailsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Convenience overload that uses `ScalarTypeAdapters.DEFAULT`; callers that register adapters
   * for the `GraphType` custom scalars (dates, decimals, longs) need the two-argument form.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoansDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same default-adapter shortcut for byte input, ending up in the `BufferedSource` parse.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoansDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The flags mean `autoPersistQueries = false` and `withQueryDocument = true`, so the whole query
   * text is sent each time along with the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Same flags as the no-argument form, but the caller's adapters are used, which matters for how
   * `accountKey` is written as a `LONGGRAPHTYPE` custom scalar.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }   override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        // Lets the caller pick the persisted-query mode; for example, `autoPersistQueries = true`
        // with `withQueryDocument = false` sends only the `operationId` hash and variables,
        // without the document text.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Identity mapping, because the data and wrapped types are the same class.
     */
    override fun wrapData(data: GetLoansDetailsQuery.Data?): GetLoansDetailsQuery.Data? = data

    /**
     * Two queries are equal when they ask for the same `accountKey`, whatever object identity they
     * have.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including other query classes, is never equal.
        if (other !is GetLoansDetailsQuery) return false

        // Compares the primitive `Long` values, so for example two queries built with 42L are
        // equal.
        return accountKey == other.accountKey
    }

    /**
     * Hashes only `accountKey`, which keeps it consistent with `equals`.
     */
    override fun hashCode(): Int = accountKey.hashCode()

    /**
     * Prints just the single variable, for example `GetLoansDetailsQuery(accountKey=42)`.
     */
    override fun toString(): String = "GetLoansDetailsQuery(accountKey=$accountKey)"

    /**
     * A fixed identifier returned unchanged; it is what the request carries in place of the
     * document when persisted queries are requested.
     */
    override fun operationId(): String =
        "952446d99aa9519759a324e5dc8dc857602d6757f51acc46db727cd44865782e"

    /**
     * Returns the string that was minified once when the companion was initialised, not on each
     * call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Shared singleton name object from the companion.
     */
    override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the one per-instance variables object, so repeated calls do not rebuild it.
   */
  override fun variables(): Operation.Variables = variableValues

    /**
     * Entry point for turning the response's `data` object into `Data`; the parser passes the root
     * reader here, and `Data.read` then walks the nested objects.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GetLoansDetailsQuery.Data> =
        ResponseFieldMapper { responseReader ->
            Data.read(responseReader)
        }


  @Transient
  private val variableValues: Operation.Variables = object :
      Operation.Variables() {
        // Builds a new map on every call; the key must be spelled exactly as the `$accountKey`
        // variable in `QUERY_DOCUMENT` and as the `variableName` in `LoansView.FIELDS`.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("accountKey", accountKey)
        }

        // Writes the variable through the `LONGGRAPHTYPE` custom scalar, so its JSON form depends
        // on the adapter that the request-body composer is given for that type.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, accountKey)
        }
    }

    /**
     * Root of the response tree; `loansView` is nullable, so a null view means no details were
     * returned rather than an error.
     */
    data class Data(
        val loansView: LoansView?,
    ) :
        Operation.Data {
        /**
         * When `loansView` is null, a null marshaller is passed and the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(FIELDS[0], loansView?.createMarshaller())
        }

        companion object {
            /**
             * A single nullable object field with no arguments; index 0 is what both `read` and
             * `marshaller` refer to.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "loansView",
                    "loansView",
                    null,
                    true,
                    null
                )
            )

            /**
             * `readObject` invokes the lambda only when the field holds an object; a null in the
             * JSON gives a null `loansView` without calling `LoansView.read`.
             */
            fun read(reader: ResponseReader): Data = Data(
                loansView = reader.readObject(FIELDS[0]) { reader1 ->
                    LoansView.read(reader1)
                }
            )
        }
    }

    companion object {
        /**
         * The field list here must match `LoanDetails.FIELDS` and `LoansView.FIELDS`: each field
         * that `read` asks for has to be selected here, or it will be absent from the response.
         * Minifying collapses the whitespace before the text is sent.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetLoansDetailsQuery(\$accountKey:LongGraphType!) {\n" +
                "  loansView {\n" +
                "    __typename\n" +
                "    loanDetails(loanKey: \$accountKey, checkPermissions: true) {\n" +
                "      __typename\n" +
                "      loanKey\n" +
                "      loanName\n" +
                "      revolve\n" +
                "      startDate\n" +
                "      loanAmount\n" +
                "      productDescription\n" +
                "      principalAmount\n" +
                "      intersetRest\n" +
                "      limitMaturityDate\n" +
                "      availablePrincipal\n" +
                "      ccy\n" +
                "      outstandingAmount\n" +
                "      interestRate\n" +
                "      matureDate\n" +
                "      linkAccount\n" +
                "      loanNo\n" +
                "      purposes {\n" +
                "        __typename\n" +
                "        purpose\n" +
                "      }\n" +
                "      nextPayDate\n" +
                "      nextTotalPayment\n" +
                "      contractUrl\n" +
                "      canPay\n" +
                "      companyPaymentAllowed\n" +
                "      isCosigner\n" +
                "      isCurrentPayment\n" +
                "      isIssuanceButtonHidden\n" +
                "      issuanceFlag\n" +
                "      issuancePermission\n" +
                "      loanAcctNo\n" +
                "      loanAccountAvailableAmount\n" +
                "      issuanceMaxAmount\n" +
                "      issuanceMinAmount\n" +
                "      irr\n" +
                "    }\n" +
                "  }\n" +
                "}")
        /**
         * A singleton holding the operation name, which must match the name declared in the query
         * document.
         */
        private val OPERATION_NAME: OperationName = object :
            OperationName {
            override fun name(): String = "GetLoansDetailsQuery"
        }
    }

    /**
     * One entry of the `purposes` list; `typeName` is required, while `purpose` may be null.
     */
    data class Purpose(
        val typeName: String,
        val purpose: String?,
    ) {
        /**
         * Writes in `FIELDS` index order: the type name first, then the purpose.
         */
        fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], typeName)
          // A null `purpose` is written as an explicit null.
          writer.writeString(FIELDS[1], purpose)
        }

        companion object {
            /**
             * Index 0 is non-nullable (the false flag) and index 1 is nullable (the true flag),
             * which matches the Kotlin property types.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("purpose", "purpose", null, true, null)
            )

            /**
             * The `!!` on `__typename` means a response without that field throws
             * `NullPointerException` rather than producing a `Purpose`.
             */
            fun read(reader: ResponseReader): Purpose = Purpose(
                typeName = reader.readString(FIELDS[0])!!,
                purpose = reader.readString(FIELDS[1])
            )
        }
    }

    /**
     * Flat holder for every selected loan field. Apart from `typeName`, every property is
     * nullable, because each `FIELDS` entry is declared optional. Date-like scalars map to
     * `java.util.Date` and monetary or rate scalars map to `BigDecimal`.
     */
    data class LoanDetails(
        val typeName: String,
        val loanKey: kotlin.Long?,
        val loanName: String?,
        val revolve: kotlin.Boolean?,
        val startDate: java.util.Date?,
        val loanAmount: java.math.BigDecimal?,
        val productDescription: String?,
        val principalAmount: java.math.BigDecimal?,
        val intersetRest: java.math.BigDecimal?,
        val limitMaturityDate: java.util.Date?,
        val availablePrincipal: java.math.BigDecimal?,
        val ccy: String?,
        val outstandingAmount: java.math.BigDecimal?,
        val interestRate: java.math.BigDecimal?,
        val matureDate: java.util.Date?,
        val linkAccount: String?,
        val loanNo: String?,
        val purposes: List<Purpose?>?,
        val nextPayDate: java.util.Date?,
        val nextTotalPayment: java.math.BigDecimal?,
        val contractUrl: String?,
        val canPay: kotlin.Boolean?,
        val companyPaymentAllowed: kotlin.Boolean?,
        val isCosigner: kotlin.Boolean?,
        val isCurrentPayment: kotlin.Boolean?,
        val isIssuanceButtonHidden: kotlin.Boolean?,
        val issuanceFlag: kotlin.Boolean?,
        val issuancePermission: kotlin.Boolean?,
        val loanAcctNo: String?,
        val loanAccountAvailableAmount: java.math.BigDecimal?,
        val issuanceMaxAmount: java.math.BigDecimal?,
        val issuanceMinAmount: java.math.BigDecimal?,
        val irr: java.math.BigDecimal?,
    ) {
        /**
         * Each write uses the same index as the matching `read` argument; for example, `FIELDS[5]`
         * is `loanAmount`, a `DECIMAL` written from a `BigDecimal`.
         */
        fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], typeName)
          // The cast to `CustomTypeField` only holds because this entry was built with
          // `forCustomType`; changing a builder to `forString` would make the cast throw
          // `ClassCastException` at write time.
          writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, loanKey)
          writer.writeString(FIELDS[2], loanName)
          // Boolean fields are written as plain JSON booleans, with no adapter involved.
          writer.writeBoolean(FIELDS[3], revolve)
          // `startDate` goes through the `DATETIMEOFFSET` adapter, so its text form depends on
          // that adapter.
          writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, startDate)
          writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, loanAmount)
          writer.writeString(FIELDS[6], productDescription)
          writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, principalAmount)
          writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, intersetRest)
          writer.writeCustom(FIELDS[9] as ResponseField.CustomTypeField, limitMaturityDate)
          writer.writeCustom(FIELDS[10] as ResponseField.CustomTypeField, availablePrincipal)
          writer.writeString(FIELDS[11], ccy)
          writer.writeCustom(FIELDS[12] as ResponseField.CustomTypeField, outstandingAmount)
          writer.writeCustom(FIELDS[13] as ResponseField.CustomTypeField, interestRate)
          writer.writeCustom(FIELDS[14] as ResponseField.CustomTypeField, matureDate)
          writer.writeString(FIELDS[15], linkAccount)
          writer.writeString(FIELDS[16], loanNo)
          // A null `purposes` list reaches the lambda as null, and `?.forEach` writes no items; a
          // null element inside the list is written as a null object entry.
          writer.writeList(FIELDS[17], purposes) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.createMarshaller())
            }
          }
          // Indices after the list continue at 18, so inserting a field before this point shifts
          // every later index in `FIELDS`, `read` and this marshaller.
          writer.writeCustom(FIELDS[18] as ResponseField.CustomTypeField, nextPayDate)
          writer.writeCustom(FIELDS[19] as ResponseField.CustomTypeField, nextTotalPayment)
          // `contractUrl` is stored and written as a plain string, with no parsing.
          writer.writeString(FIELDS[20], contractUrl)
          writer.writeBoolean(FIELDS[21], canPay)
          writer.writeBoolean(FIELDS[22], companyPaymentAllowed)
          writer.writeBoolean(FIELDS[23], isCosigner)
          writer.writeBoolean(FIELDS[24], isCurrentPayment)
          writer.writeBoolean(FIELDS[25], isIssuanceButtonHidden)
          // The issuance flags at indices 25 to 27 are three separate nullable booleans, each
          // written on its own.
          writer.writeBoolean(FIELDS[26], issuanceFlag)
          writer.writeBoolean(FIELDS[27], issuancePermission)
          // `loanAcctNo` is a string field, distinct from the `Long` `loanKey` at index 1.
          writer.writeString(FIELDS[28], loanAcctNo)
          writer.writeCustom(FIELDS[29] as ResponseField.CustomTypeField, loanAccountAvailableAmount)
          writer.writeCustom(FIELDS[30] as ResponseField.CustomTypeField, issuanceMaxAmount)
          writer.writeCustom(FIELDS[31] as ResponseField.CustomTypeField, issuanceMinAmount)
          // The last index, 32, matches the 33 entries in `FIELDS`; adding a field means extending
          // all three lists together.
          writer.writeCustom(FIELDS[32] as ResponseField.CustomTypeField, irr)
        }

        companion object {
            /**
             * The position of each entry is the contract shared by `read` and `createMarshaller`;
             * the true flag in each entry marks the field as nullable, and the `GraphType` value
             * picks the custom-scalar adapter.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType(
                "loanKey",
                "loanKey",
                null,
                true,
                GraphType.LONGGRAPHTYPE,
                null
              ),
              ResponseField.forString("loanName", "loanName", null, true, null),
              ResponseField.forBoolean("revolve", "revolve", null, true, null),
              ResponseField.forCustomType(
                "startDate",
                "startDate",
                null,
                true,
                GraphType.DATETIMEOFFSET,
                null
              ),
              ResponseField.forCustomType(
                "loanAmount",
                "loanAmount",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forString("productDescription", "productDescription", null, true,
                null),
              ResponseField.forCustomType(
                "principalAmount",
                "principalAmount",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forCustomType(
                "intersetRest",
                "intersetRest",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forCustomType(
                "limitMaturityDate",
                "limitMaturityDate",
                null,
                true,
                GraphType.DATETIMEOFFSET,
                null
              ),
              ResponseField.forCustomType(
                "availablePrincipal",
                "availablePrincipal",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forString("ccy", "ccy", null, true, null),
              ResponseField.forCustomType(
                "outstandingAmount",
                "outstandingAmount",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forCustomType(
                "interestRate",
                "interestRate",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forCustomType(
                "matureDate",
                "matureDate",
                null,
                true,
                GraphType.DATETIMEOFFSET,
                null
              ),
              ResponseField.forString("linkAccount", "linkAccount", null, true, null),
              ResponseField.forString("loanNo", "loanNo", null, true, null),
              ResponseField.forList("purposes", "purposes", null, true, null),
              ResponseField.forCustomType(
                "nextPayDate",
                "nextPayDate",
                null,
                true,
                GraphType.DATETIMEOFFSET,
                null
              ),
              ResponseField.forCustomType(
                "nextTotalPayment",
                "nextTotalPayment",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forString("contractUrl", "contractUrl", null, true, null),
              ResponseField.forBoolean("canPay", "canPay", null, true, null),
              ResponseField.forBoolean("companyPaymentAllowed", "companyPaymentAllowed", null, true,
                null),
              ResponseField.forBoolean("isCosigner", "isCosigner", null, true, null),
              ResponseField.forBoolean("isCurrentPayment", "isCurrentPayment", null, true, null),
              ResponseField.forBoolean("isIssuanceButtonHidden", "isIssuanceButtonHidden", null,
                true, null),
              ResponseField.forBoolean("issuanceFlag", "issuanceFlag", null, true, null),
              ResponseField.forBoolean("issuancePermission", "issuancePermission", null, true, null),
              ResponseField.forString("loanAcctNo", "loanAcctNo", null, true, null),
              ResponseField.forCustomType(
                "loanAccountAvailableAmount",
                "loanAccountAvailableAmount",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forCustomType(
                "issuanceMaxAmount",
                "issuanceMaxAmount",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forCustomType(
                "issuanceMinAmount",
                "issuanceMinAmount",
                null,
                true,
                GraphType.DECIMAL,
                null
              ),
              ResponseField.forCustomType(
                "irr",
                "irr",
                null,
                true,
                GraphType.DECIMAL,
                null
              )
            )

            /**
             * Reads fields in `FIELDS` order. Custom types are converted by the adapters
             * registered for their `GraphType`; for example, `loanKey` through `LONGGRAPHTYPE`
             * into a `Long`. `purposes` uses a nested reader per list element, and each element is
             * read as an object through `Purpose.read`.
             */
            fun read(reader: ResponseReader): LoanDetails = LoanDetails(
              typeName = reader.readString(FIELDS[0])!!,
              loanKey = reader.readCustomType<kotlin.Long>(FIELDS[1] as ResponseField.CustomTypeField),
              loanName = reader.readString(FIELDS[2]),
              revolve = reader.readBoolean(FIELDS[3]),
              startDate = reader.readCustomType<java.util.Date>(FIELDS[4] as ResponseField.CustomTypeField),
              loanAmount = reader.readCustomType<java.math.BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField),
              productDescription = reader.readString(FIELDS[6]),
              principalAmount = reader.readCustomType<java.math.BigDecimal>(FIELDS[7] as ResponseField.CustomTypeField),
              intersetRest = reader.readCustomType<java.math.BigDecimal>(FIELDS[8] as ResponseField.CustomTypeField),
              limitMaturityDate = reader.readCustomType<java.util.Date>(FIELDS[9] as ResponseField.CustomTypeField),
              availablePrincipal = reader.readCustomType<java.math.BigDecimal>(FIELDS[10] as ResponseField.CustomTypeField),
              ccy = reader.readString(FIELDS[11]),
              outstandingAmount = reader.readCustomType<java.math.BigDecimal>(FIELDS[12] as ResponseField.CustomTypeField),
              interestRate = reader.readCustomType<java.math.BigDecimal>(FIELDS[13] as ResponseField.CustomTypeField),
              matureDate = reader.readCustomType<java.util.Date>(FIELDS[14] as ResponseField.CustomTypeField),
              linkAccount = reader.readString(FIELDS[15]),
              loanNo = reader.readString(FIELDS[16]),
              purposes = reader.readList<Purpose>(FIELDS[17]) { reader1 ->
                reader1.readObject<Purpose> { reader2 ->
                  Purpose.read(reader2)
                }
              },
              nextPayDate = reader.readCustomType<java.util.Date>(FIELDS[18] as ResponseField.CustomTypeField),
              nextTotalPayment = reader.readCustomType<java.math.BigDecimal>(FIELDS[19] as ResponseField.CustomTypeField),
              contractUrl = reader.readString(FIELDS[20]),
              canPay = reader.readBoolean(FIELDS[21]),
              companyPaymentAllowed = reader.readBoolean(FIELDS[22]),
              isCosigner = reader.readBoolean(FIELDS[23]),
              isCurrentPayment = reader.readBoolean(FIELDS[24]),
              isIssuanceButtonHidden = reader.readBoolean(FIELDS[25]),
              issuanceFlag = reader.readBoolean(FIELDS[26]),
              issuancePermission = reader.readBoolean(FIELDS[27]),
              loanAcctNo = reader.readString(FIELDS[28]),
              loanAccountAvailableAmount = reader.readCustomType<java.math.BigDecimal>(FIELDS[29] as ResponseField.CustomTypeField),
              issuanceMaxAmount = reader.readCustomType<java.math.BigDecimal>(FIELDS[30] as ResponseField.CustomTypeField),
              issuanceMinAmount = reader.readCustomType<java.math.BigDecimal>(FIELDS[31] as ResponseField.CustomTypeField),
              irr = reader.readCustomType<java.math.BigDecimal>(FIELDS[32] as ResponseField.CustomTypeField)
            )
        }
    }

    /**
     * Wrapper level between `Data` and `LoanDetails`; a null `loanDetails` means the view came
     * back without a loan.
     */
    data class LoansView(
        val typeName: String,
        val loanDetails: LoanDetails?,
    ) {
        /**
         * Writes the type name first, then the nested details, or null when they are absent.
         */
        fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], typeName)
          // The marshaller is created only when `loanDetails` is present.
          writer.writeObject(FIELDS[1], loanDetails?.createMarshaller())
        }

        companion object {
            /**
             * The `loanDetails` field carries two arguments: `loanKey` refers by name to the
             * `accountKey` operation variable, and `checkPermissions` is the literal `"true"`,
             * mirroring the arguments in `QUERY_DOCUMENT`.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("loanDetails", "loanDetails",
                mapOf("loanKey" to mapOf(
                "kind" to "Variable",
                    "variableName" to "accountKey"
                ),
              "checkPermissions" to "true"
              )
              , true, null)
            )

            /**
             * As with `Purpose`, a missing `__typename` throws at the `!!`; a null `loanDetails`
             * object is kept as null without calling `LoanDetails.read`.
             */
            fun read(reader: ResponseReader): LoansView = LoansView(
                typeName = reader.readString(FIELDS[0])!!,
                loanDetails = reader.readObject(FIELDS[1]) { reader1 ->
                    LoanDetails.read(reader1)
                }
            )
        }
    }
}
