/*
 * Defines a GraphQL query that fetches one deposit certificate's details by key, along with the
 * typed response model and the code that sends and decodes it through the Apollo runtime. A caller
 * builds the query with a certificate key. variables() exposes that key, and composeRequestBody
 * serialises the minified QUERY_DOCUMENT together with it. When a reply arrives, parse hands the
 * bytes to SimpleOperationResponseParser. The parser uses responseFieldMapper to build Data, then
 * CertificatesView, then DepositCertificateDetail, and each of these reads its own SELECTIONS
 * array by index. Each model's marshaller writes the same fields back in the same index order, so
 * SELECTIONS, invoke and marshaller must stay aligned.
 */
package app.statement

import app.banking.input.CouponType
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
import java.math.BigDecimal
import java.util.Date
import java.util.LinkedHashMap
import okio.ByteString

/**
 * Data is both the raw and the wrapped result type, so nothing is converted between parsing and
 * the caller. Equality and hashing depend only on certificateKey.
 */
class DepositCertificateDetailsQuery(val certificateKey: String) : Query<DepositCertificateDetailsQuery.Data, DepositCertificateDetailsQuery.Data, Operation.Variables> {
  /**
   * Parses a response body from a stream. The other parse overloads all end up here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositCertificateDetailsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an in-memory Buffer so that the stream overload can read them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositCertificateDetailsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom DECIMAL and DATETIMEOFFSET values are decoded with
   * whatever adapters that default set holds.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DepositCertificateDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DepositCertificateDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Builds a body that carries the full query text and no persisted-query flag, using the default
   * adapters. It behaves like the one-argument overload called with DEFAULT.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  @Transient
  private val variablesHolder: Operation.Variables = object : Operation.Variables() {
    // LinkedHashMap keeps insertion order. With a single entry the map is {certificateKey=<key>}.
    override fun valueMap(): Map<String, Any?> {
      return LinkedHashMap<String, Any?>().apply {
        put("certificateKey", certificateKey)
      }
    }

    // Writes the key as a GraphQL String, matching the non-null String! declared for
    // $certificateKey in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("certificateKey", certificateKey)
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
   * Passes the caller's flags straight through, so whether the query text or persisted-query data
   * is sent is decided by the caller, not here.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun toString() = "DepositCertificateDetailsQuery(certificateKey=$certificateKey)"

  /**
   * && binds tighter than ||, so this reads as: the same instance, or the same class with an equal
   * key.
   */
  override operator fun equals(other: Any?) =
          this === other || other is app.statement.DepositCertificateDetailsQuery
          && other.certificateKey == this.certificateKey

  /**
   * Consistent with equals, because both use only certificateKey.
   */
  override fun hashCode() = this.certificateKey.hashCode()

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Returns a fixed identifier string. Nothing here derives it from QUERY_DOCUMENT, so editing the
   * document does not change it.
   */
  override fun operationId(): String {
    return "dedcf8b6007faa8ba9d1dbfd8da11c9e8ae7b009a6b715a24b647f1daa04a94e"
  }

  /**
   * Returns the same holder on every call instead of creating a new object.
   */
  override fun variables() = variablesHolder

  /**
   * Returns its argument unchanged, because the wrapped and raw data types are both Data.
   */
  override fun wrapData(data: Data?) = data

