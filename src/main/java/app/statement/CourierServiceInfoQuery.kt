/*
 * Defines an Apollo GraphQL query that asks the server for courier service details for a card,
 * identified by three required strings and an optional client key, and maps the reply into nested
 * data classes. On the way out, the variables object feeds both a plain value map and a marshaller
 * that writes each argument, and OperationRequestBodyComposer places them in the request body next
 * to the minified query text. On the way in, SimpleOperationResponseParser uses
 * responseFieldMapper, which descends through Data, ApplicationsView and GetCurierServiceInfo,
 * each reading its fields in the order of its FIELDS array. Each level's marshaller writes those
 * same fields back in the same order. Two queries are equal when all four constructor values
 * match.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.math.BigDecimal
import kotlin.jvm.Transient
import okio.ByteString

/**
 * An absent resClientKey leaves the variable out of the request entirely, while a defined Input
 * whose value is null still adds the key with a null value.
 */
class CourierServiceInfoQuery(val cardClass: String, val cardType: String, val cardForType: String, val resClientKey: Input<Long>) : Query<CourierServiceInfoQuery.Data, CourierServiceInfoQuery.Data, Operation.Variables> {
   /**
    * Parsing is delegated to SimpleOperationResponseParser, which builds the result through this
    * query's responseFieldMapper; read failures surface as IOException.
    */
   @Throws(java.io.IOException::class)
   override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CourierServiceInfoQuery.Data> =
       com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

   /**
    * Copies the bytes into a fresh Buffer so the BufferedSource overload does the parsing.
    */
   @Throws(java.io.IOException::class)
   override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CourierServiceInfoQuery.Data> =
       parse(okio.Buffer().write(byteString), scalarTypeAdapters)

   /**
    * Convenience overloads that fall back to ScalarTypeAdapters.DEFAULT, so no caller-registered
    * adapters take part.
    */
   @Throws(java.io.IOException::class)
   override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CourierServiceInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

   @Throws(java.io.IOException::class)
   override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CourierServiceInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

   /**
    * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
    * query text.
    */
   override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


