/*
 * Defines a GraphQL query, with no variables, that asks `openBankingView` for its bank list and
 * turns the JSON reply into typed Kotlin objects. Every `parse` overload ends in
 * `SimpleOperationResponseParser`, which builds a `Data` through `responseFieldMapper()`. `Data`
 * reads `OpenBankingView`, which reads each `Result2`. Each `marshaller()` writes the same fields
 * back out. In each class, `invoke` and `marshaller()` both index that class's `$responseFields`
 * array, so field order and array positions must stay in step. The `composeRequestBody` overloads
 * send the operation, and unless told otherwise they include the full `QUERY_DOCUMENT` text.
 */
package app.statement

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

/**
 * The same `Data` type serves as both the raw and the wrapped result, and `Operation.Variables` is
 * filled by the empty set from `variables()`.
 */
class GetBanksQuery : Query<GetBanksQuery.Data, GetBanksQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBanksQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh `okio.Buffer` and hands it to the `BufferedSource` overload, so
   * byte input and stream input share one parsing path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBanksQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The query selects only `String` and `Int` fields, so the default scalar adapters cover
   * everything it reads.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetBanksQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetBanksQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The `false, true` pair stands for `autoPersistQueries` off and `withQueryDocument` on,
   * matching the parameter order of the three-argument overload below.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  
  override fun operationId(): String {
    return OPERATION_ID
  }
  
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }
  
  /**
   * The query text declares no arguments, so there is nothing to send.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }
  
  /**
   * Returns its input unchanged, because the wrapped and unwrapped data types are the same class.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }
  
  /**
   * This is where parsing of a reply starts: the response parser passes the root reader to it, and
   * `Data.invoke` takes over from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { Data(it) }
  }
  
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }
  
  override fun composeRequestBody(autoPersistQueries: Boolean,
      withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  
  /**
   * Root of the reply. `openBankingView` is nullable because its field is declared optional
   * (`true`) in `$responseFields`.
   */
  @Suppress("NAME_SHADOWING")class Data(val openBankingView: OpenBankingView?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(`$responseFields`[0], openBankingView?.marshaller()) 
      }
    }
    
    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // The lambda builds an `OpenBankingView` from the nested object's reader, so nesting in
        // the JSON becomes nesting in the objects.
        val openBankingView = reader.readObject<OpenBankingView>(`$responseFields`[0]) { reader -> OpenBankingView(reader) }
        return Data(openBankingView)
      }
      
      /**
       * Index 0 is shared by `invoke` and `marshaller()`. A new root field must go into this
       * array, both methods and `QUERY_DOCUMENT`.
       */
      internal val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forObject("openBankingView", "openBankingView", null, true, null)
        )
      
    }
     override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      return (this.openBankingView == other.openBankingView)
    }
    
    override fun hashCode(): Int {
      // A null view hashes to 0, so two `Data` objects that both have no view stay equal and share
      // a hash.
      return this.openBankingView?.hashCode() ?: 0
    }
    
    override fun toString(): String {
      return "Data(openBankingView=$openBankingView)"
    }
    
  }
  
  /**
   * `result` holds the list that the query fetches from `getBanks` under the alias `result`.
   */
  class OpenBankingView(val __typename: String, val result: List<Result2?>?) {
    
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      // Null entries in the list are written as null objects through `it?.marshaller()`, so a list
      // that has gaps keeps its length.
      writer.writeList(`$responseFields`[1], result) { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }
    
    companion object {
      operator fun invoke(reader: ResponseReader): OpenBankingView {
        // `__typename` is declared non-optional, and the `!!` throws a `NullPointerException` if
        // the reader returns null for it.
        val __typename = reader.readString(`$responseFields`[0])!!
        // Each item gets its own reader from which a `Result2` is built. Items may be null, as the
        // type `List<Result2?>` allows.
        val result = reader.readList<Result2>(`$responseFields`[1]) { listItemReader -> listItemReader.readObject<Result2> { Result2(it) } }
        return OpenBankingView(__typename, result)
      }
      
      /**
       * The response name is `result` and the field name is `getBanks`, which mirrors the alias in
       * `QUERY_DOCUMENT`, so the reply is read under the key `result`.
       */
      internal val `$responseFields`: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forList("result", "getBanks", null, true, null)
      )
    }
     override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OpenBankingView) {
        return false
      }
      return (this.__typename == other.__typename) &&
        (this.result == other.result)
    }
    
    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      // Combines with a factor of 31. For example, with a null list the hash is
      // `__typename.hashCode() * 31`.
      result = result * 31 + (this.result?.hashCode() ?: 0)
      return result;
    }
    
    override fun toString(): String {
      return "OpenBankingView(__typename=$__typename, result=$result)"
    }
    
  }
  
  /**
   * One bank entry. Only `__typename` is required, and each other field may be null in the reply.
   */
  class Result2(val __typename: String, val adapterId: String?, val bankCode: String?,
      val bic: String?, val icon: String?, val bankId: Int?, val idpUrl: String?,
      val name: String?, val url: String?) {
    
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeString(`$responseFields`[1], adapterId)
      writer.writeString(`$responseFields`[2], bankCode)
      writer.writeString(`$responseFields`[3], bic)
      writer.writeString(`$responseFields`[4], icon)
      // `bankId` is the only integer field, so it is the only one written with `writeInt`.
      writer.writeInt(`$responseFields`[5], bankId)
      writer.writeString(`$responseFields`[6], idpUrl)
      writer.writeString(`$responseFields`[7], name)
      writer.writeString(`$responseFields`[8], url)
    }
    
    companion object {
      operator fun invoke(reader: ResponseReader): Result2 {
        // As in `OpenBankingView`, a missing `__typename` fails here with a
        // `NullPointerException`. The eight other fields accept null.
        val __typename = reader.readString(`$responseFields`[0])!!
        val adapterId = reader.readString(`$responseFields`[1])
        val bankCode = reader.readString(`$responseFields`[2])
        val bic = reader.readString(`$responseFields`[3])
        val icon = reader.readString(`$responseFields`[4])
        val bankId = reader.readInt(`$responseFields`[5])
        val idpUrl = reader.readString(`$responseFields`[6])
        val name = reader.readString(`$responseFields`[7])
        val url = reader.readString(`$responseFields`[8])
        return Result2(__typename, adapterId, bankCode, bic, icon, bankId, idpUrl, name, url)
      }
      
      /**
       * Positions 0 to 8 are the indexes used by both `invoke` and `marshaller()`. Inserting a
       * field anywhere but at the end shifts every later index in both methods.
       */
      internal val `$responseFields`: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("adapterId", "adapterId", null, true, null),
         ResponseField.forString("bankCode", "bankCode", null, true, null),
         ResponseField.forString("bic", "bic", null, true, null),
         ResponseField.forString("icon", "icon", null, true, null),
         ResponseField.forInt("bankId", "bankId", null, true, null),
         ResponseField.forString("idpUrl", "idpUrl", null, true, null),
         ResponseField.forString("name", "name", null, true, null),
         ResponseField.forString("url", "url", null, true, null)
      )
    }
     override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Result2) {
        return false
      }
      return (this.__typename == other.__typename) &&
        (this.adapterId == other.adapterId) &&
        (this.bankCode == other.bankCode) &&
        (this.bic == other.bic) &&
        (this.icon == other.icon) &&
        (this.bankId == other.bankId) &&
        (this.idpUrl == other.idpUrl) &&
        (this.name == other.name) &&
        (this.url == other.url)
    }
    
    override fun hashCode(): Int {
      // Folds all nine fields in order, with null counting as 0. If every nullable field is null,
      // the result is `__typename.hashCode()` times 31 to the eighth power, wrapping on `Int`
      // overflow.
      var result = this.__typename.hashCode()
      result = result * 31 + (this.adapterId?.hashCode() ?: 0)
      result = result * 31 + (this.bankCode?.hashCode() ?: 0)
      result = result * 31 + (this.bic?.hashCode() ?: 0)
      result = result * 31 + (this.icon?.hashCode() ?: 0)
      result = result * 31 + (this.bankId?.hashCode() ?: 0)
      result = result * 31 + (this.idpUrl?.hashCode() ?: 0)
      result = result * 31 + (this.name?.hashCode() ?: 0)
      result = result * 31 + (this.url?.hashCode() ?: 0)
      return result;
    }
    
    override fun toString(): String {
      return "Result(__typename=$__typename, adapterId=$adapterId, bankCode=$bankCode, bic=$bic, icon=$icon, bankId=$bankId, idpUrl=$idpUrl, name=$name, url=$url)"
    }
    
  }
  
  /**
   * Returns the fixed name `GetBanksQuery` through the private anonymous `OperationName` below.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }
  
  companion object {
    /**
     * A fixed identifier returned by `operationId()`. Nothing here derives it from
     * `QUERY_DOCUMENT`, so editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String = "a440545efaaeac9e43ce049a2460eb604126a4ec2e7485e125d53ec0554ddb91"
    
    /**
     * `minify` compacts the multi-line text before it is stored. The fields selected under
     * `result: getBanks` must match `Result2.$responseFields`, or replies will lack what `invoke`
     * reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetBanksQuery {\n"+"  openBankingView {\n"+"    __typename\n"+"    result: getBanks {\n"+"      __typename\n" + "      adapterId\n"+"      bankCode\n"+"      bic\n"+"      icon\n"+"      bankId\n"+"      idpUrl\n"+"      name\n"+"      url\n"+"    }\n"+"  }\n"+"}")
    
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetBanksQuery"
      }
    }
  }
}