  /**
   * Starts decoding at the root. Each level's companion invoke reads its own fields and recurses
   * into child objects through readObject.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { Data(it) }
  }

    /**
     * Holds the certificate fields. Every field except __typename is nullable, matching the
     * optional flags set in SELECTIONS.
     */
    class DepositCertificateDetail(
        val __typename: String,
        val agreementType: CouponType?,
        val typeDesc: String?,
        val amount: BigDecimal?,
        val nominalValue: BigDecimal?,
        val principalValueTotal: BigDecimal?,
        val contractUrl: String?,
        val currencyCode: String?,
        val interestRate: BigDecimal?,
        val intWithPeriodTypeDesc: String?,
        val marketValue: BigDecimal?,
        val issueDate: Date?,
        val maturityDate: Date?,
        val nextWithdrawalDate: Date?
    ) {
        /**
         * Writes fields back in SELECTIONS order. Each call must use the same index and writer
         * kind as the matching read in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer->
                writer.writeString(SELECTIONS[0], __typename)
                // Writes the enum's raw string, or null when agreementType is absent.
                writer.writeString(SELECTIONS[1], agreementType?.rawValue)
                writer.writeString(SELECTIONS[2], typeDesc)
                // The cast succeeds because SELECTIONS[3] was built with forCustomType. Reordering
                // the array so that a string field lands here would throw ClassCastException.
                writer.writeCustom(SELECTIONS[3] as ResponseField.CustomTypeField, amount)
                writer.writeCustom(SELECTIONS[4] as ResponseField.CustomTypeField, nominalValue)
                writer.writeCustom(SELECTIONS[5] as ResponseField.CustomTypeField, principalValueTotal)
                writer.writeString(SELECTIONS[6], contractUrl)
                writer.writeString(SELECTIONS[7], currencyCode)
                writer.writeCustom(SELECTIONS[8] as ResponseField.CustomTypeField, interestRate)
                writer.writeString(SELECTIONS[9], intWithPeriodTypeDesc)
                writer.writeCustom(SELECTIONS[10] as ResponseField.CustomTypeField, marketValue)
                writer.writeCustom(SELECTIONS[11] as ResponseField.CustomTypeField, issueDate)
                writer.writeCustom(SELECTIONS[12] as ResponseField.CustomTypeField, maturityDate)
                writer.writeCustom(SELECTIONS[13] as ResponseField.CustomTypeField, nextWithdrawalDate)
            }
        }

        /**
         * Compares field by field with ==. BigDecimal equality counts scale, so amounts of 1.0 and
         * 1.00 make two details unequal.
         */
        override operator fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is DepositCertificateDetail)
                return false

