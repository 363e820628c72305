/*
 * Defines a GraphQL query that takes one package name and maps the reply into three nested levels:
 * Data holds an optional PackagesView, which holds an optional PackageEvvaVia with title, date and
 * text. Each level has a companion read function and a marshaller. Both walk the same fields array
 * by index, so reading and writing stay in step. Parsing enters through parse or
 * responseFieldMapper and ends at Data.read, which descends into the nested reads. Request bodies
 * are built by OperationRequestBodyComposer from the minified document, the operation name and the
 * variables object.
 */
package app.packages

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.banking.input.GraphType
import java.util.Date
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

/**
 * packageName is the only input. It feeds the variables object and is the only value used by
 * equals and hashCode, so two queries built with the same name compare equal.
 */
class PackageEvvaViaQuery(val packageName: String) : Query<PackageEvvaViaQuery.Data, PackageEvvaViaQuery.Data, Operation.Variables> {
   /**
    * Hands this operation to SimpleOperationResponseParser, which reaches Data.read through
    * responseFieldMapper. The byte-string and default-adapter overloads below all end up here.
    */
   @Throws(java.io.IOException::class)
   override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PackageEvvaViaQuery.Data> =
       com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

   /**
    * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource.
    */
   @Throws(java.io.IOException::class)
   override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PackageEvvaViaQuery.Data> =
       parse(okio.Buffer().write(byteString), scalarTypeAdapters)

   /**
    * Uses ScalarTypeAdapters.DEFAULT, so the date field is decoded by whatever DATETIMEOFFSET
    * adapter the defaults hold.
    */
   @Throws(java.io.IOException::class)
   override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PackageEvvaViaQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

   @Throws(java.io.IOException::class)
   override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PackageEvvaViaQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

