/*
 * Describes one GraphQL query that asks the statementView object for generateStatementRepNo, a
 * nullable Long, for an optional account key, and turns the JSON reply back into typed objects.
 * The variables object writes accountKey into the body built by composeRequestBody. The parse
 * overloads send the reply through responseFieldMapper into Data.Mapper and then
 * StatementView.Mapper. Each Mapper reads, and each marshaller writes, fields by index into its
 * own FIELDS array, so a change to the array order must be made together with every index that
 * uses it.
 */
package app.statement

import app.banking.input.GraphType
import com.apollographql.apollo.api.Input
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
 * accountKey defaults to Input.absent(), in which case neither the marshaller nor valueMap emits
 * it; equality and hashing depend on it alone.
 */
class GenerateStatementRepNoQuery(
    val accountKey: Input<Long?> = Input.absent()
) : Query<GenerateStatementRepNoQuery.Data, GenerateStatementRepNoQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateStatementRepNoQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateStatementRepNoQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; a caller that needs its
   * own mapping for the LongGraphType scalar must use the two-argument forms.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GenerateStatementRepNoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GenerateStatementRepNoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults are autoPersistQueries false and withQueryDocument true, so the body carries the
   * QUERY_DOCUMENT text and does not request persisted-query handling.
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

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader ->
      Data.Mapper.invoke(responseReader)
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        // The account key is only sent when it was explicitly set
        if (accountKey.defined) {
          writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, accountKey.value)
        }
      }
    }

    // Mirrors the marshaller: an absent key leaves the map empty, while a key that is defined with
    // a null value is stored as a null entry.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (accountKey.defined) {
        result["accountKey"] = accountKey.value
      }
      return result
    }
  }

  data class Data(
    val statementView: StatementView?
  ) : Operation.Data {
    /**
     * A null statementView writes a null object under FIELDS[0] instead of calling marshaller203.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(FIELDS[0], statementView?.marshaller203())
      }
    }

    companion object Mapper	 {
      /**
       * The true flag marks statementView as optional, so readObject may return null and Data then
       * holds null.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("statementView", "statementView", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject(FIELDS[0]) { reader ->
          StatementView.Mapper.invoke(reader)
        })
      }
    }
  }

  data class StatementView(
    val __typename: String,
    val generateStatementRepNo: Long?
  ) {
    fun marshaller203(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // The cast is needed because FIELDS is typed as plain ResponseField; FIELDS[1] is built by
        // forCustomType, so the cast holds as long as the order stays the same.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, generateStatementRepNo)
      }
    }

    companion object Mapper	 {
      /**
       * generateStatementRepNo binds its server argument acctkey to the accountKey variable, as
       * the query text does; __typename is non-optional and is unwrapped with !! on reading, so a
       * reply without it throws.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("generateStatementRepNo", "generateStatementRepNo", mapOf("acctkey" to
            mapOf("kind" to "Variable", "variableName" to "accountKey")), true, GraphType.LONGGRAPHTYPE,
            null)
      )

      operator fun invoke(reader: ResponseReader): StatementView {
        return StatementView(reader.readString(FIELDS[0])!!, reader.readCustomType(FIELDS[1] as ResponseField.CustomTypeField))
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "eea43c5f356d0e9fe015b0239925bd840ead2f83acb42ecbd08c22ce0f583836"

    /**
     * trimMargin removes the leading margin up to each '|', ${'$'} keeps a literal dollar sign out
     * of Kotlin string templates, and minify compacts the text once when the companion is
     * initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GenerateStatementRepNoQuery(${'$'}accountKey: LongGraphType) {
        |  statementView {
        |    __typename
        |    generateStatementRepNo(acctkey: ${'$'}accountKey)
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GenerateStatementRepNoQuery"
      }
    }
  }

  override fun toString(): String {
    return "GenerateStatementRepNoQuery(accountKey=$accountKey)"
  }

  /**
   * Only accountKey is compared, so two queries with the same key are equal; hashCode uses the
   * same single value to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenerateStatementRepNoQuery) return false

    if (accountKey != other.accountKey) return false

    return true
  }

  override fun hashCode(): Int {
    return accountKey.hashCode()
  }
}