            return this.__typename == other.__typename &&
                    this.agreementType == other.agreementType &&
                    this.typeDesc == other.typeDesc &&
                    this.amount == other.amount &&
                    this.nominalValue == other.nominalValue &&
                    this.principalValueTotal == other.principalValueTotal &&
                    this.contractUrl == other.contractUrl &&
                    this.currencyCode == other.currencyCode &&
                    this.interestRate == other.interestRate &&
                    this.intWithPeriodTypeDesc == other.intWithPeriodTypeDesc &&
                    this.marketValue == other.marketValue &&
                    this.issueDate == other.issueDate &&
                    this.maturityDate == other.maturityDate &&
                    this.nextWithdrawalDate == other.nextWithdrawalDate
        }

        /**
         * Folds each field with a multiplier of 31 and uses 0 for nulls. For example, if all
         * thirteen nullable fields are null, the result is __typename.hashCode() times 31 to the
         * thirteenth power, computed with Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (agreementType?.hashCode() ?: 0)
            result = 31 * result + (typeDesc?.hashCode() ?: 0)
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (nominalValue?.hashCode() ?: 0)
            result = 31 * result + (principalValueTotal?.hashCode() ?: 0)
            result = 31 * result + (contractUrl?.hashCode() ?: 0)
            result = 31 * result + (currencyCode?.hashCode() ?: 0)
            result = 31 * result + (interestRate?.hashCode() ?: 0)
            result = 31 * result + (intWithPeriodTypeDesc?.hashCode() ?: 0)
            result = 31 * result + (marketValue?.hashCode() ?: 0)
            result = 31 * result + (issueDate?.hashCode() ?: 0)
            result = 31 * result + (maturityDate?.hashCode() ?: 0)
            result = 31 * result + (nextWithdrawalDate?.hashCode() ?: 0)
            return result
        }


        override fun toString() =
                "DepositCertificateDetail(__typename=$__typename, agreementType=$agreementType, typeDesc=$typeDesc, amount=$amount, nominalValue=$nominalValue, principalValueTotal=$principalValueTotal, contractUrl=$contractUrl, currencyCode=$currencyCode, interestRate=$interestRate, intWithPeriodTypeDesc=$intWithPeriodTypeDesc, marketValue=$marketValue, issueDate=$issueDate, maturityDate=$maturityDate, nextWithdrawalDate=$nextWithdrawalDate)"

        companion object {
            /**
             * The order here fixes the indices used by marshaller and invoke. The fourth argument
             * marks whether a field may be null, and it is false only for __typename.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("agreementType", "agreementType", null, true, null),
                ResponseField.forString("typeDesc", "typeDesc", null, true, null),
                ResponseField.forCustomType("amount", "amount", null, true,
                    GraphType.DECIMAL, null),
                ResponseField.forCustomType("nominalValue", "nominalValue", null, true,
                    GraphType.DECIMAL, null),
                ResponseField.forCustomType("principalValueTotal", "principalValueTotal", null,
                    true, GraphType.DECIMAL, null),
                ResponseField.forString("contractUrl", "contractUrl", null, true, null),
                ResponseField.forString("currencyCode", "currencyCode", null, true, null),
                ResponseField.forCustomType("interestRate", "interestRate", null, true,
                    GraphType.DECIMAL, null),
                ResponseField.forString("intWithPeriodTypeDesc", "intWithPeriodTypeDesc", null,
                    true, null),
                ResponseField.forCustomType("marketValue", "marketValue", null, true,
                    GraphType.DECIMAL, null),
                ResponseField.forCustomType("issueDate", "issueDate", null, true,
                    GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("maturityDate", "maturityDate", null, true,
                    GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("nextWithdrawalDate", "nextWithdrawalDate", null,
                    true, GraphType.DATETIMEOFFSET, null)
            )

            // Reads the detail fields in the order of SELECTIONS.
            operator fun invoke(reader: ResponseReader): DepositCertificateDetail {
                // !! throws if the server omits __typename, which SELECTIONS marks as
                // non-optional.
                val __typename = reader.readString(SELECTIONS[0])!!
                // Skips the enum lookup when the field is null. Otherwise the raw string is passed
                // to CouponType.fromRawValue.
                val agreementType = reader.readString(SELECTIONS[1])?.let { CouponType.fromRawValue(it) }
                val typeDesc = reader.readString(SELECTIONS[2])
                // Decoding relies on the adapter registered for GraphType.DECIMAL in the
                // ScalarTypeAdapters passed to parse.
                val amount = reader.readCustomType<BigDecimal>(SELECTIONS[3] as ResponseField.CustomTypeField)
                val nominalValue = reader.readCustomType<BigDecimal>(SELECTIONS[4] as ResponseField.CustomTypeField)
                val principalValueTotal = reader.readCustomType<BigDecimal>(SELECTIONS[5] as ResponseField.CustomTypeField)
                val contractUrl = reader.readString(SELECTIONS[6])
                val currencyCode = reader.readString(SELECTIONS[7])
                val interestRate = reader.readCustomType<BigDecimal>(SELECTIONS[8] as ResponseField.CustomTypeField)
                val intWithPeriodTypeDesc = reader.readString(SELECTIONS[9])
                val marketValue = reader.readCustomType<BigDecimal>(SELECTIONS[10] as ResponseField.CustomTypeField)
                // Dates depend in the same way on the adapter registered for
                // GraphType.DATETIMEOFFSET.
                val issueDate = reader.readCustomType<Date>(SELECTIONS[11] as ResponseField.CustomTypeField)
                val maturityDate = reader.readCustomType<Date>(SELECTIONS[12] as ResponseField.CustomTypeField)
                val nextWithdrawalDate = reader.readCustomType<Date>(SELECTIONS[13] as ResponseField.CustomTypeField)
                // Arguments are positional and several share a type, such as the five BigDecimal
                // values. Swapping two of them would still compile, so the order must follow the
                // constructor.
                return DepositCertificateDetail(__typename, agreementType, typeDesc, amount, nominalValue,
                    principalValueTotal, contractUrl, currencyCode, interestRate, intWithPeriodTypeDesc,
                    marketValue, issueDate, maturityDate, nextWithdrawalDate)
            }
        }
    }

  /**
   * Wrapper for the certificatesView object. Its detail is null when the server returns none.
   */
  class CertificatesView(
        val __typename: String,
        val depositCertificateDetail: DepositCertificateDetail?
    ) {
    fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer->
                writer.writeString(SELECTIONS[0], __typename)
                // Passes null instead of a marshaller when the detail is absent, so the field is
                // written as null.
                writer.writeObject(SELECTIONS[1], depositCertificateDetail?.marshaller())
            }
    }

        override operator fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is CertificatesView)
                return false

            return this.__typename == other.__typename &&
                    this.depositCertificateDetail == other.depositCertificateDetail
        }

        /**
         * Example: with a null detail the hash is 31 times __typename.hashCode().
         */
        override fun hashCode() = 31 * __typename.hashCode() +
                (depositCertificateDetail?.hashCode() ?: 0)


    override fun toString() = "CertificatesView(__typename=$__typename, depositCertificateDetail=$depositCertificateDetail)"

        companion object {
            /**
             * The argument map tells Apollo to fill certificateKey from the operation variable of
             * the same name rather than from a literal. That variable is supplied by
             * variablesHolder.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("depositCertificateDetail", "depositCertificateDetail",
                    mapOf<String, Any>("certificateKey" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to
                            "certificateKey")),
                    true, null)
            )

            operator fun invoke(reader: ResponseReader): CertificatesView {
                // __typename is required here too, and a missing value throws.
                val __typename = reader.readString(SELECTIONS[0])!!
                // readObject calls the lambda only for a non-null object, so a null detail yields
                // null without building a DepositCertificateDetail.
                val depositCertificateDetail = reader.readObject<DepositCertificateDetail>(SELECTIONS[1]) { reader ->
                    DepositCertificateDetail(reader)
                }
                return CertificatesView(__typename, depositCertificateDetail)
            }
        }
    }

  /**
   * Root of the response. certificatesView is nullable, so an empty result still decodes to
   * Data(null).
   */
  class Data(
        val certificatesView: CertificatesView?
    ) : Operation.Data {
     override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    SELECTIONS[0], certificatesView?.marshaller()
                )
            }
        }

    override operator fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Data)
                return false

            return this.certificatesView == other.certificatesView
        }

        /**
         * Returns 0 when certificatesView is null, which fits two empty Data values comparing
         * equal.
         */
        override fun hashCode() = certificatesView?.hashCode() ?: 0


    override fun toString() = "Data(certificatesView=$certificatesView)"

        companion object {
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("certificatesView", "certificatesView", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // Follows the same pattern as CertificatesView: the child is read only when
                // present, and otherwise the value is null.
                val certificatesView = reader.readObject<CertificatesView>(SELECTIONS[0]) { reader ->
                    CertificatesView(reader)
                }
                return Data(certificatesView)
            }
        }
    }

    companion object {
        /**
         * This name matches the one written in QUERY_DOCUMENT, depositCertificateDetails.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "depositCertificateDetails"
            }
        }
        /**
         * The backslash keeps $certificateKey literal inside the Kotlin string, and minify
         * collapses the whitespace and newlines before the text is used. The selected fields must
         * match the SELECTIONS arrays of each model, or reads will look for fields the response
         * lacks.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query depositCertificateDetails(\$certificateKey:String!) {\n" +
                "  certificatesView {\n" + "    __typename\n" + "    depositCertificateDetail(certificateKey: \$certificateKey) {\n" +
                "      __typename\n" + "      agreementType\n" + "      typeDesc\n" + "      amount\n" + "      nominalValue\n" +
                "      principalValueTotal\n" + "      contractUrl\n" + "      currencyCode\n" + "      interestRate\n" +
                "      intWithPeriodTypeDesc\n" + "      marketValue\n" + "      issueDate\n" + "      maturityDate\n" +
                "      nextWithdrawalDate\n" + "    }\n" + "  }\n" + "}")

    }
}