   /**
    * Same as the adapter overload below, with the default adapters. autoPersistQueries is false
    * and withQueryDocument is true, so the full query text goes in the body.
    */
   override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


   
   class Data(
      val packagesView: PackagesView?
   ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller {
         return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
               // A null packagesView passes a null marshaller, so the field is written as an
               // explicit null.
               writer.writeObject(fields[0], packagesView?.marshaller())
            }
         }
      }
      
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is Data) return false
         
         if (packagesView != other.packagesView) {
            return false
         }
         return true
      }
      
      override fun hashCode(): Int {
         // Uses the single field that equals compares, with 0 for null, so equal objects hash
         // alike.
         return packagesView?.hashCode() ?: 0
      }
      
      override fun toString(): String {
         return "Data(packagesView=$packagesView)"
      }
      
      companion object {
         // Response fields, in the order they are read and written.
         private val fields: Array<ResponseField> = arrayOf(ResponseField.forObject("packagesView", "packagesView", null, true, null))
         
         fun read(reader: ResponseReader): Data {
            // The lambda runs only for a present object, so a missing packagesView gives
            // Data(null).
            return Data(reader.readObject(fields[0]) { reader -> PackagesView.read(reader) })
         }
      }
   }
   
   class PackagesView(
      val __typename: String,
      val packageEvvaVia: PackageEvvaVia?
   ) {
      fun marshaller(): ResponseFieldMarshaller {
         return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
               writer.writeString(fields[0], __typename)
               // Writes fields in the same index order that read consumes them.
               writer.writeObject(fields[1], packageEvvaVia?.marshaller())
            }
         }
      }
      
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is PackagesView) return false
         
         if (__typename != other.__typename) {
            return false
         }
         if (packageEvvaVia != other.packageEvvaVia) {
            return false
         }
         return true
      }
      
      override fun hashCode(): Int {
         var result = __typename.hashCode()
         // Example: with packageEvvaVia null, the result is 31 times the __typename hash plus 0.
         result = 31 * result + (packageEvvaVia?.hashCode() ?: 0)
         return result
      }
      
      override fun toString(): String {
         return "PackagesView(__typename=$__typename, packageEvvaVia=$packageEvvaVia)"
      }
      
      companion object {
         // packageEvvaVia takes the query's packageName variable as its argument.
         private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("packageEvvaVia", "packageEvvaVia", kotlin.collections.mapOf("packageName" to mapOf("kind" to "Variable", "variableName" to "packageName")), true, null))
         
         fun read(reader: ResponseReader): PackagesView {
            // __typename is non-null in the schema, so a missing value fails here with a
            // NullPointerException; a null packageEvvaVia skips the nested read.
            return PackagesView(reader.readString(fields[0])!!, reader.readObject(fields[1]) { reader -> PackageEvvaVia.read(reader) })
         }
      }
   }
   
   class PackageEvvaVia(
      val __typename: String,
      val title: String?,
      val date: Date?,
      val text: String?
   ) {
      /**
       * Writes the four fields by the same indexes that read uses: __typename, title, date, text.
       */
      fun marshaller(): ResponseFieldMarshaller {
         return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
               writer.writeString(fields[0], __typename)
               writer.writeString(fields[1], title)
               // The date needs the custom-scalar writer, so its field is cast to CustomTypeField; writing
               // it with the plain string writer would skip the adapter.
               writer.writeCustom(fields[2] as ResponseField.CustomTypeField, date)
               writer.writeString(fields[3], text)
            }
         }
      }
      
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is PackageEvvaVia) return false
         
         if (__typename != other.__typename) {
            return false
         }
         if (title != other.title) {
            return false
         }
         if (date != other.date) {
            return false
         }
         if (text != other.text) {
            return false
         }
         return true
      }
      
      override fun hashCode(): Int {
         // Folds the field hashes in declaration order with the 31 multiplier, counting null as 0,
         // matching the four fields compared in equals.
         var result = __typename.hashCode()
         result = 31 * result + (title?.hashCode() ?: 0)
         result = 31 * result + (date?.hashCode() ?: 0)
         result = 31 * result + (text?.hashCode() ?: 0)
         return result
      }
      
      override fun toString(): String {
         return "PackageEvvaVia(__typename=$__typename, title=$title, date=$date, text=$text)"
      }
      
      companion object {
         // The date field is a custom scalar and goes through the custom type adapters.
         private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("title", "title", null, true, null), ResponseField.forCustomType("date", "date", null, true, GraphType.DATETIMEOFFSET, null), ResponseField.forString("text", "text", null, true, null))
         
         fun read(reader: ResponseReader): PackageEvvaVia {
            // Constructor arguments follow fields indexes 0 to 3. A null __typename fails on the
            // !! assertion, while title, date and text may each be null.
            return PackageEvvaVia(reader.readString(fields[0])!!, reader.readString(fields[1]), reader.readCustomType<Date>(fields[2] as ResponseField.CustomTypeField), reader.readString(fields[3]))
         }
      }
   }
   
   @Transient
   private val variables = object : Operation.Variables() {
      // Builds a new map on every call. The key matches the $packageName variable declared in the
      // query document.
      override fun valueMap(): Map<String, Any> {
         return mutableMapOf<String, Any>().also {
            it.put("packageName", packageName)
         }
      }
      
      override fun marshaller(): InputFieldMarshaller {
         return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
               // Writes the value as a String input, matching the String! type declared for
               // $packageName.
               writer.writeString("packageName", packageName)
            }
         }
      }
   }
   
   /**
    * Returns a fixed identifier for this operation. It does not depend on packageName.
    */
   override fun operationId(): String {
      return "e158642819c3cdee0315837541b0db4fbbfc9a2b4646bf1fccaa3682f5b92908"
   }
   
   override fun queryDocument(): String {
      return queryDocument
   }
   
   /**
    * The wrapped type is Data itself, so data passes through unchanged, null included.
    */
   override fun wrapData(data: Data?): Data? {
      return data
   }
   
   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
   }
   
   /**
    * Passes both flags straight through. For example, autoPersistQueries true with
    * withQueryDocument false asks the composer for a body without the query text.
    */
   override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
   }
   
   override fun variables(): Operation.Variables {
      return variables
   }
   
   override fun name(): OperationName {
      return operationName
   }
   
   /**
    * Creates a new mapper on each call. map starts at Data.read, the root of the nested reads.
    */
   override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      return object : ResponseFieldMapper<Data> {
         override fun map(responseReader: ResponseReader): Data {
            return Data.read(responseReader)
         }
      }
   }
   
   /**
    * Only packageName is compared; variables and the companion values are the same for every
    * instance.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PackageEvvaViaQuery) return false
      
      if (packageName != other.packageName) {
         return false
      }
      return true
   }
   
   override fun hashCode(): Int {
      return packageName.hashCode()
   }
   
   override fun toString(): String {
      return "PackageEvvaViaQuery(packageName=$packageName)"
   }
   
   companion object {
      /**
       * Minified once when the companion is initialized. The $ signs are escaped so Kotlin does
       * not treat $packageName as a string template. __typename is selected at both nested levels
       * because PackagesView and PackageEvvaVia read it as non-null.
       */
      private val queryDocument: String = QueryDocumentMinifier.minify("query packageEvvaVia(\$packageName:String!) {\n  packagesView {\n    __typename\n    packageEvvaVia(packageName: \$packageName) {\n      __typename\n      title\n      date\n      text\n    }\n  }\n}")
      
      /**
       * Returns the operation name used in the document, packageEvvaVia, rather than the class
       * name.
       */
      private val operationName: OperationName = object : OperationName {
         override fun name(): String {
            return "packageEvvaVia"
         }
      }
   }
}
