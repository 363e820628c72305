/*
 * Describes one GraphQL mutation that sends a required operationReference to
 * commonMutation.verifyQrLogin and reads back a result made of message, resultCode, resultStatus
 * and status. The variables object always writes operationReference into the body built by
 * composeRequestBody. The parse overloads send the reply through responseFieldMapper into
 * Data.Mapper, then CommonMutation.Mapper, then VerifyQrLogin.Mapper, each building one level of
 * nesting. The marshaller methods (marshaller202 and read) walk the same levels to write objects
 * back, and every reader and writer addresses fields by index into its own class's FIELDS array.
 */
package app.statement

import app.banking.input.GraphType
import app.banking.input.ResultStatus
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
import okio.ByteString

/**
 * operationReference is a plain non-null Long rather than an Input, so there is no absent case to
 * handle; equality and hashing depend on it alone.
 */
class VerifyQrLoginMutation(val operationReference: Long) : Mutation<VerifyQrLoginMutation.Data, VerifyQrLoginMutation.Data, Operation.Variables>  {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<VerifyQrLoginMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer, so byte input goes through the same BufferedSource
   * parser as stream input.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<VerifyQrLoginMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<VerifyQrLoginMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<VerifyQrLoginMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document and does not ask for persisted queries; the three-argument overload
   * lets a caller change either flag.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Hands each reader to Data.Mapper, which starts the nested mapping chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader ->
      Data.Mapper.invoke(responseReader)
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The value is written unconditionally with the LongGraphType adapter, because the document
    // declares operationReference as non-null.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("operationReference", GraphType.LONGGRAPHTYPE, operationReference)
      }
    }

    // Always returns a one-entry map keyed by the variable name used in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["operationReference"] = operationReference
      return result
    }
  }

  data class Data(
    val commonMutation: CommonMutation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(FIELDS[0], commonMutation?.marshaller202())
      }
    }

    companion object Mapper	 {
      private val FIELDS = arrayOf(
        ResponseField.forObject("commonMutation", "commonMutation", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject(FIELDS[0]) { reader ->
          CommonMutation.Mapper.invoke(reader)
        })
      }
    }
  }

  data class CommonMutation(
    val __typename: String,
    val verifyQrLogin: VerifyQrLogin?
  ) {
    fun marshaller202(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], verifyQrLogin?.read())
      }
    }

    companion object Mapper	 {
      /**
       * The verifyQrLogin entry binds its operationReference argument to the variable of the same
       * name; index 1 must stay aligned with the readObject and writeObject calls that use
       * FIELDS[1].
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("verifyQrLogin", "verifyQrLogin", mapOf("operationReference" to mapOf(
            "kind" to "Variable", "variableName" to "operationReference")), true, null)
      )

      /**
       * __typename is unwrapped with !!, so a reply without it throws a NullPointerException,
       * while a null verifyQrLogin object simply yields null.
       */
      operator fun invoke(reader: ResponseReader): CommonMutation {
        return CommonMutation(reader.readString(FIELDS[0])!!, reader.readObject(FIELDS[1]) { reader ->
          VerifyQrLogin.Mapper.invoke(reader)
        })
      }
    }
  }

  data class VerifyQrLogin(
    val __typename: String,
    /**
     * Response Message
     */
    val message: String?,
    val resultCode: Int?,
    /**
     * Response Result Status
     */
    val resultStatus: ResultStatus?,
    val status: String?
  ) {
    fun read(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], message)
        writer.writeInt(FIELDS[2], resultCode)
        // The enum is written as its rawValue string, the inverse of the fromRawValue lookup used
        // when reading.
        writer.writeString(FIELDS[3], resultStatus?.rawValue)
        writer.writeString(FIELDS[4], status)
      }
    }

    companion object Mapper	 {
      /**
       * Entries are read and written by positions 0 to 4; only __typename is non-optional, and
       * resultStatus is declared with forEnum but is read as a string and then converted.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forInt("resultCode", "resultCode", null, true, null),
        ResponseField.forEnum("resultStatus", "resultStatus", null, true, null),
        ResponseField.forString("status", "status", null, true, null)
      )

      /**
       * A resultStatus string is turned into a ResultStatus by fromRawValue, while a null
       * resultStatus skips that lookup through ?.let and stays null.
       */
      operator fun invoke(reader: ResponseReader): VerifyQrLogin {
        return VerifyQrLogin(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readInt(FIELDS[2]), reader.readString(FIELDS[3])?.let { ResultStatus.fromRawValue(it) }, reader.readString(FIELDS[4]))
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1944913a73114c8720a8f50179fdd8e0a632da532ca58f5f6e204fcc715e7da8"

    /**
     * Declares the operation variable as non-null LongGraphType; trimMargin strips the text up to
     * each '|', and ${'$'} produces a literal dollar sign.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation VerifyQrLogin(${'$'}operationReference :LongGraphType!) {
        |  commonMutation {
        |    __typename
        |    verifyQrLogin(operationReference: ${'$'}operationReference) {
        |      __typename
        |      message
        |      resultCode
        |      resultStatus
        |      status
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned by name() differs from the class name and matches the operation name in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "VerifyQrLogin"
      }
    }
  }

  override fun toString(): String {
    return "VerifyQrLoginMutation(operationReference=$operationReference)"
  }

  /**
   * Compares only operationReference, in keeping with hashCode, which uses the same value.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerifyQrLoginMutation) return false

    if (operationReference != other.operationReference) return false

    return true
  }

  override fun hashCode(): Int {
    return operationReference.hashCode()
  }
}
