/*
 * Builds one GraphQL mutation that submits a batch of sign row items with a chosen signature
 * method and confirmation data, then maps the server's answer into nested immutable result
 * classes. The outer class's constructor values become request variables through the variables
 * object, and the query document text takes its argument shape from those variables. On the way
 * back, responseFieldMapper hands the reader to Data, which descends through
 * SignableObjectsMutation and SignObjects into the invalid-object, signature-detail and
 * warning-group classes. Each nested class keeps a FIELDS array that its reader and its marshaller
 * both index by position, so the two must stay in the same order.
 */
package app.statement

import app.banking.input.AuthMethod
import app.banking.input.DocumentKind
import app.banking.input.FeatureFlag
import app.banking.input.GraphType
import app.banking.input.ResultStatus
import app.banking.input.ScaConfirmationModel
import app.banking.input.SignRowItem
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
 * Non-Input properties (signableObjectType, warningLevel) match the non-null variables in
 * QUERY_DOCUMENT and are always sent; each Input property may be left undefined so the variable is
 * left out of the request.
 */
public data class SignObjectsMutation(
  public val signableObjectType: DocumentKind,
  public val signRowItems: Input<List<SignRowItem?>>,
  public val signatureType: Input<AuthMethod>,
  public val signature: Input<String>,
  public val smsCode: Input<String>,
  public val warningLevel: FeatureFlag,
  public val scaConfirmation: Input<ScaConfirmationModel>,
  public val skipOtpValidation: Input<Boolean>
) : Mutation<SignObjectsMutation.Data, SignObjectsMutation.Data, Operation.Variables> {
  /**
   * Delegates to the Apollo parser, which reads the JSON envelope and builds Data through
   * responseFieldMapper, using the given adapters for custom scalars such as the DECIMAL fields in
   * InvalidObject.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SignObjectsMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so the byte-string overload reuses the streaming parse
   * path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SignObjectsMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, so decoding the DECIMAL fields depends on those defaults
   * handling that type.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SignObjectsMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SignObjectsMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text rather than only the operation id.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Required variables are always added; an optional one is added only when its Input is
    // defined, and a defined Input holding null is added with a null value. For example, with only
    // smsCode defined among the optional inputs, the map holds three keys: signableObjectType,
    // smsCode and warningLevel.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["signableObjectType"] = signableObjectType
      if (signRowItems.defined) {
        result["signRowItems"] = signRowItems.value
      }
      if (signatureType.defined) {
        result["signatureType"] = signatureType.value
      }
      if (signature.defined) {
        result["signature"] = signature.value
      }
      if (smsCode.defined) {
        result["smsCode"] = smsCode.value
      }
      result["warningLevel"] = warningLevel
      if (scaConfirmation.defined) {
        result["scaConfirmation"] = scaConfirmation.value
      }
      if (skipOtpValidation.defined) {
        result["skipOtpValidation"] = skipOtpValidation.value
      }
      return result
    }

    // Writes the same keys under the same defined checks as valueMap, but turns enums into their
    // rawValue strings and nested inputs into their own marshallers for the JSON request body.
    public override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller{ writer ->
        writer.writeString("signableObjectType", signableObjectType.rawValue)
        if(signRowItems.defined) {
          // A defined list holding null makes the let return null, so the list is written as null.
          // Null items inside the list are passed on as a null object.
          writer.writeList("signRowItems", signRowItems.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
          })
        }
        if(signatureType.defined) {
          // The safe call lets a defined-but-null signatureType be sent as an explicit null
          // instead of failing.
          writer.writeString("signatureType", signatureType.value?.rawValue)
        }
        if(signature.defined) {
          writer.writeString("signature", signature.value)
        }
        if(smsCode.defined) {
          writer.writeString("smsCode", smsCode.value)
        }
        // warningLevel is non-null in the constructor and in the query, so it is written without
        // any check.
        writer.writeString("warningLevel", warningLevel.rawValue)
        if(scaConfirmation.defined) {
          // The nested confirmation input writes its own fields through its marshaller, and a
          // defined null is written as a null object.
          writer.writeObject("scaConfirmation", scaConfirmation.value?.marshaller())
        }
        if(skipOtpValidation.defined) {
          writer.writeBoolean("skipOtpValidation", skipOtpValidation.value)
        }
      }
    }
  }

  public override fun variables(): Operation.Variables = variables

  /**
   * The response data and the returned data are the same type, so the parsed Data is passed
   * through unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Each parse builds the root Data from the reader through Data's invoke operator.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
  }

  /**
   * Lets the caller choose persisted-query mode and whether to include the document text. The
   * single-argument overload below fixes these to false and true.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Root of the response. The single field is nullable, so a response without
   * signableObjectsMutation gives Data(null) rather than an error.
   */
  public data class Data(
    public val signableObjectsMutation: SignableObjectsMutation?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(FIELDS[0],
          signableObjectsMutation?.marshaller())
    }

    public companion object {
      /**
       * The trailing true marks the field as optional, and the null argument map means the root
       * field takes no arguments.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("signableObjectsMutation", "signableObjectsMutation", null, true, null))

      /**
       * readObject runs the nested reader only when the field holds an object and returns null
       * otherwise.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        var _signableObjectsMutation: SignableObjectsMutation? = null
        _signableObjectsMutation = readObject<SignableObjectsMutation>(FIELDS[0]) { reader ->
          SignableObjectsMutation.invoke(reader)
        }


        Data(_signableObjectsMutation)
      }
    }
  }

  public data class SignableObjectsMutation(
    public val __typename: String,
    public val signObjects: SignObjects?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1],
          signObjects?.marshaller())
    }

    public companion object {
      /**
       * Second entry carries the signObjects arguments as a map whose values are variable
       * references by name. It mirrors the signInput literal in QUERY_DOCUMENT, where signature,
       * smsCode, signatureType and scaConfirmation sit inside confirmationModel, while
       * skipOtpValidation sits beside it at the top level.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("signObjects", "signObjects", mapOf<String, Any>("signInput" to mapOf<String, Any>("signRowItems" to mapOf<String, Any>("kind" to "Variable", "variableName" to "signRowItems"), "signableObjectType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "signableObjectType"), "warningLevel" to mapOf<String, Any>("kind" to "Variable", "variableName" to "warningLevel"), "confirmationModel" to mapOf<String, Any>("signature" to mapOf<String, Any>("kind" to "Variable", "variableName" to "signature"), "smsCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "smsCode"), "signatureType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "signatureType"), "scaConfirmation" to mapOf<String, Any>("kind" to "Variable", "variableName" to "scaConfirmation")), "skipOtpValidation" to mapOf<String, Any>("kind" to "Variable", "variableName" to "skipOtpValidation"))), true, null))

      public operator fun invoke(reader: ResponseReader): SignableObjectsMutation = reader.run {
        var _typename: String? = null
        _typename = readString(FIELDS[0])
        var _signObjects: SignObjects? = null
        _signObjects = readObject<SignObjects>(FIELDS[1]) { reader ->
          SignObjects.invoke(reader)
        }


        // __typename is declared non-null in FIELDS, so the non-null assertion throws a
        // NullPointerException if the response leaves it out.
        SignableObjectsMutation(_typename!!, _signObjects)
      }
    }
  }

  /**
   * Result of the signing call. Apart from __typename, every property is nullable, so callers must
   * handle each part being absent.
   */
  public data class SignObjects(
    public val __typename: String,
    public val message: String?,
    public val resultStatus: ResultStatus?,
    public val warningLevel: FeatureFlag?,
    public val invalidObjects: List<InvalidObject?>?,
    public val signatureDetail: SignatureDetail?,
    public val warningData: List<WarningDatum?>?,
    public val skipOtpValidation: Boolean?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], message)
      writer.writeString(FIELDS[2], resultStatus?.rawValue)
      writer.writeString(FIELDS[3], warningLevel?.rawValue)
      // The lambda walks each element and writes it through that element's own marshaller. A null
      // element is written as a null object, and a null list is written as null.
      writer.writeList(FIELDS[4], invalidObjects) { value, listItemWriter ->
        value?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeObject(FIELDS[5], signatureDetail?.marshaller())
      writer.writeList(FIELDS[6], warningData) { value, listItemWriter ->
        value?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeBoolean(FIELDS[7], skipOtpValidation)
    }

    public companion object {
      /**
       * Positions 0 to 7 here must match the indices used in invoke and in marshaller. Inserting a
       * field in the middle shifts every later index.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("message", "message", null, true, null), ResponseField.forEnum("resultStatus", "resultStatus", null, true, null), ResponseField.forEnum("warningLevel", "warningLevel", null, true, null), ResponseField.forList("invalidObjects", "invalidObjects", null, true, null), ResponseField.forObject("signatureDetail", "signatureDetail", null, true, null), ResponseField.forList("warningData", "warningData", null, true, null), ResponseField.forBoolean("skipOtpValidation", "skipOtpValidation", null, true, null))

      public operator fun invoke(reader: ResponseReader): SignObjects = reader.run {
        var _typename: String? = null
        _typename = readString(FIELDS[0])
        var _message: String? = null
        _message = readString(FIELDS[1])
        var _resultStatus: ResultStatus? = null
        val _resultStatusValue = readString(FIELDS[2])
        // The enum is built only from a non-null raw string, so a missing resultStatus stays null
        // instead of being converted.
        _resultStatus = _resultStatusValue?.let{ ResultStatus.fromRawValue(it) }
        var _warningLevel: FeatureFlag? = null
        val _warningLevelValue = readString(FIELDS[3])
        _warningLevel = _warningLevelValue?.let{ FeatureFlag.fromRawValue(it) }
        var _invalidObjects: List<InvalidObject?>? = null
        // Each list element is read as an object through InvalidObject's reader, so one list holds
        // as many entries as the response array.
        _invalidObjects = readList<InvalidObject>(FIELDS[4]) { reader ->
          reader.readObject<InvalidObject> { reader ->
            InvalidObject.invoke(reader)
          }

        }
        var _signatureDetail: SignatureDetail? = null
        _signatureDetail = readObject<SignatureDetail>(FIELDS[5]) { reader ->
          SignatureDetail.invoke(reader)
        }


        var _warningData: List<WarningDatum?>? = null
        _warningData = readList<WarningDatum>(FIELDS[6]) { reader ->
          reader.readObject<WarningDatum> { reader ->
            WarningDatum.invoke(reader)
          }

        }
        var _skipOtpValidation: Boolean? = null
        _skipOtpValidation = readBoolean(FIELDS[7])


        // Named arguments keep the constructor call correct even though several neighbouring
        // properties share a type.
        SignObjects(
          __typename = _typename!!,
          message = _message,
          resultStatus = _resultStatus,
          warningLevel = _warningLevel,
          invalidObjects = _invalidObjects,
          signatureDetail = _signatureDetail,
          warningData = _warningData,
          skipOtpValidation = _skipOtpValidation
        )
      }
    }
  }

  /**
   * Describes one entry the server would not sign. referenceKey and signRowId are DECIMAL custom
   * scalars held as BigDecimal.
   */
  public data class InvalidObject(
    public val __typename: String,
    public val referenceKey: BigDecimal?,
    public val signRowId: BigDecimal?,
    public val operationResult: OperationResult?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(FIELDS[0], __typename)
      // The cast holds because FIELDS[1] and FIELDS[2] are created with forCustomType. Changing
      // either to another factory would make this cast fail at runtime.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, referenceKey)
      writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, signRowId)
      writer.writeObject(FIELDS[3],
          operationResult?.marshaller())
    }

    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("referenceKey", "referenceKey", null, true, GraphType.DECIMAL, null), ResponseField.forCustomType("signRowId", "signRowId", null, true, GraphType.DECIMAL, null), ResponseField.forObject("operationResult", "operationResult", null, true, null))

      public operator fun invoke(reader: ResponseReader): InvalidObject = reader.run {
        var _typename: String? = null
        _typename = readString(FIELDS[0])
        var _referenceKey: BigDecimal? = null
        // readCustomType looks up the adapter for GraphType.DECIMAL in the reader's scalar
        // adapters to produce the BigDecimal.
        _referenceKey = readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField)
        var _signRowId: BigDecimal? = null
        _signRowId = readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField)
        var _operationResult: OperationResult? = null
        _operationResult = readObject<OperationResult>(FIELDS[3]) { reader ->
          OperationResult.invoke(reader)
        }


        InvalidObject(_typename!!, _referenceKey, _signRowId, _operationResult)
      }
    }
  }

  /**
   * Represents the result of an operation.
   */
  public data class OperationResult(
    public val __typename: String,
    /**
     * Message describing the operation result
     */
    public val message: String?,
    /**
     * Status for operation
     */
    public val status: String?
  ) {
    /**
     * Writes the three string fields in FIELDS order, with null message or status written as null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], message)
      writer.writeString(FIELDS[2], status)
    }

    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("message", "message", null, true, null), ResponseField.forString("status", "status", null, true, null))

      public operator fun invoke(reader: ResponseReader): OperationResult = reader.run {
        var _typename: String? = null
        _typename = readString(FIELDS[0])
        var _message: String? = null
        _message = readString(FIELDS[1])
        var _status: String? = null
        _status = readString(FIELDS[2])


        // Only __typename is asserted, so a response holding just the type name still yields an
        // OperationResult with two null fields.
        OperationResult(_typename!!, _message, _status)
      }
    }
  }

  /**
   * signatureType reuses the AuthMethod enum from the request variable, so the response value maps
   * to the same constants that were sent.
   */
  public data class SignatureDetail(
    public val __typename: String,
    public val attribute1: Int?,
    public val attribute2: Int?,
    public val signatureType: AuthMethod?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(FIELDS[0], __typename)
      // writeInt accepts the nullable Int, so a missing attribute is written back as null.
      writer.writeInt(FIELDS[1], attribute1)
      writer.writeInt(FIELDS[2], attribute2)
      writer.writeString(FIELDS[3], signatureType?.rawValue)
    }

    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("attribute1", "attribute1", null, true, null), ResponseField.forInt("attribute2", "attribute2", null, true, null), ResponseField.forEnum("signatureType", "signatureType", null, true, null))

      public operator fun invoke(reader: ResponseReader): SignatureDetail = reader.run {
        var _typename: String? = null
        _typename = readString(FIELDS[0])
        var _attribute1: Int? = null
        _attribute1 = readInt(FIELDS[1])
        var _attribute2: Int? = null
        _attribute2 = readInt(FIELDS[2])
        var _signatureType: AuthMethod? = null
        val _signatureTypeValue = readString(FIELDS[3])
        // As in SignObjects, the enum is built only from a non-null raw string.
        _signatureType = _signatureTypeValue?.let{ AuthMethod.fromRawValue(it) }


        SignatureDetail(_typename!!, _attribute1, _attribute2, _signatureType)
      }
    }
  }

  /**
   * One group of warning entries. fields is a nullable list whose elements may also be null.
   */
  public data class WarningDatum(
    public val __typename: String,
    public val groupName: String?,
    public val fields: List<Field?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], groupName)
      // Each element is written through Field's marshaller, and null elements become null objects.
      writer.writeList(FIELDS[2], fields) { value, listItemWriter ->
        value?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("groupName", "groupName", null, true, null), ResponseField.forList("fields", "fields", null, true, null))

      public operator fun invoke(reader: ResponseReader): WarningDatum = reader.run {
        var _typename: String? = null
        _typename = readString(FIELDS[0])
        var _groupName: String? = null
        _groupName = readString(FIELDS[1])
        var _fields: List<Field?>? = null
        // Reads each list element as a Field object through Field's invoke operator.
        _fields = readList<Field>(FIELDS[2]) { reader ->
          reader.readObject<Field> { reader ->
            Field.invoke(reader)
          }

        }


        WarningDatum(_typename!!, _groupName, _fields)
      }
    }
  }

  /**
   * A single name/value pair inside a warning group. Both values are nullable strings.
   */
  public data class Field(
    public val __typename: String,
    /**
     * The field name
     */
    public val fieldName: String?,
    /**
     * The value of the field
     */
    public val fieldValue: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], fieldName)
      writer.writeString(FIELDS[2], fieldValue)
    }

    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("fieldName", "fieldName", null, true, null), ResponseField.forString("fieldValue", "fieldValue", null, true, null))

      public operator fun invoke(reader: ResponseReader): Field = reader.run {
        var _typename: String? = null
        _typename = readString(FIELDS[0])
        var _fieldName: String? = null
        _fieldName = readString(FIELDS[1])
        var _fieldValue: String? = null
        _fieldValue = readString(FIELDS[2])


        // Only __typename is asserted, so fieldName and fieldValue may both be null.
        Field(_typename!!, _fieldName, _fieldValue)
      }
    }
  }

  public companion object {
    /**
     * Returned by operationId(); it is used when the request body leaves out the query document.
     */
    public const val OPERATION_ID: String =
        "5dc0c86981f7bfe81fc7b40ea337738ca32eb4e7eb2a0bb52d3fb8df0c7cfae8"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign for each GraphQL variable, trimMargin
     * strips the leading | margins, and the minifier shortens the whitespace before the text is
     * sent. The selection set must list the same fields that the FIELDS arrays read.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation SignObjectsMutation(${'$'}signableObjectType: SignableObjectType!, ${'$'}signRowItems: [SignRowItem], ${'$'}signatureType: SignatureType, ${'$'}signature: String, ${'$'}smsCode: String, ${'$'}warningLevel: WarningLevel!, ${'$'}scaConfirmation: SCAConfirmationModel, ${'$'}skipOtpValidation: Boolean) {
        |  signableObjectsMutation {
        |    __typename
        |    signObjects(signInput: {signRowItems: ${'$'}signRowItems, signableObjectType: ${'$'}signableObjectType, warningLevel: ${'$'}warningLevel, confirmationModel: {signature: ${'$'}signature, smsCode: ${'$'}smsCode, signatureType: ${'$'}signatureType, scaConfirmation: ${'$'}scaConfirmation}, skipOtpValidation: ${'$'}skipOtpValidation}) {
        |      __typename
        |      message
        |      resultStatus
        |      warningLevel
        |      invalidObjects {
        |        __typename
        |        referenceKey
        |        signRowId
        |        operationResult {
        |          __typename
        |          message
        |          status
        |        }
        |      }
        |      signatureDetail {
        |        __typename
        |        attribute1
        |        attribute2
        |        signatureType
        |      }
        |      warningData {
        |        __typename
        |        groupName
        |        fields {
        |          __typename
        |          fieldName
        |          fieldValue
        |        }
        |      }
        |      skipOtpValidation
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Name reported by name(). It matches the mutation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "SignObjectsMutation"
    }
  }
}
