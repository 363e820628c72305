/*
 * Builds and reads one GraphQL mutation, which sends an SCA confirmation, a decimal app key and a
 * request identifier to registerLoan under selveViaMutation. The constructor values are wrapped in
 * a Variables object in init. The request body composer serializes that object through its
 * marshaller, together with the minified query document. On the way back, parse hands the response
 * and this operation to SimpleOperationResponseParser, and reading starts at Data.invoke through
 * responseFieldMapper. Each nested companion invoke then reads its FIELDS in order to build
 * SelveViaMutation, RegisterLoan, OperationResult and its Fragments. Every model class can also
 * marshal itself back through the same FIELDS, and compares by value.
 */
package app.loan2

import app.banking.input.GraphType
import app.banking.input.ScaConfirmationModel
import app.fragment3.OperationMutationResult
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal
import java.util.LinkedHashMap
import okio.ByteString

/**
 * The three constructor values are both the operation's identity in equals and hashCode and its
 * GraphQL variables. Because they are vals, the Variables object built in init always reflects the
 * values given at construction.
 */
class RegisterLoanMutation(
  val scaConfirmation: ScaConfirmationModel,
  val appKey: BigDecimal,
  val requestIdentifier: String
) : Mutation<RegisterLoanMutation.Data, RegisterLoanMutation.Data, Operation.Variables> {
  /**
   * The other three parse overloads all end here, with the adapters used to decode custom scalars
   * in the response.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RegisterLoanMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource, then delegates
   * with the same adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RegisterLoanMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the source overload, with ScalarTypeAdapters.DEFAULT as the adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<RegisterLoanMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<RegisterLoanMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full minified
   * document is sent with the variables, using the default adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Left out of Java serialization of the operation, and assigned exactly once in the init block
   * at the end of the class body.
   */
  @Transient
  private val variables: Operation.Variables

  /**
   * Returns the constant from the companion object rather than deriving it from the document at
   * runtime.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The wrapped type and the response data type are both Data, so no conversion is done.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Root of response reading: Data.invoke reads selveViaMutation, and each level below reads its
   * own nested object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The other composeRequestBody overloads call the composer with fixed flags; this one lets the
   * caller choose persisted-query mode and whether the document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Identical references skip straight to true. Otherwise all three constructor values must be
   * equal, so two operations built from equal inputs compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if(this !== other) {
      var isSameType: Boolean
      if(other is RegisterLoanMutation) {
        isSameType = true
      } else {
        isSameType = false
      }

      if(!isSameType) {
        return false
      }

      val that: RegisterLoanMutation = other as RegisterLoanMutation
      if(this.scaConfirmation != that.scaConfirmation) {
        return false
      }

      // BigDecimal equality also compares scale, so appKeys of 1.0 and 1.00 make two operations
      // unequal even though they are numerically the same.
      if(this.appKey != that.appKey) {
        return false
      }

      if(this.requestIdentifier != that.requestIdentifier) {
        return false
      }

    }

    return true
  }

  /**
   * Combines the values in the order equals checks them, so equal operations hash equally. With
   * hashes a, b and c the result is (a * 31 + b) * 31 + c.
   */
  override fun hashCode(): Int {
    var result: Int = this.scaConfirmation.hashCode()
    val partial: Int = result * 31 + this.appKey.hashCode()
    result = partial * 31 + this.requestIdentifier.hashCode()
    return result
  }

  override fun toString(): String {
    return "RegisterLoanMutation(scaConfirmation=" + this.scaConfirmation + ", appKey=" + this.appKey + ", requestIdentifier=" + this.requestIdentifier + ")"
  }

  /**
   * Runs after the constructor has set the three vals, so both views of the variables read the
   * final values.
   */
  init {
    variables = object : Operation.Variables() {
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeObject("scaConfirmation", this@RegisterLoanMutation.scaConfirmation.marshaller())
        // appKey goes through the Decimal custom scalar type, so the ScalarTypeAdapters passed to
        // composeRequestBody decide its JSON form.
        writer.writeCustom("appKey", GraphType.DECIMAL, this@RegisterLoanMutation.appKey)
        writer.writeString("requestIdentifier", this@RegisterLoanMutation.requestIdentifier)
      }

      override fun valueMap(): Map<String, Any?> {
        // LinkedHashMap keeps the keys in the same order the marshaller writes them.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        // The map holds the raw model object, not its marshalled form, unlike the marshaller
        // above.
        map["scaConfirmation"] = this@RegisterLoanMutation.scaConfirmation
        map["appKey"] = this@RegisterLoanMutation.appKey
        map["requestIdentifier"] = this@RegisterLoanMutation.requestIdentifier
        return map
      }
    }
  }

  companion object {
    /**
     * Constant returned by operationId().
     */
    const val OPERATION_ID: String = "1a9f01aff290d69e424d084c7d8ef3bf24d6f65fe4bc959ce98af01926de75c8"
    /**
     * The document is minified once, when the class loads. Variable names and types here must
     * match the keys written in the variables marshaller and the argument map in
     * SelveViaMutation.FIELDS.
     */
    private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation RegisterLoanMutation(\$scaConfirmation: SCAConfirmationModel!, \$appKey: Decimal!, \$requestIdentifier: String!) {\n  selveViaMutation {\n    __typename\n    registerLoan(scaConfirmation: \$scaConfirmation, appKey: \$appKey, requestIdentifier: \$requestIdentifier) {\n      __typename\n      operationResult {\n        __typename\n        ...OperationMutationResult\n      }\n      requestIdentifier\n    }\n  }\n}\nfragment OperationMutationResult on MutationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}")
    /**
     * The name returned here is the same as the one in the mutation header of QUERY_DOCUMENT.
     */
    private val OPERATION_NAME = object : OperationName {
      public override fun name(): String = "RegisterLoanMutation"
    }
  }

  /**
   * Root of the response: it holds the single top-level field of the mutation.
   */
  class Data(private val selveViaMutation: SelveViaMutation?) : Operation.Data {
    /**
     * A null selveViaMutation is passed on as a null marshaller, so the field is written as null
     * rather than skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val field = FIELDS[0]
      val activation = this@Data.selveViaMutation
      var activationMarshaller: ResponseFieldMarshaller?
      if(activation != null) {
        activationMarshaller = activation.marshaller()
      } else {
        activationMarshaller = null
      }

      writer.writeObject(field, activationMarshaller)
    }

    fun selveViaMutation(): SelveViaMutation? = this.selveViaMutation

    /**
     * Comparing with != on the nullable field treats two null selveViaMutation values as equal.
     */
    override fun equals(other: Any?): Boolean {
      if(this !== other) {
        var isSameType: Boolean
        if(other is RegisterLoanMutation.Data) {
          isSameType = true
        } else {
          isSameType = false
        }

        if(!isSameType) {
          return false
        }

        val that: RegisterLoanMutation.Data = other as RegisterLoanMutation.Data
        if(this.selveViaMutation != that.selveViaMutation) {
          return false
        }

      }

      return true
    }

    /**
     * Gives 0 when selveViaMutation is null, which keeps it consistent with equals treating two
     * nulls as equal.
     */
    override fun hashCode(): Int {
      val result: Int
      if(this.selveViaMutation != null) {
        result = this.selveViaMutation.hashCode()
      } else {
        result = 0
      }

      return result
    }

    override fun toString(): String {
      return "Data(selveViaMutation=" + this.selveViaMutation + ")"
    }

    companion object {
      /**
       * selveViaMutation is optional, so a null object in the response gives a Data whose
       * accessor returns null rather than failing.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("selveViaMutation", "selveViaMutation", null, true, null))

      /**
       * Reads FIELDS[0] and hands the nested object reader to SelveViaMutation.invoke to build the
       * child.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val selveViaMutation = reader.readObject<SelveViaMutation>(FIELDS[0]) { objectReader ->
          SelveViaMutation.invoke(objectReader)
        }
        return Data(selveViaMutation)
      }
    }
  }

  /**
   * This holds the selveViaMutation selection. registerLoan is nullable because the query
   * does not make it non-null.
   */
  class SelveViaMutation(private val __typename: String, private val registerLoan: RegisterLoan?) {
    /**
     * Writes __typename and then registerLoan, in FIELDS order. A null registerLoan is written as
     * a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val fields = FIELDS
      writer.writeString(fields[0], this@SelveViaMutation.__typename)
      val loan = this@SelveViaMutation.registerLoan
      var loanMarshaller: ResponseFieldMarshaller? = null
      if(loan != null) {
        loanMarshaller = loan.marshaller()
      }

      writer.writeObject(fields[1], loanMarshaller)
    }

    fun __typename(): String = this.__typename

    fun registerLoan(): RegisterLoan? = this.registerLoan

    override fun equals(other: Any?): Boolean {
      if(this !== other) {
        var isSameType: Boolean
        if(other is RegisterLoanMutation.SelveViaMutation) {
          isSameType = true
        } else {
          isSameType = false
        }

        if(!isSameType) {
          return false
        }

        val that: RegisterLoanMutation.SelveViaMutation = other as RegisterLoanMutation.SelveViaMutation
        if(this.__typename != that.__typename) {
          return false
        }

        if(this.registerLoan != that.registerLoan) {
          return false
        }

      }

      return true
    }

    /**
     * The result is typenameHash * 31 + registerLoanHash. With a null registerLoan it reduces to
     * the typename hash times 31.
     */
    override fun hashCode(): Int {
      val typenameHash: Int = this.__typename.hashCode() * 31
      val registerLoanHash: Int
      if(this.registerLoan != null) {
        registerLoanHash = this.registerLoan.hashCode()
      } else {
        registerLoanHash = 0
      }

      return typenameHash + registerLoanHash
    }

    override fun toString(): String {
      return "SelveViaMutation(__typename=" + this.__typename + ", registerLoan=" + this.registerLoan + ")"
    }

    companion object {
      // registerLoan takes its arguments from the operation variables of the same names
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("registerLoan", "registerLoan", mapOf(
          "scaConfirmation" to mapOf("kind" to "Variable", "variableName" to "scaConfirmation"),
          "appKey" to mapOf("kind" to "Variable", "variableName" to "appKey"),
          "requestIdentifier" to mapOf("kind" to "Variable", "variableName" to "requestIdentifier")),
          true, null))

      /**
       * __typename is declared non-null in FIELDS, so the !! turns a missing value into a
       * NullPointerException. registerLoan may be null.
       */
      operator fun invoke(reader: ResponseReader): SelveViaMutation {
        val typename: String = reader.readString(FIELDS[0])!!
        val registerLoan: RegisterLoanMutation.RegisterLoan? = reader.readObject<RegisterLoan>(FIELDS[1]) { objectReader ->
          RegisterLoan.invoke(objectReader)
        }
        return SelveViaMutation(typename, registerLoan)
      }
    }
  }

  /**
   * Holds the registerLoan selection. operationResult and requestIdentifier are both optional in
   * FIELDS, so either can be null in a parsed response.
   */
  class RegisterLoan(
    private val __typename: String,
    private val operationResult: OperationResult?,
    private val requestIdentifier: String?
  ) {
    /**
     * Writes the three fields in FIELDS order. A null operationResult becomes a null object, and a
     * null requestIdentifier is written as a null string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val fields = FIELDS
      writer.writeString(fields[0], this@RegisterLoan.__typename)
      val resultField: ResponseField = fields[1]
      val result: OperationResult? = this@RegisterLoan.operationResult
      var resultMarshaller: ResponseFieldMarshaller? = null
      if(result != null) {
        resultMarshaller = result.marshaller()
      }

      writer.writeObject(resultField, resultMarshaller)
      writer.writeString(fields[2], this@RegisterLoan.requestIdentifier)
    }

    fun __typename(): String = this.__typename

    fun operationResult(): OperationResult? = this.operationResult

    fun requestIdentifier(): String? = this.requestIdentifier

    override fun equals(other: Any?): Boolean {
      if(this !== other) {
        var isSameType: Boolean
        if(other is RegisterLoanMutation.RegisterLoan) {
          isSameType = true
        } else {
          isSameType = false
        }

        if(!isSameType) {
          return false
        }

        val that: RegisterLoanMutation.RegisterLoan = other as RegisterLoanMutation.RegisterLoan
        if(this.__typename != that.__typename) {
          return false
        }

        if(this.operationResult != that.operationResult) {
          return false
        }

        if(this.requestIdentifier != that.requestIdentifier) {
          return false
        }

      }

      return true
    }

    /**
     * The result is ((t * 31) + o) * 31 + r, where null parts count as 0. For example, with both
     * nullable fields null it is t * 961.
     */
    override fun hashCode(): Int {
      val typenameHash: Int = this.__typename.hashCode() * 31
      var result: Int = 0
      val operationResultHash: Int
      if(this.operationResult != null) {
        operationResultHash = this.operationResult.hashCode()
      } else {
        operationResultHash = 0
      }

      val partial: Int = (typenameHash + operationResultHash) * 31
      val requestIdentifierHash: Int
      if(this.requestIdentifier != null) {
        requestIdentifierHash = this.requestIdentifier.hashCode()
      } else {
        requestIdentifierHash = 0
      }

      result = partial + requestIdentifierHash
      return result
    }

    override fun toString(): String {
      return "RegisterLoan(__typename=" + this.__typename + ", operationResult=" + this.operationResult + ", requestIdentifier=" + this.requestIdentifier + ")"
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("operationResult", "operationResult", null, true, null), ResponseField.forString("requestIdentifier", "requestIdentifier", null, true, null))

      /**
       * Reads the fields in declaration order. The requestIdentifier here is the one returned in
       * the response, and it may be null.
       */
      operator fun invoke(reader: ResponseReader): RegisterLoan {
        val typename: String = reader.readString(FIELDS[0])!!
        val operationResult: RegisterLoanMutation.OperationResult? = reader.readObject<OperationResult>(FIELDS[1]) { objectReader ->
          OperationResult.invoke(objectReader)
        }
        val requestIdentifier: String? = reader.readString(FIELDS[2])
        return RegisterLoanMutation.RegisterLoan(typename, operationResult, requestIdentifier)
      }
    }
  }

  /**
   * Wraps the OperationMutationResult fragment spread inside operationResult. The query asks for
   * isSuccess, message, resultCode, resultStatus and status through that fragment.
   */
  class OperationResult(private val __typename: String, private val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val fields = FIELDS
      writer.writeString(fields[0], this@OperationResult.__typename)
      // The fragment marshals into the same writer, not into a nested object, so its fields sit
      // alongside __typename in the same JSON object.
      this@OperationResult.fragments.marshaller().marshal(writer)
    }

    fun __typename(): String = this.__typename

    fun fragments(): Fragments = this.fragments

    override fun equals(other: Any?): Boolean {
      if(this !== other) {
        var isSameType: Boolean
        if(other is RegisterLoanMutation.OperationResult) {
          isSameType = true
        } else {
          isSameType = false
        }

        if(!isSameType) {
          return false
        }

        val that: RegisterLoanMutation.OperationResult = other as RegisterLoanMutation.OperationResult
        if(this.__typename != that.__typename) {
          return false
        }

        if(this.fragments != that.fragments) {
          return false
        }

      }

      return true
    }

    /**
     * The result is the typename hash times 31 plus the fragments hash. Fragments is never null
     * here, so no null branch is needed.
     */
    override fun hashCode(): Int {
      return this.__typename.hashCode() * 31 + this.fragments.hashCode()
    }

    override fun toString(): String {
      return "OperationResult(__typename=" + this.__typename + ", fragments=" + this.fragments + ")"
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The same reader goes to Fragments.invoke rather than a nested reader, because the
       * fragment's fields belong to this same response object.
       */
      operator fun invoke(reader: ResponseReader): OperationResult {
        val typename: String = reader.readString(FIELDS[0])!!
        val fragments: Fragments = Fragments.invoke(reader)
        return RegisterLoanMutation.OperationResult(typename, fragments)
      }
    }

    /**
     * Non-null, because the query always spreads OperationMutationResult on operationResult.
     */
    class Fragments(private val operationMutationResult: OperationMutationResult) {
      /**
       * writeFragment lets the fragment's own marshaller write its fields into the current object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.operationMutationResult.marshaller())
      }

      fun operationMutationResult(): OperationMutationResult = this.operationMutationResult

      override fun equals(other: Any?): Boolean {
        if(this !== other) {
          var isSameType: Boolean
          if(other is RegisterLoanMutation.OperationResult.Fragments) {
            isSameType = true
          } else {
            isSameType = false
          }

          if(!isSameType) {
            return false
          }

          val that: RegisterLoanMutation.OperationResult.Fragments = other as RegisterLoanMutation.OperationResult.Fragments
          if(this.operationMutationResult != that.operationMutationResult) {
            return false
          }

        }

        return true
      }

      override fun hashCode(): Int {
        return this.operationMutationResult.hashCode()
      }

      override fun toString(): String {
        return "Fragments(operationMutationResult=" + this.operationMutationResult + ")"
      }

      companion object {
        /**
         * The single fragment field is keyed on __typename and carries no conditions.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The !! asserts that readFragment produced a value. A null result throws
         * NullPointerException, and building this OperationResult fails.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val fragment: OperationMutationResult = reader.readFragment<OperationMutationResult>(FIELDS[0]) { fragmentReader ->
            OperationMutationResult.invoke(fragmentReader)
          }!!
          return RegisterLoanMutation.OperationResult.Fragments(fragment)
        }
      }
    }
  }
}