   /**
    * Kept out of Java serialization; the anonymous object reads the outer constructor values each
    * time it is asked, so it never holds stale copies.
    */
   @Transient
   private val variables: Operation.Variables = object : Operation.Variables() {
      public override fun valueMap(): Map<String, Any?> {
         // LinkedHashMap keeps insertion order, so the map always lists cardClass, cardType,
         // cardForType and then resClientKey when present.
         val result = LinkedHashMap<String, Any?>()
         result.put("cardClass", cardClass)
         result.put("cardType", cardType)
         result.put("cardForType", cardForType)
         // the optional key is only sent when it was explicitly set
         if (resClientKey.defined) {
            result.put("resClientKey", resClientKey.value)
         }

         return result
      }

      // Writes the same variables as valueMap; the two must stay in step when an argument is added
      // or removed.
      public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
         public override fun marshal(writer: InputFieldWriter) {
            writer.writeString("cardClass", cardClass)
            writer.writeString("cardType", cardType)
            writer.writeString("cardForType", cardForType)
            if (resClientKey.defined) {
               // The Long goes through whichever adapter is registered for LONGGRAPHTYPE, so that
               // scalar needs an adapter in the ScalarTypeAdapters used to compose the body.
               writer.writeCustom("resClientKey", GraphType.LONGGRAPHTYPE, resClientKey.value)
            }
         }
      }
   }

   /**
    * Same flags as the no-argument overload, but uses the caller's scalar adapters.
    */
   public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
   }

   public override fun name(): OperationName = OPERATION_NAME

   public override fun queryDocument(): String = QUERY_DOCUMENT

   /**
    * Identity: the parsed Data is already the type handed back to callers.
    */
   public override fun wrapData(data: CourierServiceInfoQuery.Data?): CourierServiceInfoQuery.Data? = data

   /**
    * Entry point of the response chain; each call builds a new mapper that starts at Data.invoke.
    */
   public override fun responseFieldMapper(): ResponseFieldMapper<CourierServiceInfoQuery.Data> = object : ResponseFieldMapper<Data> {
      public override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
   }

   public override fun variables(): Operation.Variables = variables

   /**
    * Full overload that lets the caller choose persisted-query mode and whether the document text
    * is included.
    */
   public override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
   ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }

      if (other !is CourierServiceInfoQuery) {
         return false
      }

      if (cardClass != other.cardClass) {
         return false
      }

      if (cardType != other.cardType) {
         return false
      }

      if (cardForType != other.cardForType) {
         return false
      }

      // Input values are compared with their own equals, so an absent key and a key explicitly set
      // to null are compared by that implementation.
      if (resClientKey != other.resClientKey) {
         return false
      }

      return true
   }

   public override fun hashCode(): Int {
      // Uses the same four values as equals, so equal queries share a hash; each step multiplies
      // the running result by 31 before adding the next field's hash.
      var result = cardClass.hashCode()
      result = 31 * result + cardType.hashCode()
      result = 31 * result + cardForType.hashCode()
      result = 31 * result + resClientKey.hashCode()
      return result
   }

   public override fun toString(): String = "CourierServiceInfoQuery(cardClass=$cardClass, cardType=$cardType, cardForType=$cardForType, resClientKey=$resClientKey)"

   /**
    * A constant string; it is not computed from QUERY_DOCUMENT, so editing the query text leaves
    * it unchanged.
    */
   public override fun operationId(): String = "517612b7f2e8e5de97d6a16d9da496b29ea990e37692d78b95deb2db15276872"

   /**
    * Root of the response; applicationsView is null when the server returns null for that field.
    */
   public data class Data(public val applicationsView: ApplicationsView?) : Operation.Data {
      public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
         public override fun marshal(writer: ResponseWriter) {
            // A null applicationsView passes a null marshaller, which writes the field as null.
            writer.writeObject(FIELDS[0], applicationsView?.marshaller())
         }
      }

      public companion object {
         /**
          * Declared nullable (the true flag), matching the optional property.
          */
         private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("applicationsView", "applicationsView", null, true, null))

         public operator fun invoke(reader: ResponseReader): Data {
            // The lambda only runs for a present object; otherwise readObject yields null.
            val applicationsView = reader.readObject(FIELDS[0]) { reader ->
               ApplicationsView.invoke(reader)
            }
            return Data(applicationsView)
         }
      }
   }

   public data class ApplicationsView(public val __typename: String, public val getCurierServiceInfo: GetCurierServiceInfo?) {
      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
         public override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], getCurierServiceInfo?.marshaller())
         }
      }

      public companion object {
         /**
          * The argument map refers to query variables by name, so each variableName must match a
          * key written by the variables marshaller.
          */
         private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
		        ResponseField.forObject("getCurierServiceInfo", "getCurierServiceInfo", mapOf<String, Any>("cardClass" to
		                mapOf<String, Any>("kind" to "Variable", "variableName" to "cardClass"), "cardType" to mapOf<String, Any>("kind" to
		                "Variable", "variableName" to "cardType"), "cardForType" to mapOf<String, Any>("kind" to "Variable", "variableName" to
		                "cardForType"), "resClientKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "resClientKey")), true, null))

         public operator fun invoke(reader: ResponseReader): ApplicationsView {
            // __typename is declared non-null, so a missing value fails here with a
            // NullPointerException instead of producing a partial object.
            val __typename = reader.readString(FIELDS[0])!!
            val getCurierServiceInfo = reader.readObject(FIELDS[1]) { reader ->
               GetCurierServiceInfo.invoke(reader)
            }
            return ApplicationsView(__typename, getCurierServiceInfo)
         }
      }
   }

   /**
    * Every field except __typename may be null, because each is declared optional in FIELDS.
    */
   public data class GetCurierServiceInfo(
      public val __typename: String,
      public val ccy: String?,
      public val amount: BigDecimal?,
      public val courierServiceAllowed: Boolean?,
      public val feeDescription: String?,
      public val maxRecipientCount: Int?
   ) {
      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
         public override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], ccy)
            // FIELDS[2] was built with forCustomType, so this cast holds as long as the array
            // order is unchanged.
            writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, amount)
            writer.writeBoolean(FIELDS[3], courierServiceAllowed)
            writer.writeString(FIELDS[4], feeDescription)
            writer.writeInt(FIELDS[5], maxRecipientCount)
         }
      }

      public companion object {
         /**
          * Reads and writes use these positions: 0 __typename, 1 ccy, 2 amount, 3
          * courierServiceAllowed, 4 feeDescription, 5 maxRecipientCount.
          */
         private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
		        ResponseField.forString("ccy", "ccy", null, true, null), ResponseField.forCustomType("amount", "amount", null,
		        true, GraphType.DECIMAL, null), ResponseField.forBoolean("courierServiceAllowed", "courierServiceAllowed", null, true,
		        null), ResponseField.forString("feeDescription", "feeDescription", null, true, null),
		        ResponseField.forInt("maxRecipientCount", "maxRecipientCount", null, true, null))

         public operator fun invoke(reader: ResponseReader): GetCurierServiceInfo {
            val __typename = reader.readString(FIELDS[0])!!
            val ccy = reader.readString(FIELDS[1])
            // amount is decoded by the adapter registered for GraphType.DECIMAL into a BigDecimal.
            val amount = reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField)
            val courierServiceAllowed = reader.readBoolean(FIELDS[3])
            val feeDescription = reader.readString(FIELDS[4])
            val maxRecipientCount = reader.readInt(FIELDS[5])
            return GetCurierServiceInfo(__typename, ccy, amount, courierServiceAllowed, feeDescription, maxRecipientCount)
         }
      }
   }

   public companion object {
      /**
       * trimMargin strips each leading bar, the ${'$'} sequences yield literal dollar signs inside
       * the raw string, and minify then collapses the whitespace.
       */
      public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |query courierServiceInfo(${'$'}cardClass: String!, ${'$'}cardType: String!, ${'$'}cardForType: String!, ${'$'}resClientKey: LongGraphType) {
      |  applicationsView {
      |    __typename
      |    getCurierServiceInfo(cardClass: ${'$'}cardClass, cardType: ${'$'}cardType, cardForType: ${'$'}cardForType, resClientKey: ${'$'}resClientKey) {
      |      __typename
      |      ccy
      |      amount
      |      courierServiceAllowed
      |      feeDescription
      |      maxRecipientCount
      |    }
      |  }
      |}
      """.trimMargin())

      /**
       * Returns the same name as the query keyword in QUERY_DOCUMENT.
       */
      public val OPERATION_NAME: OperationName = object : OperationName {
         public override fun name(): String = "courierServiceInfo"
      }
   }
}
